/*
 * Handles the reply to the address request. Failure hides loading and shows the server message,
 * leaving the screen open for a retry. Success shows a fixed toast and closes this screen.
 */
package app.reading.listener;

import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.business.reading.activity.ReadingAddressActivity;
import com.syritra.jgdc.business.reading.activity.ReadingGiftSelectionActivity;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

public class ReadingAddressSubmitCallback extends SimpleCallback<String> {

    public final ReadingAddressActivity activity;

    public ReadingAddressSubmitCallback(ReadingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        this.activity.dismissLoading();
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onSuccess(String result) {
        this.activity.dismissLoading();
        ToastUtils.showShort("填写地址成功");
        this.activity.finish();
        // After this activity finishes, the ReadingGiftSelectionActivity class is handed to
        // WordsApp.finishActivitiesOf, so the gift selection screen is closed as well.
        WordsApp.finishActivitiesOf(ReadingGiftSelectionActivity.class);
    }
}
