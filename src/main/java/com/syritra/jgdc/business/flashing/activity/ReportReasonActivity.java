/*
 * Report-reason chooser: it fetches the list of tip-off reasons from the network, shows them in a
 * vertical list, and hands clicks to ReportReasonClickListener. The load result goes to
 * ReportReasonLoadCallback, and both helpers receive this activity, so they share its public list,
 * commentId and reasonAdapter. A later screen that returns RESULT_CODE_REPORTED closes this one
 * too.
 */
package com.syritra.jgdc.business.flashing.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavia.baselibrary.base.ToolbarActivity;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.flashing.adapter.ReportReasonAdapter;
import com.syritra.jgdc.data.bean.ReportReasonBean;

import app.base.MvpPresenter;
import app.common2.RxHelper;
import app.network.api2.UrlApiManager;
import com.blankj.utilcode.util.BarUtils;
import flashing.listener.ReportReasonClickListener;
import flashing.listener.ReportReasonLoadCallback;

import java.util.List;

/**
 * 评论举报界面
 */
public class ReportReasonActivity extends ToolbarActivity{

    public static final String COMMENT_ID_KEY = "comment_id";   //投诉对象的commentId
    /**
     * Result code a started screen returns to say the report went through; onActivityResult
     * finishes this chooser when it arrives.
     */
    public static final int RESULT_CODE_REPORTED = 12321;   //已举报

    /**
     * Not assigned anywhere in this class, so the adapter is built with whatever it holds when
     * bindView runs.
     */
    public List<ReportReasonBean> list;
    public String commentId;

    public ReportReasonAdapter reasonAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_reason;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void initialize() {
        // The reasons request is subscribed through RxHelper together with the view presenter; the
        // result goes to ReportReasonLoadCallback, which gets this activity.
        RxHelper.subscribe(UrlApiManager.getInstance().getServiceD().getTipOffReasons(), getViewPresenter(),new ReportReasonLoadCallback(this));
    }

    @Override
    @Nullable
    public BaseToolbar.Builder configureToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("评论举报");
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        // Stored in a public field so the click listener can pass the comment id on.
        commentId = getIntent().getStringExtra(COMMENT_ID_KEY);

        RecyclerView recyclerView = this.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is kept in a field so the load callback, which holds this activity, can
        // reach it.
        reasonAdapter = new ReportReasonAdapter(list);
        reasonAdapter.setOnItemClickListener(new ReportReasonClickListener(this));
        recyclerView.setAdapter(reasonAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child result carrying this code closes the chooser.
        if(resultCode == RESULT_CODE_REPORTED){
            finish();
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

}
