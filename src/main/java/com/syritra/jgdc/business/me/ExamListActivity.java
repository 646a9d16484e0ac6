/*
 * Lists the user's exams. onCreate binds views, builds an adapter with an empty view, a rule sheet
 * and a share dialog, and then attaches the adapter listener. The list is fetched through UserRepo
 * in onResume, so it reloads each time the screen returns to the foreground. A loading indicator
 * is shown first, and results go to an ExamListCallback. Static accessors expose the adapter, rule
 * sheet, share dialog and Gson to code outside the class.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.learning.widget.RuleSheet;
import com.syritra.jgdc.business.me.adapter.ExamAdapter;
import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.widget.EmptyView;
import com.umeng.socialize.UMShareAPI;

import com.blankj.utilcode.util.BarUtils;
import app.me.callback.ExamListCallback;
import app.me.callback.ExamListListener;

import java.util.ArrayList;
import java.util.List;

public class ExamListActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	public Toolbar mToolbar;
	@BindView(R.id.rv_content)
	public RecyclerView mRvContent;

	public ExamAdapter mAdapter;
	public RuleSheet ruleSheet;
	public ShareDialog shareDialog;
	public Gson gson = new Gson();

	/**
	 * The same instance is returned by getRepositories.
	 */
	public final UserRepo userRepo = new UserRepo();

	public static RuleSheet getRuleSheet(ExamListActivity activity) {
		return activity.ruleSheet;
	}

	public static Gson getGson(ExamListActivity activity) {
		return activity.gson;
	}

	public static ShareDialog getShareDialog(ExamListActivity activity) {
		return activity.shareDialog;
	}

	public static ExamAdapter getAdapter(ExamListActivity activity) {
		return activity.mAdapter;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_list);
		ButterKnife.bind(this);

		BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
		BarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorF7F7F7), 1);
		BarUtils.setStatusBarLightMode(this, true);

		initView();
		// Must follow initView, because the adapter listener is set on mAdapter, which initView
		// creates.
		setupListeners();
	}

	private void setupListeners() {
		mToolbar.setNavigationOnClickListener(v -> onBackPressed());
		mAdapter.setListener(new ExamListListener(this));
	}

	private void initView() {
		// Created with null data and given an EmptyView for the state with no items.
		mAdapter = new ExamAdapter(null);
		mAdapter.setEmptyView(new EmptyView(this));
		mRvContent.setAdapter(mAdapter);

		ruleSheet = RuleSheet.newInstance(1);
		shareDialog = new ShareDialog(this);
	}

	@Override
	public List<BaseRepo> getRepositories() {
		List<BaseRepo> repos = new ArrayList<>();
		repos.add(userRepo);
		return repos;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results so the UMeng share SDK can finish a share started from this list.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		UMShareAPI.get(this).release();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading here rather than in onCreate refreshes the list whenever the user comes back
		// from a screen opened from it.
		loadData();
	}

	private void loadData() {
		showLoading();
		userRepo.getExamList(new ExamListCallback(this));
	}
}
