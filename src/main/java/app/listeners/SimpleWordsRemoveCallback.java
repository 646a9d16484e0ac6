/*
 * Finishes a word-removal request on the simple-words screen. Both outcomes dismiss the loading
 * state first; then failure shows the server message in a toast, while success updates the list.
 */
package app.listeners;

import android.view.View;

import com.syritra.jgdc.business.SimpleWordsActivity;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;

public class SimpleWordsRemoveCallback extends SimpleCallback<String> {

    public final SimpleWordsActivity activity;

    public SimpleWordsRemoveCallback(SimpleWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onSuccess(String response) {
        activity.dismissLoading();
        ToastUtils.showShort("成功移除！");
        // Familiarity is reset and the checked words are dropped from the adapter before its size
        // is read, so the emptiness check sees the list after removal.
        SimpleWordsActivity.resetFamiliarityOf(activity);
        SimpleWordsActivity.getAdapterOf(activity).deleteCheckedWords();
        SimpleWordsActivity.getAdapterOf(activity).getData();
        // An emptied list hides the whole remove container; otherwise only the cancel button is
        // hidden.
        if (SimpleWordsActivity.getAdapterOf(activity).getData().size() == 0) {
            activity.mRlContainerRemove.setVisibility(View.GONE);
        } else {
            activity.mBtnCancel.setVisibility(View.GONE);
        }
    }
}
