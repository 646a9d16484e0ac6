/*
 * Specialises ShareItem for the WeChat circle target. The constructors pass each icon-source form
 * and the bitmap form through unchanged. The only added behaviour is media type 1 for PayManager
 * and the label and icon shown in the share panel.
 */
package app.share.wechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syritra.jgdc.R;

public class WechatCircleShare extends ShareItem {


    public WechatCircleShare(Activity activity, String textTitle, String text, String iconUrl, String url) {
        super(activity, textTitle, text, iconUrl, url);
    }

    public WechatCircleShare(Activity activity, String textTitle, String text, int iconResId, String url) {
        super(activity, textTitle, text, iconResId, url);
    }

    public WechatCircleShare(Activity activity, String textTitle, String text, Drawable iconDrawable, String url) {
        super(activity, textTitle, text, iconDrawable, url);
    }

    public WechatCircleShare(Activity activity, String textTitle, String text, String iconUrl, int iconResId, Drawable iconDrawable, String url) {
        super(activity, textTitle, text, iconUrl, iconResId, iconDrawable, url);
    }

    public WechatCircleShare(Activity activity, Bitmap bitmap) {
        super(activity, bitmap);
    }


    @Override
    public int getMediaType() {
        // PayManager receives this value through getMediaType() to tell this target apart from
        // WechatShare, which returns 0.
        return 1;
    }


    @Override
    public String getName() {
        // Uses the application context, so the label resolves even after the item has dropped its
        // Activity.
        return getContext().getString(R.string.share_wechat_circle);
    }


    @Override
    public int getItemIcon() {
        return R.drawable.ic_wechat_circle;
    }


}
