/*
 * Collects a free-text cancellation reason and sends it to the server. initialize attaches a text
 * watcher to the input, and onCreate fetches the API service that the commit click uses. On
 * commit, the trimmed text goes to saveCloseAccountSuggest through RxHelper, with the view
 * presenter and a callback holding the activity. onStop hides the soft keyboard.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitavia.baselibrary.base.ToolbarActivity;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.syritra.jgdc.R;

import app.base.MvpPresenter;
import app.base.MvpView;
import com.blankj.utilcode.util.BarUtils;
import app.common.ActivityFeedback;
import app.main.core.business.me.CancellationFeedbackTextWatcher;
import app.me.callback.CancellationFeedbackCallback;
import app.network.api2.UrlApiManager;
import app.data.api.ApiService;
import app.common2.RxHelper;

public class CancellationAccountFeedbackActivity extends ToolbarActivity implements MvpView {


    @BindView(R.id.content_edit)
    public EditText mContentEdit;
    @BindView(R.id.commit_tv)
    public Button mCommitTv;

    /**
     * Set in onCreate; the commit click relies on it having been assigned there.
     */
    public ApiService feedbackService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation_account_feedback;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public BaseToolbar.Builder configureToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(R.string.cancellation_account);
    }

    @Override
    public void initialize() {
        // The watcher receives the activity, so it can react to edits on this screen's views.
        mContentEdit.addTextChangedListener(new CancellationFeedbackTextWatcher(CancellationAccountFeedbackActivity.this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this, true);
        feedbackService = UrlApiManager.getInstance().getApiService();
    }

    @OnClick(R.id.commit_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                // showEmptyView runs before the request is made, so it is shown while the request
                // is in flight.
                showEmptyView();
                // Leading and trailing whitespace is trimmed; an empty result is sent as an empty
                // string, with no check here.
                String contentText = mContentEdit.getText().toString().trim();
                RxHelper.subscribe(feedbackService.saveCloseAccountSuggest(contentText), getViewPresenter(),
                        new CancellationFeedbackCallback(CancellationAccountFeedbackActivity.this));

                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Guards against the field having been cleared before onStop, which would make
        // hideSoftInput receive null.
        if (mContentEdit != null) {
            ActivityFeedback.hideSoftInput(mContentEdit);
        }
    }
}
