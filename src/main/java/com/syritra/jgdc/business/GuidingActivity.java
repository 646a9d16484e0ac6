/*
 * Shows a five-page guide pager whose pages display a slogan, a description and an icon, with a
 * radio-group indicator that follows the selected page. Each page fragment reports its final-page
 * button press to the hosting activity as a URI through UriCallback. The activity then records in
 * the userInfo preferences that the guide has been seen, and opens either the login screen or the
 * main screen, depending on an intent extra.
 */
package com.syritra.jgdc.business;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.login.LoginActivity;

import app.dialog2.UriCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class GuidingActivity extends AppCompatActivity implements UriCallback {

  /**
   * Intent extra read by readLoginNeeded. When it is absent the value is true, so a caller must
   * pass false explicitly to skip the login screen.
   */
  public static final String EXTRA_LOGIN_NEEDED = "isLoginNeeded";

  @BindView(R.id.vp_container)
  public ViewPager mVpContainer;

  @BindView(R.id.rg_indicator)
  public RadioGroup mRgIndicator;

  @BindArray(R.array.guiding_slogan)
  public String[] mSlogans;

  @BindArray(R.array.guiding_description)
  public String[] mDescriptions;

  /**
   * Filled once in initView. The pager adapter reads pages from this list by position, so the
   * list's order is the page order.
   */
  public List<GuidingActivity.GuidingFragment> mFragments = new ArrayList<>();

  // Accessor for app/listeners/GuidingPagerAdapter.
  public static List<GuidingActivity.GuidingFragment> getFragments(GuidingActivity activity) {
    return activity.mFragments;
  }

  public boolean loginNeeded;

  private void readLoginNeeded() {
    loginNeeded = getIntent().getBooleanExtra(EXTRA_LOGIN_NEEDED, true);
  }

  private void addPageListener() {
    mVpContainer.addOnPageChangeListener(new GuidingPageChangeListener(this));
  }

  private void initView() {
    // The page count is fixed at five, so both bound string arrays need at least five entries and
    // the indicator needs at least five children.
    for (int i = 0; i < 5; i++) {
      mFragments.add(GuidingFragment.newInstance(i, mSlogans[i], mDescriptions[i]));
    }
    mVpContainer.setAdapter(new GuidingPagerAdapter(this, getSupportFragmentManager()));
    mRgIndicator.check(mRgIndicator.getChildAt(0).getId());  //设置引导页指示标记
  }

  @Override
  public void onUriSelected(Uri uri) {
    // Only the exact URI sent by a page's button acts; any other URI is ignored and the screen
    // stays open.
    if (Uri.parse("uri://guiding/go").equals(uri)) {
      SPUtils.getInstance("userInfo").put("ifGuidingNeeded", false);
      if (loginNeeded) {
        ActivityUtils.startActivity(LoginActivity.class);
      } else {
        Intent intent = new Intent(this, MainActivity.class);
        // Forwards every extra this screen was started with, so incoming data reaches the main
        // screen. For example, with loginNeeded false, isLoginNeeded=false is passed along as
        // well.
        intent.putExtras(getIntent());
        ActivityUtils.startActivity(intent);
      }
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guiding);
    ButterKnife.bind(this);
    BarUtils.setStatusBarLightMode(this, true);
    // initView must follow bind because it reads the bound arrays and views.
    initView();
    addPageListener();
    readLoginNeeded();
  }

  @Override
  public void onBackPressed() {
    // back is disabled on the guide screens
  }

  /**
   * One guide page, built through newInstance so that its index and texts live in the arguments
   * bundle. Its host must implement UriCallback.
   */
  public static class GuidingFragment extends Fragment {

    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_SLOGAN = "slogan";
    public static final String DESCRIPTION = "description";

    @BindView(R.id.tv_slogan)
    public TextView mTvSlogan;

    @BindView(R.id.tv_description)
    public TextView mTvDescription;

    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;

    @BindView(R.id.btn_go)
    public Button mBtnGo;

    public int index;
    public String mSlogan;
    public String mDescription;
    public Unbinder mUnbinder;
    public UriCallback mListener;

    public GuidingFragment() {
    }

    private void readArguments() {
      // With no arguments, index stays 0 and the texts stay null, so the page shows as the first
      // page with empty text.
      if (getArguments() != null) {
        index = getArguments().getInt(EXTRA_INDEX);
        mSlogan = getArguments().getString(EXTRA_SLOGAN);
        mDescription = getArguments().getString(DESCRIPTION);
      }
    }

    public static GuidingActivity.GuidingFragment newInstance(int index, String slogan, String description) {
      GuidingFragment fragment = new GuidingFragment();
      Bundle args = new Bundle();
      args.putInt(EXTRA_INDEX, index);
      args.putString(EXTRA_SLOGAN, slogan);
      args.putString(DESCRIPTION, description);
      fragment.setArguments(args);
      return fragment;
    }

    private void initView() {
      mTvSlogan.setText(mSlogan);
      mTvDescription.setText(mDescription);
      switch (index) {
        case 0:
          mIvIcon.setImageResource(R.drawable.ic_guiding0);
          break;
        case 1:
          mIvIcon.setImageResource(R.drawable.ic_guiding1);
          break;
        case 2:
          mIvIcon.setImageResource(R.drawable.ic_guiding2);
          break;
        case 3:
          mIvIcon.setImageResource(R.drawable.ic_guiding3);
          break;
        case 4:
          if ("samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            mIvIcon.setImageResource(R.drawable.ic_guiding4_samsung);
          } else {
            mIvIcon.setImageResource(R.drawable.ic_guiding4);
          }
          break;
      }

      //让最后一个引导页显示按钮
      mBtnGo.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(Context context) {
      super.onAttach(context);
      // Attaching to a host that is not a UriCallback fails at once rather than losing the button
      // press later.
      if (context instanceof UriCallback) {
        mListener = (UriCallback) context;
      } else {
        throw new RuntimeException(
            context.toString() + " must implement OnFragmentInteractionListener");
      }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_guiding, container, false);
      // Binding comes first and the arguments are read before initView, because initView writes
      // the arguments into the bound views.
      mUnbinder = ButterKnife.bind(this, view);
      readArguments();
      initView();
      return view;
    }

    @Override
    public void onDestroyView() {
      super.onDestroyView();
      // Clears the bound view fields when the view goes away. If the fragment later gets a new
      // view, onCreateView binds it again.
      mUnbinder.unbind();
    }

    @OnClick(R.id.btn_go)
    public void onViewClicked() {
      if (mListener != null) {
        mListener.onUriSelected(Uri.parse("uri://guiding/go"));
      }
    }
  }

  private class GuidingPageChangeListener implements ViewPager.OnPageChangeListener {

    GuidingPageChangeListener(GuidingActivity guidingActivity) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
      // Checks the indicator child at the same position as the page, which unchecks the others in
      // the group. For example, selecting page 2 checks the third radio button.
      mRgIndicator.check(mRgIndicator.getChildAt(position).getId());
    }
  }

  private class GuidingPagerAdapter extends FragmentPagerAdapter {

    GuidingPagerAdapter(GuidingActivity guidingActivity, FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return mFragments.get(position);
    }

    @Override
    public int getCount() {
      return mFragments.size();
    }
  }
}
