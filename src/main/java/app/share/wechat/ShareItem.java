/*
 * Builds a share from either a link (title, text, URL and icon) or a single bitmap, and sends it
 * through PayManager with the subclass's media type. onClick() checks that WeChat is installed,
 * drops the held Activity, then takes the link path or the bitmap path by share type. On the link
 * path the icon comes from a drawable first, then a URL loaded asynchronously through
 * IconLoadCallback, then a resource id. Results return through ShareCallbackAdapter.
 */
package app.share.wechat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Toast;

import android.support.annotation.IdRes;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.common2.ImageLoader;
import app.velterel.core.pay.PayManager;
import share.base.BaseShareItem;
import com.blankj.utilcode.util.ToastUtils;

public abstract class ShareItem extends BaseShareItem {


    public Activity activity;

    /**
     * The same adapter is used for every share this item makes; its success handler clears the
     * icon or bitmap.
     */
    public PayManager.ShareListener shareListener = new ShareCallbackAdapter(this);


    // -123321 表示没有指定图标资源 id
    public ShareItem(Activity activity, String textTitle, String text, String iconUrl, String url) {
        this(activity, textTitle, text, iconUrl, -123321, null, url);
    }

    public ShareItem(Activity activity, String textTitle, String text, @IdRes int iconResId, String url) {
        // An empty URL and a null drawable leave the resource id as the only icon source.
        this(activity, textTitle, text, "", iconResId, null, url);
    }

    public ShareItem(Activity activity, String textTitle, String text, Drawable iconDrawable, String url) {
        this(activity, textTitle, text, "", -123321, iconDrawable, url);
    }


    /**
     * 分享平台显示的item的构造函数，用于在分享平台展示item数据，也用于实际分享时展示分享的真实内容数据，
     * 用网络url或资源文件id,iconDrawable三个数据中的其中一个作为分享的头像
     */
    public ShareItem(Activity activity, String textTitle, String text, String iconUrl, int iconResId, Drawable iconDrawable, String url) {

        setActivity(activity);
        setTitle(textTitle);
        setIconUrl(iconUrl);
        setIconResId(iconResId);
        setIconDrawable(iconDrawable);
        setShareUrl(url);
        setDescription(text);
        // 0: 图文链接分享
        setShareType(0);
    }

    /**
     * This constructor sets no title, URL or icon, so only shareBitmap can use the item.
     */
    public ShareItem(Activity activity, Bitmap bitmap){
        setBitmap(bitmap);
        setActivity(activity);
        // 1: 图片分享
        setShareType(1);
    }

    @Override
    public void onClick() {
        share();
    }


    /**
     * 当用view作为分享的节点时，走这个方法
     */
    private void shareBitmap() {
        if(getBitmap()==null){
            return;
        }
        if (getListener() != null) {
            getListener().onStart();
        }
        PayManager.getInstance().share(getBitmap(), getMediaType(), shareListener);
    }

    /**
     * 与分享对象Icon相关的分享，按照图标来源，将其分发到对应逻辑中去
     */
    private void dispatchIconShare() {
        // && binds tighter than ||, so this means: no icon source at all, or no app context. For
        // example, a null drawable, an empty URL and id -123321 together show the error toast.
        if (getIconDrawable() == null && TextUtils.isEmpty(getIconUrl()) && -123321 == getIconResId()||getContext()==null) {
            ToastUtils.showShort("分享出错");
            return;
        }
        if (getIconDrawable() != null) {
            shareWithDrawable();
        } else if (!TextUtils.isEmpty(getIconUrl())) {//有Drawable没设Url,有Url没有Drawable，这个分支一定是后者
            loadIconThenShare();
        } else {//既没有Url也没有Drawable
            // Always true when reached, because the guard above returned when all three sources
            // were missing. The drawable is stored so shareWithDrawable can read it.
            if (-123321 != getIconResId()) {
                setIconDrawable(getContext().getResources().getDrawable(getIconResId()));
                shareWithDrawable();
            }
        }
    }

    /**
     * 根据平台，调用SDK，分享出去
     */
    private void shareWithDrawable() {
        // With no drawable it returns before onStart, so the listener hears nothing.
        if (getIconDrawable() == null) {
            return;
        }
        if (getListener() != null) {
            getListener().onStart();
        }
        PayManager.getInstance().share(getContext(), getShareUrl(), getTitle(), getDescription(), getIconDrawable(), getMediaType(), shareListener);
    }

    /**
     * 分享的对图标的参数一部分是Drawable对象，如果通过url方式设置分享者头像，获取Drawable的代码是异步
     * 执行的，需要这个入口方法来在图标获取结束时触发分享
     */

    public static void triggerDrawableShare(ShareItem share) {
        // Lets IconLoadCallback reach the private shareWithDrawable once the icon has loaded.
        share.shareWithDrawable();
    }

    /**
     * 通过网络加载头像，并分享
     */
    private void loadIconThenShare() {
        // Returns at once; the share starts later in IconLoadCallback, and only if the load
        // succeeds.
        ImageLoader.load(iconUrl,
                new IconLoadCallback(this));
    }


    /**
     * 检查微信是否安装，解绑分享平台所需的受托Activity后触发分享流程
     */
    private void share() {

        // The install check runs only while an Activity is held; with none, sharing goes ahead
        // unchecked.
        if (getActivity() != null && !UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(getContext(), R.string.please_install_wechat, Toast.LENGTH_SHORT).show();
            setActivity(null);
            return;
        }

        // The Activity is dropped on both paths, so a second onClick skips the install check.
        setActivity(null);
        // Any share type other than 0 or 1 does nothing.
        if(getShareType()==0){
            dispatchIconShare();
        }else if(1==getShareType()){
            shareBitmap();
        }
    }


    /**
     * Passed to PayManager.share to choose the target; WechatShare returns 0 and WechatCircleShare
     * returns 1.
     */
    public abstract int getMediaType();


    public Activity getActivity() {
        return activity;
    }

    /**
     * Always the application context, so it stays usable after setActivity(null).
     */
    public Context getContext() {
        return WordsApp.getAppContext();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
