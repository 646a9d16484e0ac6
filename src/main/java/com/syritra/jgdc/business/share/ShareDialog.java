/*
 * Shows a bottom-sheet picker and sends the content prepared before showing (a bitmap, a web page
 * or a mini program) to the chosen platform, either through Umeng's ShareAction or through
 * PayManager. Callers chain the setters, which fill shared fields and set type, then show the
 * dialog; initView reads the platform list and layout style once, when the view is created. A tap
 * goes through onViewClicked or onPlatformClicked to a per-platform method that reports the
 * channel, checks that the app is installed, and branches on type. Share results reach mListener
 * with a null response, and the public static helpers let outside callback classes reach private
 * state.
 */
package com.syritra.jgdc.business.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog;
import com.syritra.jgdc.business.share.adapter.ShareAdapter;
import app.analytics.EventTracker;
import app.velterel.route.imageload.ImageLoader;
import app.share.ui.ShareDialogImageCallback1;
import app.share.ui.ShareDialogImageCallback2;
import app.share.ui.ShareDialogMediaImageCallback1;
import app.share.ui.ShareDialogMediaImageCallback2;
import app.share.ui.ShareDialogPermissionCallback;
import app.velterel.core.pay.PayManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * A Fragment with a Context constructor; the Context is later cast to Activity for ShareAction and
 * install checks, so it must be an Activity.
 */
public class ShareDialog extends BottomSheetDialogFragment {

    /**
     * 分享图片
     */
    public static final int TYPE_IMAGE = 1;

    /**
     * 分享网页
     */
    public static final int TYPE_WEB = 0;

    /**
     * 分享小程序
     */
    public static final int TYPE_MINI_PROGRAM = 2;

    /**
     * 默认样式 单行水平平分
     */
    public static final int STYLE_LINEAR = 0;

    /**
     * 网格样式
     */
    public static final int STYLE_GRID = 1;

