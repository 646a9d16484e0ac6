/*
 * Applies the result of a request that toggles whether a word is collected, keeping the checkbox
 * and the word's stored flag in step.
 */
package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.data.bean.WordBean;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class DetailCollectionCallback extends SimpleCallback<String> {
    public DetailCollectionCallback(Detail detail, WordBean wordBean) {
        this.detail = detail;
        this.wordBean = wordBean;
    }

    public final Detail detail;
    public final WordBean wordBean;

    /**
     * Resets the checkbox to the stored flag, which this path leaves unchanged; for example, if an
     * uncollected word's box was ticked, it is unticked again.
     */
    @Override
    public void onFailure(ApiException e) {
        this.detail.mCbCollection.setChecked(this.wordBean.isCollected());
        LogUtils.e(e);
        ToastUtils.showShort(e.getMsg());
    }

    /**
     * The flag flips only after a successful response, so the stored state follows the checkbox
     * only once the request succeeds.
     */
    @Override
    public void onSuccess(String str) {
        this.wordBean.setCollected(!this.wordBean.isCollected());
        ToastUtils.showShort(str);
    }
}
