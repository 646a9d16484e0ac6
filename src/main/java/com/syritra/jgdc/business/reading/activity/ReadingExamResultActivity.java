/*
 * Shows a reading lesson's quiz results one page at a time in a horizontal list, and lets the user
 * open a feedback form or share the lesson. onCreate binds the views and then runs initView,
 * bindListeners and loadData in that order. The order matters: initView creates mAdapter, and the
 * other two steps use it. loadData fills the adapter from the LessonContentResponse that newIntent
 * put in the intent. The share dialog is built on first use from mData and the 'userInfo'
 * preferences, and later taps reuse it.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.reading.adapter.ReadingExamResultAdapter;
import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.data.http.response.reading.LessonContentResponse;
import com.syritra.jgdc.data.repository.BaseRepo;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import app.reading.lesson.ReadingLessonText;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读课小考结果
 */

public class ReadingExamResultActivity extends BaseActivity {
    /**
     * Preferences store named 'userInfo', passed to the ReadingLessonText helpers that build the
     * share URL and title.
     */
    public final SPUtils sp = SPUtils.getInstance("userInfo");
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv_result)
    public RecyclerView mRvResult;

    public ShareDialog shareDialog;


    public ReadingExamResultAdapter mAdapter;
    public LessonContentResponse mData;

    /**
     * Start this screen with this intent, because loadData reads the lesson back under the same
     * 'lessonContent' key.
     */
    public static Intent newIntent(Context context, LessonContentResponse data) {
        Intent intent = new Intent(context, ReadingExamResultActivity.class);
        intent.putExtra("lessonContent", data);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_exam_result);
        ButterKnife.bind(this);
        initView();
        bindListeners();
        loadData();
    }

    private void loadData() {
        mData = getIntent().getParcelableExtra("lessonContent");
        // With no lesson or no evaluation, the adapter keeps the null data it was created with.
        if (mData != null && mData.getLessonEvaluate() != null) {
            mAdapter.setNewData(mData.getLessonEvaluate().getQuizList());
        }
    }

    private void bindListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_feedback:
                    H5Activity.start(ReadingExamResultActivity.this, "https://jinshuju.net/f/FORM_ID");
                    break;
                case R.id.btn_share:
                    // The dialog is built once, on the first share tap, from mData as it is at
                    // that moment; later taps show the same instance.
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(ReadingExamResultActivity.this)
                                .resetPlatforms()
                                .setWebContent(ReadingLessonText.getShareUrl(mData, sp), ReadingLessonText.getLessonTitle(mData, sp),
                                        ReadingLessonText.getDescription(ReadingExamResultActivity.this), ReadingLessonText.getLessonSmallImage(mData));
                    }
                    shareDialog.showDialog(getSupportFragmentManager());
            }
        });
    }

    private void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        BarUtils.setStatusBarColor(this,
                getResources().getColor(R.color.colorF7F7F7), 1);
        BarUtils.setStatusBarLightMode(this, true);

        // Snapping to one item, together with the horizontal layout manager, shows one quiz result
        // per page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRvResult);
        mRvResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Created empty here; loadData supplies the quiz list after the click listener is
        // attached.
        mAdapter = new ReadingExamResultAdapter(null);
        mRvResult.setAdapter(mAdapter);
    }

    /**
     * Returns an empty list: this screen gets its data from the intent and uses no repository.
     */
    @Override
    public List<BaseRepo> getRepositories() {
        return new ArrayList<>();
    }
}
