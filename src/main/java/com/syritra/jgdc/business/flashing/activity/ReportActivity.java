/*
 * Comment-report submission screen: it reads the comment id, reason type and reason text from the
 * launching intent and shows the reason. The submit button is wired to ReportSubmitListener, which
 * receives this activity and so can read its public fields and the typed comment. There is no
 * presenter, and initialize does no loading; everything comes from the intent.
 */
package com.syritra.jgdc.business.flashing.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.mitavia.baselibrary.base.ToolbarActivity;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.syritra.jgdc.R;

import app.base.MvpPresenter;
import com.blankj.utilcode.util.BarUtils;
import flashing.listener.ReportSubmitListener;

/**
 * 评论举报提交页
 */
public class ReportActivity extends ToolbarActivity{

    /**
     * Intent extra keys read in initData; a caller must put all three for the page to show a real
     * reason.
     */
    public static final String COMMENT_ID_KEY = "comment_id";   //投诉对象的commentId
    public static final String REASON_TYPE_KEY = "reason_type"; //举报理由id
    public static final String REASON_KEY = "reason";   //举报理由

    public String commentId;
    public String reasonType;
    public String reason;

    @BindView(R.id.tv_reason)
    public TextView tvReason;
    @BindView(R.id.et_comment)
    public EditText etComment;
    @BindView(R.id.tv_commit)
    public TextView tvCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate so the light status bar setting is applied to the window the
        // base class set up.
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void initialize() {

    }

    @Override
    @Nullable
    public BaseToolbar.Builder configureToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("评论举报");
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        // initData writes to tvReason, so it runs after super.bindView, and the click listener is
        // attached only after the fields are filled.
        initData();
        tvCommit.setOnClickListener(new ReportSubmitListener(this));
    }

    /**
     * 获取数据
     */
    private void initData(){
        commentId = getIntent().getStringExtra(COMMENT_ID_KEY);
        reasonType = getIntent().getStringExtra(REASON_TYPE_KEY);
        reason = getIntent().getStringExtra(REASON_KEY);

        // A missing reason extra makes getStringExtra return null, and string concatenation then
        // shows the label followed by "null".
        tvReason.setText("举报理由：" + reason);
    }

    @Override
    public MvpPresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }
}
