/*
 * Handles the Collins dictionary response for a word detail. A successful result is shown only
 * when the owner is showing and the first entry's headword matches the owner's current word. A
 * failure still fills the Collins page, and it shows the message as a toast unless the code is
 * 404.
 */
package app.learning.callback2;

import android.text.TextUtils;

import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.data.bean.CollinsWordDetail;
import com.syritra.jgdc.data.bean.CollinsWordDetailRoot;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class CollinsWordDetailCallback extends SimpleCallback<CollinsWordDetailRoot> {
    public final Detail owner;

    public CollinsWordDetailCallback(Detail detail) {
        owner = detail;
    }

    @Override
    public void onSuccess(CollinsWordDetailRoot item) {
        // A null root, a null or empty list, or a null first entry is ignored and nothing is
        // shown.
        if (item != null && item.getCollinsWordDetailList() != null && item.getCollinsWordDetailList().size() > 0 && item.getCollinsWordDetailList().get(0) != null) {
            CollinsWordDetail bean = item.getCollinsWordDetailList().get(0);
            if (bean.getHeadWord() != null && !TextUtils.isEmpty(bean.getHeadWord().getWord()) && owner.word != null && !TextUtils.isEmpty(owner.word.getWord())) {
                String pureName = owner.word.getWord();
                String collinsName = bean.getHeadWord().getWord();
                // Both words are trimmed and lowercased, and hyphens in the Collins headword
                // become spaces, so "Well-Being " matches "well being". Hyphens in the owner's
                // word are kept as they are.
                if (pureName.trim().toLowerCase().equals(collinsName.trim().toLowerCase().replace("-", " "))) {
                    if (owner.isShow()) {
                        Detail.showCollinsDetail(owner, item);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(ApiException e) {
        LogUtils.e(e);
        // The Collins page is filled (with the empty view) even on failure.
        Detail.showCollinsDetail(owner, null);
        // A 404 only skips the toast, because the page was already filled above.
        if (e.getCode() != 404) {
            ToastUtils.showShort(e.getMsg());
        }
    }
}
