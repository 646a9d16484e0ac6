package app.reading.dialog.listener;

import com.syritra.jgdc.business.reading.dialog.WechatPublicDialog;

import app.common2.ImageLoader;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Each outcome only sends a fixed message to ToastUtils.showShort. The held dialog is never used here.
 */
public class WechatPublicSaveCallback implements ImageLoader.SaveResultListener {
    public final WechatPublicDialog dialog;

    public WechatPublicSaveCallback(WechatPublicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        ToastUtils.showShort("图片已保存");
    }

    @Override
    public void onFailure() {
        ToastUtils.showShort("保存失败，请重试");
    }
}
