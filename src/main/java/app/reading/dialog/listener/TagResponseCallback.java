package app.reading.dialog.listener;

import com.syritra.jgdc.business.reading.dialog.ReadingListFilterSheet;
import com.syritra.jgdc.data.http.response.reading.TagResponse;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.wa;

public class TagResponseCallback extends k_2<TagResponse> {
    public final ReadingListFilterSheet sheet;

    public TagResponseCallback(ReadingListFilterSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void j(TagResponse response) {
        // Tag data is stored before the list is filled. The list follows the radio mode read when
        // the response arrives.
        ReadingListFilterSheet.setTagData(sheet, response);
        ReadingListFilterSheet.getAdapter(sheet).setNewData(response.getTagList(ReadingListFilterSheet.isRadioMode(sheet)));
    }

    @Override
    public void a(a_2 e) {
        // Base handling runs first, then the error's message goes to wa.F.
        super.a(e);
        wa.F(e.getMsg());
    }
}
