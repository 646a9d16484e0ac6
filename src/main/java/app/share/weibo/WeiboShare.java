/*
 * Configures a ShareTask for Sina Weibo. The constructors pass each icon form and the bitmap form
 * through unchanged. The overrides supply the SHARE_MEDIA.SINA platform, the panel label and icon,
 * and the message shown when Weibo is not installed.
 */
package app.share.weibo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syritra.jgdc.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import share.task.ShareTask;

public class WeiboShare extends ShareTask {
    public WeiboShare(Activity activity, String textTitle, String text, int iconResId, String url) {
        super(activity, textTitle, text, iconResId, url);
    }

    public WeiboShare(Activity activity, String textTitle, String text, String iconUrl, String url) {
        super(activity, textTitle, text, iconUrl, url);
    }

    public WeiboShare(Activity activity, String textTitle, String text, Drawable icon, String url) {
        super(activity, textTitle, text, icon, url);
    }

    public WeiboShare(Activity activity, String textTitle, String text, String iconUrl, int iconResId, Drawable iconDrawable, String url) {
        super(activity, textTitle, text, iconUrl, iconResId, iconDrawable, url);
    }

    public WeiboShare(Activity activity, Bitmap iconBitmap) {
        super(activity, iconBitmap);
    }


    @Override
    public SHARE_MEDIA getPlatform() {
        // The Umeng platform this task targets.
        return SHARE_MEDIA.SINA;
    }


    @Override
    public String getName() {
        // Unlike the WeChat items, this reads the label through getActivity(), so the task must
        // still hold a non-null Activity when the name is requested.
        return getActivity().getString(R.string.share_weibo);
    }

    @Override
    public int getItemIcon() {
        return R.drawable.ic_webo;
    }

    @Override
    public int getNotInstalledMessage() {
        // Returns a string resource id rather than the text itself.
        return R.string.please_install_weibo;
    }
}