    /**
     * Comes from the Context constructor or, if that was not used, from the inflated view in
     * onCreateView; setters that read strings need it set before they run.
     */
    private Context mContext;
    /**
     * Told which channel was picked before any install check runs, so it hears about picks that
     * then fail.
     */
    private ShareStateListener mStateListener;
    private String mUrl;
    /**
     * 小程序path
     */
    private String mPath;
    private String mTitle;
    private String mSlogan;
    private String mThumbUrl;
    private Unbinder mUnbinder;
    //分享的图片
    private Bitmap mBitmap;
    private PayManager.ShareListener mListener;
    /**
     * Picks the branch each platform method takes; the setter called last wins, and without any
     * setter the dialog shares a web page.
     */
    private int type = TYPE_WEB;
    private SPUtils mUserCache = SPUtils.getInstance("userInfo");
    private Drawable mIcon;
    /**
     * Set true in show and false in dismiss and onPause; showDialog does not touch it.
     */
    private boolean mShowing = false;
    /**
     * Only read in initView, so it must be set before the view is created to take effect.
     */
    private int mStyle = STYLE_LINEAR;
    /**
     * Only used in grid style, as the GridLayoutManager span count and by the item decoration.
     */
    private int mSpanCount = 4;
    /**
     * The default list ends with MORE, which onPlatformClicked treats as saving the image;
     * getDefaultPlatforms leaves it out.
     */
    private List<SHARE_MEDIA> mPlatforms = Arrays.asList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.MORE);
    @BindView(R.id.cl_container)
    ConstraintLayout mClContainer;
    @BindView(R.id.btn_photo)
    ImageView mBtnPhoto;
    @BindView(R.id.rv_share_platform)
    RecyclerView mRvPlatform;
    @BindView(R.id.tv_photo)
    TextView mTvPhoto;

    /**
     * Android recreates fragments through the no-argument constructor; mContext then stays null
     * until onCreateView copies it from the view.
     */
    public ShareDialog() {
    }

    /**
     * Lint objects to a fragment with a non-default constructor; the instance built here loses
     * mContext if the system recreates it.
     */
    @SuppressLint("ValidFragment")
    public ShareDialog(Context context) {
        mContext = context;
    }

    /**
     * Records the last platform method that ran; saving to the gallery does not change it.
     */
    private SHARE_MEDIA mSharePlatform;

    public SHARE_MEDIA getSharePlatform() {
        return mSharePlatform;
    }

    /**
     * A fresh array on each call, so callers can change it freely; it has no MORE entry.
     */
    public static SHARE_MEDIA[] getDefaultPlatforms() {
        return new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
        };
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mShowing = false;
    }

    /**
     * Replaces the list with the five defaults, which removes the save entry.
     */
    public ShareDialog resetPlatforms() {
        mPlatforms = Arrays.asList(getDefaultPlatforms());
        return this;
    }
    /**
     * 设置单图分享
     */
    public ShareDialog setImage(Bitmap bitmap) {
        mBitmap = bitmap;
        type = TYPE_IMAGE;
        return this;
    }

    /**
     * 分享小程序信息
     *
     * @param url        分享链接
     * @param path       小程序path
     * @param title      分享标题
     * @param slogan     分享文本
     * @param thumbUrl   未下载前预览图
     */
    public ShareDialog setMiniProgram(String url, String path, String title,
                                      String slogan, String thumbUrl) {
        mUrl = url;
        mPath = path;
        mTitle = title;
        mSlogan = TextUtils.isEmpty(slogan) ? mContext.getString(R.string.app_slogan) : slogan;
        mThumbUrl = thumbUrl;
        type = TYPE_MINI_PROGRAM;
        return this;
    }

    /**
     * 分享网页信息
     *
     * @param slogan  分享文本
     * @param thumbUrl 网络图片
     */
    public ShareDialog setWebContent(String url, String title,
                                     String slogan, String thumbUrl) {
        mUrl = url;
        mTitle = title;
        mSlogan = slogan;
        mThumbUrl = thumbUrl;
        type = TYPE_WEB;
        return this;
    }

    /**
     * 分享默认{@link R.string#app_slogan}文本
     */
    public ShareDialog setWebContentDefaultSlogan(String url, String title,
                                                  String thumbUrl) {
        return setWebContent(url, title, mContext.getString(R.string.app_slogan), thumbUrl);
    }

    /**
     * 分享网页,Drawable方式
     */
    public ShareDialog setWebContentFull(String url, String title,
                                         String slogan, Drawable icon) {
        mUrl = url;
        mTitle = title;
        mSlogan = slogan;
        mIcon = icon;
        type = TYPE_WEB;
        return this;
    }

    /**
     * 分享默认{@link R.string#app_slogan}文本
     */
    public ShareDialog setWebContentWithIcon(String url, String title,
                                             Drawable icon) {
        return setWebContentFull(url, title, mContext.getString(R.string.app_slogan), icon);
    }

    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is DialogFragment's two-argument setStyle (window style and theme), a different
        // method from the one-argument setStyle below that picks the list layout.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNoBackground);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        // The binder is kept so onDestroyView can release the bound views; initView needs them
        // bound before it runs.
        mUnbinder = ButterKnife.bind(this, view);
        if (mContext == null) {
            mContext = view.getContext();
        }
        // Runs on every view creation, building a new adapter from the current mPlatforms, mStyle
        // and mSpanCount.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onPause() {
        // Clears the flag before super so isShowing reports false as soon as the dialog is paused.
        mShowing = false;
        super.onPause();
    }

    @OnClick({R.id.btn_wechat,
            R.id.btn_wechat_circle,
            R.id.btn_weibo,
            R.id.btn_qq,
            R.id.btn_qzone,
            R.id.btn_photo,
            R.id.btn_close})
    public void onViewClicked(View view) {
        // 7 stays for the close button and any id not matched; 1 to 6 name the platforms and 6 is
        // saving.
        int shareType = 7;
        switch (view.getId()) {
            case R.id.btn_wechat:
                shareToWechat();
                shareType = 1;
                break;
            case R.id.btn_wechat_circle:
                shareToWechatCircle();
                shareType = 2;
                break;
            case R.id.btn_weibo:
                shareToWeibo();
                shareType = 3;
                break;
            case R.id.btn_qq:
                shareToQq();
                shareType = 4;
                break;
            case R.id.btn_qzone:
                shareToQzone();
                shareType = 5;
                break;
            case R.id.btn_photo:
                checkStorageAndSave();
                shareType = 6;
                break;
            default:
                break;
        }
        // Tracked after the share call has started and for the close button too; every tap then
        // dismisses the sheet, while loads and permission requests go on.
        EventTracker.getInstance().trackEventWithProperty("click_share_v1", "share_type", shareType + "");
        dismiss();
    }

    /**
     * 设置RecyclerView样式
     */
    public ShareDialog setStyle(int style) {
        mStyle = style;
        return this;
    }

    /**
     * 设置RecyclerView GridLayoutManager 显示样式时的SpanCount
     */
    public ShareDialog setSpanCount(int count) {
        mSpanCount = count;
        return this;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mShowing = true;
    }

    private void initView() {
        //是否是图片分享模式
        if (type != TYPE_IMAGE) {
            mBtnPhoto.setVisibility(View.GONE);
            mTvPhoto.setVisibility(View.GONE);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mClContainer);
            constraintSet.setHorizontalChainStyle(R.id.btn_wechat, 0);
            constraintSet.applyTo(mClContainer);
        } else {
            mBtnPhoto.setVisibility(View.VISIBLE);
            mTvPhoto.setVisibility(View.VISIBLE);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mClContainer);
            constraintSet.setHorizontalChainStyle(R.id.btn_wechat, 1);
            constraintSet.applyTo(mClContainer);
        }
        // The adapter keeps the list it got here; calling setPlatforms while the sheet is showing
        // changes mPlatforms but not the shown items.
        ShareAdapter adapter = new ShareAdapter(mPlatforms, mStyle);
        mRvPlatform.setAdapter(adapter);
        // Linear style is a single horizontal row with no padding; grid style adds 24 dp of
        // padding on every side.
        if (mStyle == STYLE_LINEAR) {
            mRvPlatform.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mRvPlatform.setPadding(0, 0, 0, 0);
        } else  {
            mRvPlatform.setLayoutManager(new GridLayoutManager(mContext, mSpanCount));
            int padding = ConvertUtils.dp2px(24);
            mRvPlatform.setPadding(padding, padding, padding, padding);
        }
        mRvPlatform.addItemDecoration(new ShareAdapter.ShareItemDecoration(mStyle, mSpanCount));
        // position indexes mPlatforms, which matches the adapter's list only while that field has
        // not been replaced.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onPlatformClicked(mPlatforms.get(position)));
    }

    /**
     * Mirrors onViewClicked for list items: MORE saves the image and counts as type 6, and a
     * platform not in the switch is only tracked, with type 7.
     */
    private void onPlatformClicked(SHARE_MEDIA platform) {
        int shareType;
        switch (platform) {
            case MORE:
                checkStorageAndSave();
                shareType = 6;
                break;
            case WEIXIN:
                shareToWechat();
                shareType = 1;
                break;
            case WEIXIN_CIRCLE:
                shareToWechatCircle();
                shareType = 2;
                break;
            case SINA:
                shareToWeibo();
                shareType = 3;
                break;
            case QQ:
                shareToQq();
                shareType = 4;
                break;
            case QZONE:
                shareToQzone();
                shareType = 5;
                break;
            default:
                shareType = 7;
                break;
        }
        EventTracker.getInstance().trackEventWithProperty("click_share_v1", "share_type", shareType + "");
        dismiss();
    }

    /**
     * Web pages with no icon first load the thumbnail through Glide and share from the load
     * callback; with an icon they go straight to PayManager. WXSceneSession targets a chat.
     */
    private void shareToWechat() {
        mSharePlatform = SHARE_MEDIA.WEIXIN;
        if (mStateListener != null) {
            mStateListener.onPlatformSelected(FlashingShareDialog.ShareChannel.WECHAT);
        }
        // The cast needs mContext to be an Activity; if WeChat is missing a toast is shown and
        // nothing is shared.
        if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(mContext, R.string.please_install_wechat, Toast.LENGTH_SHORT).show();
        } else {
            switch (type) {
                case TYPE_IMAGE:
                    shareBitmapToWechat(mBitmap, SendMessageToWX.Req.WXSceneSession);
                    break;
                case TYPE_WEB:
                    if (mIcon == null) {
                        loadPreviewAndShare(mUrl, mTitle, mThumbUrl, SendMessageToWX.Req.WXSceneSession);
                    } else {
                        shareWebPageToPlatform(mUrl, mTitle, mIcon, SendMessageToWX.Req.WXSceneSession);
                    }
                    break;
                case TYPE_MINI_PROGRAM:
                    shareMiniProgram(SHARE_MEDIA.WEIXIN);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks for WeChat, since moments are posted from that app; WXSceneTimeline targets moments.
     * A mini program falls into default and is not shared.
     */
    private void shareToWechatCircle() {
        mSharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
        if (mStateListener != null) {
            mStateListener.onPlatformSelected(FlashingShareDialog.ShareChannel.WECHAT_CIRCLE);
        }
        if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(mContext, R.string.please_install_wechat, Toast.LENGTH_SHORT).show();
        } else {
            switch (type) {
                case TYPE_IMAGE:
                    shareBitmapToWechat(mBitmap, SendMessageToWX.Req.WXSceneTimeline);
                    break;
                case TYPE_WEB:
                    if (mIcon == null) {
                        loadPreviewAndShare(mUrl, mTitle, mThumbUrl, SendMessageToWX.Req.WXSceneTimeline);
                    } else {
                        shareWebPageToPlatform(mUrl, mTitle, mIcon, SendMessageToWX.Req.WXSceneTimeline);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * In web mode a non-null mBitmap wins, so the Weibo post carries the image rather than a link
     * card.
     */
    private void shareToWeibo() {
        mSharePlatform = SHARE_MEDIA.SINA;
        if (mStateListener != null) {
            mStateListener.onPlatformSelected(FlashingShareDialog.ShareChannel.WEIBO);
        }
        if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.SINA)) {
            Toast.makeText(mContext, R.string.please_install_weibo, Toast.LENGTH_SHORT).show();
        } else {
            switch (type) {
                case TYPE_IMAGE:
                    shareImage(SHARE_MEDIA.SINA);
                    break;
                case TYPE_WEB:
                    if (mBitmap == null) {
                        shareWebPage(SHARE_MEDIA.SINA);
                    } else {
                        shareImage(SHARE_MEDIA.SINA);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Web pages go straight to Umeng with the thumbnail URL or icon; a mini program is not
     * handled.
     */
    private void shareToQq() {
        mSharePlatform = SHARE_MEDIA.QQ;
        if (mStateListener != null) {
            mStateListener.onPlatformSelected(FlashingShareDialog.ShareChannel.QQ);
        }
        if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.QQ)) {
            Toast.makeText(mContext, R.string.please_install_qq, Toast.LENGTH_SHORT).show();
        } else {
            switch (type) {
                case TYPE_IMAGE:
                    shareImage(SHARE_MEDIA.QQ);
                    break;
                case TYPE_WEB:
                    shareWebPage(SHARE_MEDIA.QQ);
                    break;
                default:
                    break;
            }
        }
    }

    private void shareToQzone() {
        mSharePlatform = SHARE_MEDIA.QZONE;
        if (mStateListener != null) {
            mStateListener.onPlatformSelected(FlashingShareDialog.ShareChannel.QZONE);
        }
        // Qzone is reached through the QQ app, so QQ must be installed.
        if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.QQ)) {
            Toast.makeText(mContext, R.string.please_install_qq, Toast.LENGTH_SHORT).show();
        } else {
            switch (type) {
                case TYPE_IMAGE:
                    shareImage(SHARE_MEDIA.QZONE);
                    break;
                case TYPE_WEB:
                    // For the web case the thumbnail is loaded before sharing, unlike QQ, which
                    // passes the URL directly.
                    shareWebWithLoadedThumb(SHARE_MEDIA.QZONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reports SAVE even when the save later fails for lack of a bitmap. Without the write
     * permission the request is handed to ShareDialogPermissionCallback with this dialog;
     * saveImageFromDialog is the public path into saveBitmapToGallery.
     */
    private void checkStorageAndSave() {
        if (mStateListener != null) {
            mStateListener.onPlatformSelected(FlashingShareDialog.ShareChannel.SAVE);
        }
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveBitmapToGallery();
        } else {
            PermissionUtils.permission(PermissionConstants.STORAGE)
                    .callback(new ShareDialogPermissionCallback(this)).request();
        }
    }

    @SuppressLint("DefaultLocale")
    private void saveBitmapToGallery() {
        // A null bitmap, which is the case for any dialog not set up with setImage, shows an error
        // toast and writes nothing.
        if (null == mBitmap) {
            ToastUtils.showShort("保存出错");
            return;
        }
        // The name is the current time in milliseconds plus .png inside the public Pictures
        // folder, so two saves in the same millisecond would use the same file.
        String saveImage = String.format("%s/%d.png",
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), System.currentTimeMillis());
        File saveFile = new File(saveImage);
        FileUtils.createOrExistsFile(saveFile);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(saveFile);
            // PNG ignores the quality argument; 100 only matters for lossy formats.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // Scanning with the application context still works after the dialog's Activity is
            // gone; the success toast is shown only when the scan finishes, not when the file is
            // written.
            MediaScannerConnection.scanFile(WordsApp.getAppContext(), new String[] {
                            saveFile.getAbsolutePath()},
                    new String[] {"image/png"},
                    (path, uri) -> ToastUtils.showShort("已成功保存到相册"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap compressBitmap() {
        Bitmap bitmap = Bitmap.createScaledBitmap(mBitmap,
                (int) (mBitmap.getWidth() / 6F),
                (int) (mBitmap.getHeight() / 6F), true);
        byte[] bt1 = ConvertUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG);
        while (bt1.length / 1024 > 32) {
            bitmap = Bitmap.createScaledBitmap(mBitmap,
                    (int) (mBitmap.getWidth() / 6F / 2),
                    (int) (mBitmap.getHeight() / 6F / 2), true);
            bt1 = ConvertUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG);
        }

        return bitmap;
    }

    private void shareMiniProgram(SHARE_MEDIA shareMedia) {
        // The mini program card uses the icon if one is set, else the thumbnail URL, and falls
        // back to the app slogan when mSlogan is empty.
        ShareAction shareAction = new ShareAction((Activity) mContext);
        UMMin umMin = new UMMin(mUrl);
        if (mIcon == null) {
            umMin.setThumb(new UMImage(mContext, mThumbUrl));
        } else {
            umMin.setThumb(new UMImage(mContext, ConvertUtils.drawable2Bitmap(mIcon)));
        }
        umMin.setTitle(mTitle);
        if (TextUtils.isEmpty(mSlogan)) {
            umMin.setDescription(mContext.getString(R.string.app_slogan));
        } else {
            umMin.setDescription(mSlogan);
        }
        umMin.setPath(mPath);
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");

        shareAction.withMedia(umMin)
                .setPlatform(shareMedia)
                .setCallback(new ShareResultAdapter() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (null != mListener) {
                            mListener.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (null != mListener) {
                            mListener.onError(null);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (null != mListener) {
                            mListener.onCancel(null);
                        }
                    }
                })
                .share();
    }

    /**
     * 微信分享网页，Drawable方式
     */
    private void shareWebPageToPlatform(String url, String title, Drawable drawable, int scene) {
        // Uses the mSlogan field as the description, not a parameter, so the slogan must be set
        // before this runs.
        PayManager.getInstance().shareWebPage(mContext, url, title, mSlogan, drawable, scene, mListener);
    }

    private void shareWebPageFrom(String url, String title, String slogan, Drawable drawable) {
        PayManager.getInstance().shareWebPage(url, title, slogan, "", drawable, mListener);
    }

    /**
     * Builds a Umeng link card from mUrl, mTitle, the thumbnail and the slogan.
     */
    private void shareWebPage(SHARE_MEDIA shareMedia) {
        ShareAction shareAction = new ShareAction((Activity) mContext);

        UMWeb web = new UMWeb(mUrl);
        if (mIcon == null) {
            web.setThumb(new UMImage(mContext, mThumbUrl));
        } else {
            web.setThumb(new UMImage(mContext, ConvertUtils.drawable2Bitmap(mIcon)));
        }
        web.setTitle(mTitle);
        // An empty slogan falls back to the app slogan; the Weibo hashtag text is added only when
        // a slogan was set, so with an empty slogan Weibo gets the card alone.
        if (TextUtils.isEmpty(mSlogan)) {
            web.setDescription(mContext.getString(R.string.app_slogan));
        } else {
            web.setDescription(mSlogan);
            if (shareMedia == SHARE_MEDIA.SINA) {
                shareAction.withText(String.format("%s %s %s", "#示例词典[超话]#", mTitle, "@示例词典by示例团队"));
            }
        }

        shareAction.withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(new ShareResultAdapter() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (null != mListener) {
                            mListener.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (null != mListener) {
                            mListener.onError(null);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (null != mListener) {
                            mListener.onCancel(null);
                        }
                    }
                })
                .share();
    }

    private void shareWebWithLoadedThumb(SHARE_MEDIA shareMedia) {
        // The main and thumbnail requests each get their own callback, holding this dialog and the
        // platform; setIconFromDialog and shareToPlatform are the static ways into mIcon and
        // shareWebPage. The load targets mBtnPhoto, which must still be bound when it ends.
        if (mIcon == null) {
            ImageLoader.with(mContext)
                    .load(mThumbUrl)
                    .thumbnail(ImageLoader.with(mContext).load(R.mipmap.ic_launcher)
                            .listener(new ShareDialogMediaImageCallback2(this, shareMedia)))
                    .listener(new ShareDialogMediaImageCallback1(this, shareMedia))
                    .into(mBtnPhoto);
        } else {
            // An icon is already there, so the page is shared without loading anything.
            shareWebPage(shareMedia);
        }
    }

    private void loadPreviewAndShare(String shareUrl, String shareTitle,
                                     String shareThumb, int scene) {
        // With an empty thumbnail URL or no Context the share stops with an error toast and the
        // listener hears nothing.
        if (TextUtils.isEmpty(shareThumb) || mContext == null) {
            ToastUtils.showShort("分享出错");
            return;
        }
        //以应用图标作为缩略图
        ImageLoader.with(mContext)
                .load(shareThumb)
                .listener(new ShareDialogImageCallback1(this, shareUrl, shareTitle, scene))
                .thumbnail(ImageLoader.with(mContext).load(R.mipmap.ic_launcher)
                        .listener(new ShareDialogImageCallback2(this, shareUrl, shareTitle, scene)))
                .into(mBtnPhoto);
    }

    private void shareImage(SHARE_MEDIA shareMedia) {
        // Only the bitmap is checked here, not type, so this also serves Weibo's web branch when a
        // bitmap is set.
        if (null == mBitmap) {
            ToastUtils.showShort("分享出错");
            return;
        }
        ShareAction shareAction = new ShareAction((Activity) mContext);

        UMImage image = new UMImage(mContext, mBitmap);

        //设置缩略图
        image.setThumb(image.getThumbImage());
        // The Weibo-style text with title and URL is added only when both are non-empty; otherwise
        // the image goes out with no text.
        if (!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mUrl)) {
            shareAction.withText(
                    String.format("%s %s %s %s",
                            "#示例词典[超话]#", mTitle, mUrl, "@示例词典by示例团队")
            );
        }

        shareAction.withMedia(image)
                .setPlatform(shareMedia)
                .setCallback(new ShareResultAdapter() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (null != mListener) {
                            mListener.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (null != mListener) {
                            mListener.onError(null);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (null != mListener) {
                            mListener.onCancel(null);
                        }
                    }
                })
                .share();

    }

    /**
     * 分享图片到微信
     */
    private void shareBitmapToWechat(Bitmap bitmap, int scene) {
        // Hands the bitmap and WeChat scene to PayManager along with mListener; the bitmap is not
        // checked for null here.
        PayManager.getInstance().shareImage(bitmap, scene, mListener);
    }

    /**
     * These static accessors let callback classes in other packages read and change the dialog's
     * private state.
     */
    public static PayManager.ShareListener getListener(ShareDialog dialog) {
        return dialog.mListener;
    }

    public static void setIconFromDialog(ShareDialog dialog, Drawable icon) {
        dialog.mIcon = icon;
    }

    /**
     * Always shares a web page for the given platform, whatever type is set to.
     */
    public static void shareToPlatform(ShareDialog dialog, SHARE_MEDIA platform) {
        dialog.shareWebPage(platform);
    }

    public static void saveImageFromDialog(ShareDialog dialog) {
        dialog.saveBitmapToGallery();
    }

    /**
     * Forwards to shareWebPageToPlatform, which uses the dialog's mSlogan as the description.
     */
    public static void shareWebPageFrom(ShareDialog dialog, String url, String title, Drawable drawable, int scene) {
        dialog.shareWebPageToPlatform(url, title, drawable, scene);
    }

    public ShareDialog setListener(PayManager.ShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareDialog setStateListener(ShareStateListener listener) {
        mStateListener = listener;
        return this;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the array passed in; it is read only in
     * initView.
     */
    public ShareDialog setPlatforms(SHARE_MEDIA... platforms) {
        mPlatforms = Arrays.asList(platforms);
        return this;
    }

    /**
     * Calls DialogFragment.show directly, skipping the overridden show, so no earlier add is
     * removed and mShowing stays false.
     */
    public void showDialog(FragmentManager fm) {
        super.show(fm, "shareDialog");
    }

    /**
     * Called by each platform method and by the save path with the matching channel, before any
     * install or permission check.
     */
    public interface ShareStateListener {
        /**
         * 某个分享渠道被选中
         *
         * @param channel {@link FlashingShareDialog.ShareChannel}
         */
        void onPlatformSelected(FlashingShareDialog.ShareChannel channel);
    }

    /**
     * Empty bodies let the anonymous listeners above override only onResult, onError and onCancel.
     */
    public abstract static class ShareResultAdapter implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    }

    /**
     * Gives empty PayManager callbacks, so a caller can override only the results it cares about.
     */
    public abstract static class ShareCallbackAdapter implements PayManager.ShareListener {

        @Override
        public void onSuccess(@Nullable BaseResp resp) {

        }

        @Override
        public void onError(@Nullable BaseResp resp) {

        }

        @Override
        public void onCancel(@Nullable BaseResp resp) {

        }

    }

    /**
     * Logs the failure and returns false, which in Glide means the listener has not handled it, so
     * the normal failure handling of the target still runs; subclasses still have to supply
     * onResourceReady.
     */
    public abstract static class LogImageLoadListener implements RequestListener<Drawable> {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            LogUtils.e("=====>", e.getMessage());
            return false;
        }
    }
}
