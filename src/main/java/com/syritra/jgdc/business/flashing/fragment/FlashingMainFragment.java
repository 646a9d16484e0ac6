/*
 * Hosts a recommend list and a follow list as two child fragments in separate containers, switched
 * by hide and show rather than replaced. bindView pads and styles the tab labels, restores or
 * creates the children, then wires clicks. Each tab click flips which label is selected and bold,
 * swaps child visibility and user-visible hints, and changes the back icon. The labels' selected
 * state records the current tab, and setUserVisibleHint reads it.
 */
package com.syritra.jgdc.business.flashing.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mitavia.baselibrary.base.BaseFragment;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.FlashingData;

import app.base.MvpPresenter;
import com.blankj.utilcode.util.BarUtils;

public class FlashingMainFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tv_recommend)
    public TextView tvRecommend;

    @BindView(R.id.tv_follow)
    public TextView tvFollow;

    public FlashingFragment flashingFragment;

    public FlashingFollowFragment followFragment;

    private void initTitle() {

        addStatusBarPadding(tvRecommend);
        addStatusBarPadding(tvFollow);

        tvRecommend.setSelected(true);
        tvRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvFollow.setSelected(false);
        tvFollow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Adds the status bar height to the existing top padding, so repeat calls stack: a 24 px bar
     * plus 8 px padding gives 32 px, and a second call gives 56 px.
     */
    private void addStatusBarPadding(View view) {
        view.setPadding(view.getPaddingLeft(), BarUtils.getStatusBarHeight() + view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    private void setClickListeners() {
        mIvBack.setOnClickListener(this);
        tvRecommend.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
    }

    /**
     * Reuses children the fragment manager still holds under their tags, as after recreation, and
     * builds new ones only when neither lookup finds anything.
     */
    private void initFragments() {
        if (flashingFragment == null && followFragment == null) {
            flashingFragment = (FlashingFragment) getChildFragmentManager().findFragmentByTag("mFlashingFragment");
            followFragment = (FlashingFollowFragment) getChildFragmentManager().findFragmentByTag("mFollowFragment");
        }
        if (flashingFragment == null && followFragment == null) {
            FlashingData data = new FlashingData();
            data.setHaveBack(false);
            data.setType(1);
            flashingFragment = FlashingFragment.newInstance(data);
            followFragment = FlashingFollowFragment.newInstance();

            // Both hints start false; later tab switches and setUserVisibleHint set them.
            flashingFragment.setUserVisibleHint(false);
            followFragment.setUserVisibleHint(false);
            // commitAllowingStateLoss commits even after the host has saved its state, though this
            // change may then not be restored.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_container_follow, followFragment, "mFollowFragment")
                    .add(R.id.fl_container_recommend, flashingFragment, "mFlashingFragment")
                    .hide(followFragment)
                    .show(flashingFragment)
                    .commitAllowingStateLoss();
        }
    }


    /**
     * Hides one child and shows the other in two commits; neither is removed, so each keeps its
     * list state while hidden.
     */
    private void showRecommendTab() {
        tvRecommend.setSelected(true);
        tvRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvFollow.setSelected(false);
        tvFollow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        getChildFragmentManager().beginTransaction().hide(followFragment).commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction().show(flashingFragment).commitAllowingStateLoss();
        flashingFragment.setUserVisibleHint(true);
        followFragment.setUserVisibleHint(false);
        // The back icon differs per tab: ic_back_main here, ic_back_white on the follow tab.
        mIvBack.setImageResource(R.drawable.ic_back_main);
    }

    private void showFollowTab() {
        tvRecommend.setSelected(false);
        tvRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvFollow.setSelected(true);
        tvFollow.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getChildFragmentManager().beginTransaction().hide(flashingFragment).commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction().show(followFragment).commitAllowingStateLoss();
        flashingFragment.setUserVisibleHint(false);
        followFragment.setUserVisibleHint(true);
        mIvBack.setImageResource(R.drawable.ic_back_white);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_flashing;
    }

    @Override
    public void initialize() {
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // These run after super.bindView because they use the bound views; initFragments comes
        // before setClickListeners because the tab handlers dereference both children.
        initTitle();
        initFragments();
        setClickListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // getActivity is null once the fragment is detached, so finish is skipped in that
                // case.
                Activity host = getActivity();
                if (host != null) {
                    host.finish();
                }
                break;
            case R.id.tv_follow:
                showFollowTab();
                break;
            case R.id.tv_recommend:
                showRecommendTab();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (flashingFragment != null) {
            flashingFragment.setUserVisibleHint(tvRecommend.isSelected() && isVisibleToUser);
        }

        if (followFragment != null) {
            followFragment.setUserVisibleHint(tvFollow.isSelected() && isVisibleToUser);
        }
    }
}
