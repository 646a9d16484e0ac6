/*
 * Dialog fragment base that inflates the layout set by setLayoutRes, binds its views with
 * ButterKnife and publishes each lifecycle event into a BehaviorSubject so Rx streams can be bound
 * to it. Builder-style setters choose bottom gravity and size before showing, and onStart applies
 * them to the window and root view. Closing by dismiss or cancel makes the shared DialogQueue show
 * its next dialog. showDialog removes and re-adds the fragment with state-loss commits so the same
 * instance can be shown again.
 */
package com.syritra.jgdc.base;

import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.FitWindowsLinearLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BarUtils;

import e.n.a.a.core.DialogQueue;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseDialogFragment extends AppCompatDialogFragment implements DialogInterface, LifecycleProvider<FragmentEvent> {
    /**
     * Replays the latest event to new subscribers. Events are emitted after super for attach,
     * create, create-view, start and resume, and before super for pause, stop, destroy-view,
     * destroy and detach, so bound streams end before teardown.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    public Unbinder butterKnifeUnbinder;
    /**
     * Must be set before onCreateView inflates it.
     */
    @LayoutRes
    public int layoutRes;
    public DialogInterface.OnDismissListener mOnDismissListener;
    public boolean bottomGravity = false;
    /**
     * Stays WRAP_CONTENT unless setSize(false, ...) sets it to the screen width.
     */
    public int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Defaults to the screen height minus the status bar and action bar heights, e.g. 1920 - 72 -
     * 168 = 1680 px.
     */
    public int mHeight = (int) (ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - WordsApp.getInstance().getResources().getDimension(R.dimen.abc_action_bar_default_height_material));

    @Override
    @CheckResult
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        // hide() keeps callers from pushing events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }


    public BaseDialogFragment setLayoutRes(@LayoutRes final int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BaseDialogFragment setBottomGravity(boolean bottomGravity) {
        this.bottomGravity = bottomGravity;
        return this;
    }

    /**
     * fillScreen true leaves the width as it was, and wrapContent picks WRAP_CONTENT or
     * MATCH_PARENT height. These sizes reach the window only when bottomGravity is set.
     */
    public BaseDialogFragment setSize(boolean fillScreen, boolean wrapContent) {
        if (!fillScreen) {
            mWidth = ScreenUtils.getScreenWidth();
        }
        if (wrapContent) {
            mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return this;
    }

    public BaseDialogFragment setHeight(int height) {
        mHeight = height;
        return this;
    }

    public abstract void initView();

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // Set in onCreate so it is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNoBackground);
    }

    public void showDialog(FragmentManager fragmentManager) {
        showDialog(fragmentManager, "baseDialogFragment");
    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The queue advances even if the fragment was never added.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
        DialogQueue.getInstance(getContext()).showNext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView so that initView can use the bound fields.
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        initView();
        hideXiaomiTitleBar(view);
        return view;
    }

    private void hideXiaomiTitleBar(View view) {
        // Applies only to Xiaomi devices. post defers the lookup until the view sits in the
        // dialog's hierarchy. The code then goes two parents up and hides the first child only if
        // it is an AppCompatTextView.
        if (!Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            return;
        }
        view.post(() -> {
            if (view.getParent() != null) {
                ViewParent parent = view.getParent().getParent();
                if (parent instanceof FitWindowsLinearLayout) {
                    View titleView = ((FitWindowsLinearLayout) parent).getChildAt(0);
                    if (titleView instanceof AppCompatTextView) {
                        titleView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        // Guards against the case where onCreateView never bound the views.
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }
    }

    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back key and touch outside close the dialog without calling dismiss(), so the queue
        // advances here.
        super.onCancel(dialog);
        DialogQueue.getInstance(getContext()).showNext();
    }

    @Override
    @CallSuper
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);

        // Runs in onStart, when the dialog's window exists, so the size and gravity can be
        // applied.
        applyWindowAttributes();
        applyBottomGravity();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    public void applyWindowAttributes() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Without bottomGravity the attributes are written back unchanged.
        if (bottomGravity) {
            params.gravity = Gravity.BOTTOM;
            params.width = mWidth;
            params.height = mHeight;
        }

        window.setAttributes(params);
    }

    //应用靠底
    private void applyBottomGravity() {
        View view = getView();
        if (view == null) {
            return;
        }
        // The root view's layout params must be FrameLayout.LayoutParams, or this cast throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (bottomGravity) {
            layoutParams.gravity = Gravity.BOTTOM;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Called after super.onDismiss inside onDismiss.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public void showDialog(FragmentManager fragmentManager, String tag) {
        try {
            // Removing first lets an already added instance be added again. Any exception is
            // printed and swallowed.
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
            // reset DialogFragment's private show flags before adding it again
            ReflectUtils.reflect(this)
                    .field("mDismissed", false)
                    .field("mShownByMe",true);
            fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
