/*
 * Shows a bottom sheet of share buttons and holds the static helpers that carry out a share. A
 * click on one of the six channel buttons reports a ShareChannel to the registered ShareListener
 * and then dismisses the sheet, while the cancel button only dismisses it. The caller decides what
 * to do with the channel. It can pass it to shareTo, which maps five channels onto Umeng share
 * platforms; other helpers launch Weibo, WeChat or QQ directly or load the cover bitmap.
 * setListener must be called before a click for the choice to be reported, since a null listener
 * drops it.
 */
package com.syritra.jgdc.business.flashing.widget;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import app.velterel.route.imageload.ImageLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.net.URLEncoder;
import java.util.List;
import app.flashing.view.BitmapSizeTarget;
import app.flashing.view.FlashingShareCallbackA;
import app.flashing.view.FlashingShareCallbackB;

public class FlashingShareDialog extends BottomSheetDialogFragment {

    /**
     * Filled from the inflated root in onCreateView only if it is still null, so a value set
     * before the view is created is kept.
     */
    public Context mContext;
    /**
     * Created in onCreateView and released in onDestroyView, so onDestroyView relies on
     * onCreateView having run first.
     */
    public Unbinder unbinder;
    @BindView(R.id.btn_photo)
    public ImageView mBtnPhoto;
    /**
     * May stay null, in which case every button only dismisses the sheet.
     */
    public ShareListener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks a style with no background for the sheet; this has to happen in onCreate, before
        // the dialog itself is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogNoBackground);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View root = inflater.inflate(R.layout
                .dialog_flashing_share, container, false);
        // Binds mBtnPhoto and the click handlers to the views under root; onDestroyView undoes
        // this.
        unbinder = ButterKnife.bind(this,root);
        if (mContext == null) {
            mContext = root.getContext();
        }
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view reference and click listeners set up by bind, so the dialog no longer
        // holds the destroyed views.
        unbinder.unbind();
    }

    /**
     * Returns this so the call can be chained with show.
     */
    public FlashingShareDialog setListener(ShareListener listener) {
        mListener = listener;
        return this;
    }

    private void initView() {
    }

    /**
     * Drops the event when no listener has been set.
     */
    private void notifyListener(ShareChannel channel){
        if (mListener != null) {
            mListener.onShare(channel);
        }
    }

    @OnClick({R.id.btn_photo, R.id.btn_qzone, R.id.btn_qq, R.id.btn_wechat_circle, R.id.btn_wechat, R.id.btn_weibo, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Each channel button maps to exactly one ShareChannel; btn_cancel has no case, so it
        // falls into default and reports nothing.
        switch (view.getId()) {
            case R.id.btn_photo:
                notifyListener(ShareChannel.SAVE);
                break;
            case R.id.btn_qzone:
                notifyListener(ShareChannel.QZONE);
                break;
            case R.id.btn_qq:
                notifyListener(ShareChannel.QQ);
                break;
            case R.id.btn_wechat_circle:
                notifyListener(ShareChannel.WECHAT_CIRCLE);
                break;
            case R.id.btn_wechat:
                notifyListener(ShareChannel.WECHAT);
                break;
            case R.id.btn_weibo:
                notifyListener(ShareChannel.WEIBO);
                break;
            default:
                break;
        }
        // Runs after the listener returns, for every button including cancel.
        dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this instance from the manager first, so showing an instance that was
            // already added does not add it twice. Any exception from the removal or from show is
            // printed and swallowed, and the dialog is then not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ShareListener {
        void onShare(ShareChannel channel);
    }

    /**
     * Each channel carries an index from 0 to 5 in declaration order, a text name and a traceName
     * tag.
     */
    public enum ShareChannel {
        WECHAT(0,"微信","wx"),
        WECHAT_CIRCLE(1,"朋友圈","wx_friends_circle"),
        WEIBO(2,"微博","weibo"),
        QQ(3,"QQ","qq"),
        QZONE(4,"QQ空间","qq_zone"),
        SAVE(5,"保存到相册","local_photo");
        public int index;
        public String name;
        public String traceName;
        ShareChannel(int index, String name, String traceName) {
            this.index = index;
            this.name = name;
            this.traceName = traceName;
        }

        /**
         * The fields are public and can be reassigned, so the getters return an empty string
         * instead of a null set after construction.
         */
        public String getTraceName() {
            return traceName == null ? "" : traceName;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name == null ? "" : name;
        }
    }

    /**
     * Maps a channel to its Umeng platform; SAVE has no platform and falls into default, so saving
     * must be handled by the caller.
     */
    public static void shareTo(Context context, FlashingVideoBean bean, ShareChannel channel) {
        switch (channel) {
            case WEIBO:
                shareToPlatform(context, bean, SHARE_MEDIA.SINA);
                break;
            case WECHAT:
                shareToPlatform(context, bean, SHARE_MEDIA.WEIXIN);
                break;
            case WECHAT_CIRCLE:
                shareToPlatform(context, bean, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case QQ:
                shareToPlatform(context, bean, SHARE_MEDIA.QQ);
                break;
            case QZONE:
                shareToPlatform(context, bean, SHARE_MEDIA.QZONE);
                break;
            default:
                break;
        }
    }

    /**
     * Precondition: context must be an Activity, because it is cast both for the install check and
     * for ShareAction. If the target app is not installed, a toast asks the user to install it and
     * nothing is shared.
     */
    public static void shareToPlatform(Context context, FlashingVideoBean bean, SHARE_MEDIA platform) {
        UMShareAPI umShareApi = UMShareAPI.get(context);
        if (!umShareApi.isInstall((Activity) context, platform)) {
            ToastUtils.showShort("没有找到对应的应用程序，请先安装");
            return;
        }
        ShareAction action = new ShareAction((Activity) context);
        // The shared item is a web link to the share URL, with the cover image as its thumbnail.
        UMWeb web = new UMWeb(bean.getShareUrl());
        web.setThumb(new UMImage(context, bean.getCover()));
        web.setTitle(bean.getTitle());
        // An empty or null description falls back to the app slogan string.
        web.setDescription(TextUtils.isEmpty(bean.getDescribe()) ? context.getString(R.string.app_slogan) : bean.getDescribe());
        // Only Weibo gets extra text: a fixed topic tag, the title and a fixed mention, joined by
        // single spaces.
        if (platform == SHARE_MEDIA.SINA) {
            action.withText(String.format("%s %s %s",
                    "#示例应用[超话]#",
                    bean.getTitle(),
                    "@示例应用by示例公司"));
        }
        // Sends the link, plus the Weibo text when it is set, to the chosen platform.
        action.withMedia(web)
                .setPlatform(platform)
                .share();
    }

    /**
     * Base for Glide bitmap listeners. A failed load is logged and false is returned so Glide
     * still runs its own error handling. Subclasses supply onResourceReady.
     */
    public abstract static class ImageLoadListener implements RequestListener<Bitmap> {
        @Override
        public boolean onLoadFailed(@Nullable GlideException glideException,
                                    Object model,
                                    Target<Bitmap> target,
                                    boolean isFirstResource) {
            LogUtils.e("=====>分享封面", glideException.getMessage());
            return false;
        }
    }

    /**
     * Loads the cover as a bitmap into a BitmapSizeTarget and, if the cover fails, loads the
     * launcher icon instead. FlashingShareCallbackA listens to the cover request and
     * FlashingShareCallbackB to the fallback, and each is given the bean and channel.
     */
    public static void loadCover(Context context, FlashingVideoBean bean, int channel) {
        ImageLoader.with(context)
                .asBitmap()
                .load(bean.getCover())
                .error(ImageLoader.with(context)
                        .asBitmap()
                        .load(R.mipmap.ic_launcher)
                        .listener(new FlashingShareCallbackB(bean, channel)))
                .listener(new FlashingShareCallbackA(bean, channel))
                .into(new BitmapSizeTarget());
    }

    public static void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * Scans every installed package and returns true on the first exact match of its package name
     * against uri; a null list or no match gives false.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int k = 0; k < packages.size(); ++k) {
                PackageInfo pi = packages.get(k);
                if (pi.packageName.equals(uri)) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
       * Weibo 分享
       */
    public static void shareToWeibo(Context context, String content) {
        // A null context or content does nothing.
        if (context == null || content == null) {
            return;
        }
        if (!isAppInstalled(context, "com.sina.weibo")) {
            ToastUtils.showShort("请先安装微博");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        StringBuffer url = new StringBuffer();
        url.append("sinaweibo").append("://sendweibo").append("?content=")
                .append(URLEncoder.encode(content));
        intent.setData(Uri.parse(url.toString()));
        context.startActivity(intent);
    }

    /*
     * 微信 分享
     */
    public static void shareToWeChat(Bitmap bitmap, FlashingVideoBean bean, int scene) {
        // Sends the bean's share video to WeChat as a video message with a PNG thumbnail made from
        // bitmap; scene selects the WeChat target and is passed through unchanged.
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = bean.getShareVideo().getSource();
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = bean.getTitle();
        msg.description = bean.getDescribe();
        // Starts at one sixth of the bitmap's size, so a 1080x1920 bitmap gives a 180x320
        // thumbnail.
        float scale = 6f;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(
                bitmap, (int) (bitmap.getWidth() / scale),
                (int) (bitmap.getHeight() / scale),
                true
        );
        byte[] thumbnailArray = ConvertUtils.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.PNG);
        // 缩略图超过 32KB 时逐次减半
        while (thumbnailArray.length / 1024 > 32) {
            // Each pass doubles the divisor and rescales from the original bitmap, not from the
            // last thumbnail: 180x320 becomes 90x160, then 45x80. Because of integer division the
            // loop stops once the PNG is below 33 KB, since 33,791 bytes still counts as 32.
            scale *= 2;
            thumbBmp = Bitmap.createScaledBitmap(
                    bitmap,
                    (int) (bitmap.getWidth() / scale),
                    (int) (bitmap.getHeight() / scale),
                    true
            );
            thumbnailArray = ConvertUtils.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.PNG);
        }

        msg.thumbData = thumbnailArray;

        // transaction is a fixed label, and req.scene takes the scene argument as given.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "video";
        req.message = msg;
        req.scene = scene;
        req.userOpenId = SPUtils.getInstance("userInfo").getString("openId");
        WordsApp.wxApi.sendReq(req);

    }

    /*
     * QQ 分享
     */
    public static void openQq(Context context) {
        // A null context does nothing, and a missing QQ install shows a toast instead of
        // launching.
        if (context == null) {
            return;
        }
        if (!isAppInstalled(context, "com.tencent.mobileqq")) {
            ToastUtils.showShort("请先安装 QQ");
            return;
        }
        Intent intent = new Intent();
        //com.tencent.mobileqq是QQ客户端的包名，com.tencent.mobileqq.activity.SplashActivity 是启动activity
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity"));
        // NEW_TASK lets this start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent carries no content, so QQ only opens at its launch activity.
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        context.startActivity(intent);
    }

}
