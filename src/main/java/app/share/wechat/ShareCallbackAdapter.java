/*
 * Forwards PayManager share results to the item's listener when one is set. After a success it
 * also drops the image the item held.
 */
package app.share.wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.velterel.core.pay.PayManager;

public class ShareCallbackAdapter implements PayManager.ShareListener{
    public final ShareItem shareItem;

    public ShareCallbackAdapter(ShareItem shareItem) {
        this.shareItem = shareItem;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        if (shareItem.getListener() != null) {
            shareItem.getListener().onSuccess();
        }
        // 0: 图文链接分享，1: 图片分享
        if(shareItem.getShareType()==0){
            shareItem.setIconDrawable(null);
        }else if(1==shareItem.getShareType()){
            shareItem.setBitmap(null);
        }
    }

    @Override
    public void onError(BaseResp resp) {
        if (shareItem.getListener() != null) {
            shareItem.getListener().onError();
        }
    }

    @Override
    public void onCancel(BaseResp resp) {
        if (shareItem.getListener() != null) {
            shareItem.getListener().onCancel();
        }
    }
}
