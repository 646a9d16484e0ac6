/*
 * Specialises ShareItem for the plain WeChat target. The constructors pass each icon-source form
 * and the bitmap form through unchanged. The only added behaviour is media type 0 for PayManager
 * and the panel label and icon.
 */
package app.share.wechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syritra.jgdc.R;

public class WechatShare extends ShareItem {


    public WechatShare(Activity activity, String textTitle, String text, String iconUrl, String url) {
        super(activity, textTitle, text, iconUrl, url);
    }

    public WechatShare(Activity activity, String textTitle, String text, int iconResId, String url) {
        super(activity, textTitle, text, iconResId, url);
    }

    public WechatShare(Activity activity, String textTitle, String text, Drawable iconDrawable, String url) {
        super(activity, textTitle, text, iconDrawable, url);
    }

    public WechatShare(Activity activity, String textTitle, String text, String iconUrl, int iconResId, Drawable iconDrawable, String url) {
        super(activity, textTitle, text, iconUrl, iconResId, iconDrawable, url);
    }

    public WechatShare(Activity activity, Bitmap iconBitmap) {
        super(activity, iconBitmap);
    }


    @Override
    public int getMediaType() {
        // PayManager receives this value through getMediaType(); WechatCircleShare returns 1 for
        // the other target.
        return 0;
    }


    @Override
    public String getName() {
        // Uses the application context, so the label resolves even after the item has dropped its
        // Activity.
        return getContext().getString(R.string.share_wechat);
    }

    @Override
    public int getItemIcon() {
        return R.drawable.ic_wechat_share;
    }


}
