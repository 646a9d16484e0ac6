/*
 * Shows one user's profile header and that user's videos. A tag-filter panel swaps places with the
 * video list inside the same container. The user arrives as a serialized UserBean under the USER
 * extra. onCreate finishes at once when none is present, and onNewIntent rebuilds the page through
 * update only when a different user id arrives. initialize sends requestUnblock for the user;
 * showUser copies counts and follow state into the held user and rebinds the header. UserPinState
 * events, received between onCreate and onDestroy, also keep the follow button current.
 */
package com.syritra.jgdc.business.flashing.activity;

import android.support.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mitavia.baselibrary.base.BaseActivity;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.flashing.fragment.PersonalVideoListFragment;
import com.syritra.jgdc.business.flashing.fragment.TagSelectFragment;
import com.syritra.jgdc.data.bean.TagListBean;
import com.syritra.jgdc.data.bean.UserBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.NumberFormatUtil;
import app.common2.ImageLoader;
import app.flashing.presenter.VideoPresenter;
import app.model.UserPinState;
import com.blankj.utilcode.util.SPUtils;
import e.w.b.c_2;
import flashing.contract.UserContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：个人主页
 */
public class PersonalActivity extends BaseActivity<UserContract.UserPresenter> implements UserContract.UserView, View.OnClickListener {
    /**
     * Intent extra key under which the UserBean is read.
     */
    public static final String USER = "User";
    /**
     * Navigation button text used when no tag filter is active.
     */
    public static final String allWorksLabel = "全部作品";
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.cv_head)
    public CircleImageView cvHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.tv_describe)
    public TextView tvDescribe;
    @BindView(R.id.tv_follow)
    public TextView tvFollow;
    @BindView(R.id.tv_fan)
    public TextView tvFan;
    @BindView(R.id.tv_like)
    public TextView tvLike;
    @BindView(R.id.btn_navigation)
    public TextView btnNavigation;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    @BindView(R.id.ll_tag_select)
    public LinearLayout llTagSelect;
    /**
     * The displayed user. showUser and onFollowEvent update it in place instead of replacing it.
     */
    public UserBean user;
    public TagSelectFragment tagSelectFragment;
    public PersonalVideoListFragment videoListFragment;
    /**
     * Comma-joined names of the chosen tags. An empty string means no filter.
     */
    public String selectedTags = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    private void initFragments() {
        // Both fragments are created and added to fl_container once. After that, only show and
        // hide switch between them.
        if (tagSelectFragment == null || videoListFragment == null) {
            tagSelectFragment = TagSelectFragment.newInstance();
            videoListFragment = PersonalVideoListFragment.newInstance(user);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, tagSelectFragment, "TagSelectFragment").
                    add(R.id.fl_container, videoListFragment, "PersonalVideoListFragment").commit();
        }
    }

    private void bindUserInfo() {
        if (user == null) return;
        ImageLoader.loadImage(cvHead, user.getPhoto());
        tvName.setText(user.getNickName());
        tvId.setText(String.format(getString(R.string.owner_id_befer), user.getId()));
        tvDescribe.setText(user.getDescribe());
        updateFollowButton();
        tvFan.setText(NumberFormatUtil.formatNumber(user.getFc()));
        tvLike.setText(NumberFormatUtil.formatNumber(user.getAlc()));
        // Each rebind puts the navigation label back to the all-works text.
        btnNavigation.setText(allWorksLabel);
    }

    private void bindClickListeners() {
        tvFollow.setOnClickListener(this);
        btnNavigation.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    private void updateFollowButton() {
        if (user == null || tvFollow == null) return;
        if (user.isSubscribe()) {
            tvFollow.setText(tvFollow.getContext().getString(R.string.have_follow));
            // The selected state reflects the follow flag, alongside the have_follow or no_follow
            // text.
            tvFollow.setSelected(true);
        } else {
            tvFollow.setText(tvFollow.getContext().getString(R.string.no_follow));
            tvFollow.setSelected(false);
        }
    }

    private void updateFollowVisibility() {
        if (tvFollow == null) return;
        int userId = user.getId();
        // Compares against the own id stored in the userInfo preferences. On one's own page the
        // button turns INVISIBLE, so it keeps its space in the layout.
        int myUserId = SPUtils.getInstance("userInfo").getInt("userId");
        tvFollow.setVisibility(myUserId == userId ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * showVideoList and showTagSelect are mirror images. Each swaps the visible fragment and hides
     * or shows the llTagSelect bar that holds the clear and confirm buttons.
     */
    private void showVideoList() {
        getSupportFragmentManager().beginTransaction()
                .hide(tagSelectFragment)
                .show(videoListFragment).commit();
        llTagSelect.setVisibility(View.GONE);
    }

    private void showTagSelect() {
        getSupportFragmentManager().beginTransaction()
                .hide(videoListFragment)
                .show(tagSelectFragment).commit();
        llTagSelect.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false only when the intent carries a user whose id differs from the held one, or
     * when no user is held yet; that user is then adopted. If user 5 is held, an intent with user
     * 5 returns true, while one with user 8 replaces it and returns false.
     */
    private boolean loadUserFromIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        UserBean userFromIntent = null;
        if (bundle != null) {
            userFromIntent = (UserBean) bundle.getSerializable(USER);
        }
        if (userFromIntent == null) return true;
        if (user == null || user.getId() != userFromIntent.getId()) {
            user = userFromIntent;
            return false;
        }
        return true;
    }

    private void showLoading() {
        if (appbar != null) {
            // Posting to the app bar defers the progress display until the view's message queue
            // runs it.
            appbar.post(() -> showProgress(true));
        }
    }

    /**
     * Order matters: the fragment gets the new user and a cleared filter before it refreshes, the
     * local tag state resets, follow visibility is checked against the new id, and initialize
     * requests the new user's data.
     */
    private void update() {
        videoListFragment.setUser(user);
        videoListFragment.clearTags();
        videoListFragment.onRefresh();
        selectedTags = "";
        tagSelectFragment.clearSelection();
        updateFollowVisibility();
        initialize();
        showVideoList();
    }

    @Override
    public UserContract.UserPresenter createPresenter() {
        return new VideoPresenter();
    }

    @Override
    public void showUser(UserBean user) {
        if (user == null || this.user == null) return;
        this.user.setAlc(user.getAlc());
        this.user.setFc(user.getFc());
        this.user.setSubscribe(user.isSubscribe());
        bindUserInfo();
        bindClickListeners();
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initialize() {
        if (user == null) return;
        c_2.na(this);
        UserContract.UserPresenter presenter = getPresenter();
        presenter.requestUnblock(user.getId());
    }

    /**
     * Joins non-null tag names with commas: tags A and B give "A,B", and the button shows "A/B".
     * The fragment is told only when the joined string changes, so confirming the same selection
     * does not reload.
     */
    public void onTagsSelected(List<TagListBean.ListBean> tags) {
        String oldSelectedTag = selectedTags;
        selectedTags = "";
        if (tags != null) {
            for (TagListBean.ListBean tagBean : tags) {
                if (tagBean == null) continue;
                if (TextUtils.isEmpty(selectedTags)) {
                    selectedTags = tagBean.getName();
                } else {
                    selectedTags += "," + tagBean.getName();
                }
            }
        }
        if (!oldSelectedTag.equals(selectedTags)) {
            if (TextUtils.isEmpty(selectedTags)) {
                btnNavigation.setText(allWorksLabel);
            } else {
                btnNavigation.setText(selectedTags.replaceAll(",", "/"));
            }
            videoListFragment.setTags(selectedTags);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_follow:
                showProgress(true);
                // Progress is shown first. A followed user triggers requestBlock, and any other
                // triggers loadUser, both with the shown user's id.
                if (user.isSubscribe()) {
                    getPresenter().requestBlock(user.getId());
                } else {
                    getPresenter().loadUser(user.getId());
                }
                break;
            case R.id.btn_navigation:
                // The visibility of the tag bar tells which panel is currently shown.
                if (llTagSelect.getVisibility() == View.GONE) {
                    showTagSelect();
                } else {
                    showVideoList();
                }
                break;
            case R.id.tv_clear:
                tagSelectFragment.clearSelection();
                break;
            case R.id.tv_sure:
                showVideoList();
                // The list is shown before the tags are applied. Applying them reaches the
                // fragment only if the selection changed.
                onTagsSelected(tagSelectFragment.getTags());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // user is still null here, so this is true only when the intent lacks a USER extra.
        if (loadUserFromIntent(getIntent())) {
            // Without a user there is no page to show; the platform still needs super.onCreate.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        // The fragments are added after super.onCreate, once the layout with fl_container exists.
        initFragments();
        showVideoList();
        updateFollowVisibility();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (loadUserFromIntent(intent)) return;
        // The fragments exist only if onCreate got past the user check.
        if (tagSelectFragment == null || videoListFragment == null) return;
        update();
        showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(UserPinState event) {
        // Only events for the displayed user change the button.
        if (event == null || user == null || event.getUserId() != user.getId()) return;
        user.setSubscribe(event.isPinned());
        updateFollowButton();
    }

}
