/*
 * Builds a dialog from one of four sources: a caller-supplied DialogWrapper, a layout resource, a
 * layout with a theme, or plain text. It then forwards show, dismiss, view lookup and recycling to
 * the resulting DialogView. Each constructor records its inputs and a type code, and initView
 * picks the DialogView implementation and runs initDialog followed by initContentView. For the
 * ViewDialog cases this object is registered as the DialogLifecycle, which is how a dismissal can
 * reach the listener set with setDismissListener. Every forwarding method checks mDialog for null
 * first.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import app.dialog.base.DialogLifecycle;
import app.dialog.base.DialogWrapper;
import app.dialog.view.DialogView;
import app.dialog.view.impl.TextDialog;
import app.dialog.view.impl.ViewDialog;

/**
 * 基础弹框
 */

public class BaseDialog<T> implements DialogLifecycle {


    public DialogWrapper<T> mView;
    public DialogView mDialog;
    public Context mContext;
    public int mLayout;
    public int mTheme;
    public String mText;
    public OnDismissListener mDismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public static final int CUSTOM = 0;
    public static final int TYPE_LAYOUT = 2;
    public static final int TYPE_LAYOUT_THEME = 3;
    public static final int TYPE_TEXT = 4;

    /**
     * Static, so one value is shared by all instances; each constructor writes it immediately
     * before initView reads it to choose the dialog kind.
     */
    public static int mType;

    /**
     * 自定义普通弹窗构造函数
     */
    public BaseDialog(Context context, DialogWrapper<T> view) {
        this.mView = view;
        this.mContext = context;
        mType = CUSTOM;
        initView();
    }

    /**
     * 以LAYOUT XML为模版弹窗构造函数
     */
    public BaseDialog(Context context, int layout) {
        mLayout = layout;
        this.mContext = context;
        mType = TYPE_LAYOUT;
        initView();
    }

    /**
     * 以text为弹窗内容构造函数
     */
    public BaseDialog(Context context, String text) {
        this.mContext = context;
        mText = text;
        mType = TYPE_TEXT;
        initView();
    }

    /**
     * 以LAYOUT XML为模版并指定主题的弹窗构造函数
     */
    public BaseDialog(Context context, int layout, int theme) {
        mLayout = layout;
        this.mTheme = theme;
        this.mContext = context;
        mType = TYPE_LAYOUT_THEME;
        initView();
    }


    private void initView() {
        switch (mType) {
            case CUSTOM:
                ViewDialog dialogView2 = new ViewDialog(mContext, mView);
                dialogView2.setDialogLifecycle(this);
                mDialog = dialogView2;
                if (mView.getHostDialog() instanceof Dialog) {

                } else if (mView.getHostDialog() instanceof WebView) {

                }
                break;
            case TYPE_LAYOUT:
                ViewDialog dialogView3 = new ViewDialog(mContext, mLayout);
                dialogView3.setDialogLifecycle(this);
                mDialog = dialogView3;
                break;
            case TYPE_TEXT:
                // No lifecycle is attached in this case, so this object is not registered with the
                // TextDialog the way it is with each ViewDialog.
                mDialog = new TextDialog(mContext, mText);
                break;
            case TYPE_LAYOUT_THEME:
                ViewDialog dialogView5 = new ViewDialog(mContext, mLayout, mTheme);
                dialogView5.setDialogLifecycle(this);
                mDialog = dialogView5;
                break;
        }
        if (mDialog != null) {
            mDialog.initDialog();
            mDialog.initContentView();
        }
    }

    public DialogView getDialog() {
        return mDialog;
    }

    /**
     * 设置关闭事件
     */
    public void setDismissListener(OnDismissListener dismissListener) {
        mDismissListener = dismissListener;
    }

    /**
     * 主动关闭
     */
    public void dismiss() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    /**
     * 查找控件
     */
    public View findViewById(int id) {
        if (mDialog != null)
            return mDialog.findViewById(id);
        return null;
    }

    public Context getContext() {
        return this.mContext;
    }

    /**
     * Reads the wrapper from the DialogView rather than returning mView, which only the custom
     * constructor sets.
     */
    public DialogWrapper<T> getView() {
        if (mDialog != null)
            return mDialog.getDialogWrapper();
        return null;
    }

    public boolean isShow() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    @Override
    public void onDialogDismiss() {
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    @Override
    public void onShow() {

    }

    /**
     * Dialog销毁释放内存
     */
    public void recycle() {
        // The context is cleared only when a DialogView exists; after that, getContext returns
        // null.
        if (null != mDialog) {
            mDialog.recycle();
            mContext = null;
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }
}
