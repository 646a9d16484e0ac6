/*
 * Fills the filter sheet from a tag request. On success the response is stored on the sheet and
 * its tags feed the sheet's adapter. On failure the error message is shown as a short toast.
 */
package app.reading.dialog.listener;

import com.syritra.jgdc.business.reading.dialog.ReadingListFilterSheet;
import com.syritra.jgdc.data.http.response.reading.TagResponse;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

public class TagResponseCallback extends SimpleCallback<TagResponse> {
    public final ReadingListFilterSheet sheet;

    public TagResponseCallback(ReadingListFilterSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onSuccess(TagResponse response) {
        ReadingListFilterSheet.setData(sheet, response);
        // setNewData replaces the adapter's list outright. Which tags getTagList returns depends
        // on whether the sheet is in radio mode.
        ReadingListFilterSheet.getAdapter(sheet).setNewData(response.getTagList(ReadingListFilterSheet.isRadioMode(sheet)));
    }

    @Override
    public void onFailure(ApiException e) {
        // Base handling runs first, then the error's message goes to ToastUtils.showShort.
        super.onFailure(e);
        ToastUtils.showShort(e.getMsg());
    }
}
