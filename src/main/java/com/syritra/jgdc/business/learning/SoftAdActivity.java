/*
 * Shows a fixed promotional web page in an embedded browser, with a title taken from the launching
 * intent, and starts a payment flow from a buy button. onCreate inflates the layout, binds views
 * and reads the "title" extra. init then builds the AgentWeb instance inside the container and
 * loads mUrl. Only after that is the toolbar's navigation wired to onBackPressed. Back presses
 * step through the web history before leaving the activity, and onDestroy hands browser teardown
 * to AgentWeb's lifecycle.
 */
package com.syritra.jgdc.business.learning;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.data.repository.BaseRepo;

import app.learning.callback.SoftAdPayCallback;
import app.belrotix.BelroTixHelper;
import app.web.agent.UserAgentWebSettings;
import app.analytics.EventTracker;
import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class SoftAdActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public Toolbar mTitleBar;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;

    /**
     * Created in init only when mUrl is non-empty, so it stays null otherwise; onDestroy checks it
     * before teardown.
     */
    public AgentWeb mAgentWeb;
    /**
     * Address loaded by init; an empty value skips building the browser altogether.
     */
    public String mUrl = "https://oss-public.wordapp.example/app-banner-article/promo-activity.html";
    /**
     * Set from the "title" intent extra in onCreate before init runs; when null or empty, the
     * title view keeps whatever text the layout gives it.
     */
    public String mTitle;

    private void setupNavigation(){
        mTitleBar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void init(){

        if (!TextUtils.isEmpty(mTitle)){
            mTvTitle.setText(mTitle);
        }

        if (!TextUtils.isEmpty(mUrl)){
            // Fills mFlContainer in both directions (-1 is MATCH_PARENT), shows a default progress
            // indicator in the given colour with a height of 2, applies strict security checks and
            // intercepts unknown URLs; ready().go then starts loading mUrl.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent( mFlContainer, new FrameLayout.LayoutParams(-1,-1))
                    .useDefaultIndicator(Color.parseColor("#43C6AC"),2)
                    .setAgentWebWebSettings(new UserAgentWebSettings())
                    .setWebViewClient(new WebViewClient())
                    .setWebChromeClient(new WebChromeClient())
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setAgentWebUIController(new AgentWebUIControllerImplBase())
                    .interceptUnkownUrl()
                    .createAgentWeb()
                    .ready()
                    .go(mUrl);
            // The WebView exists only after createAgentWeb, so this call must follow the builder
            // chain; it turns off the overscroll effect.
            mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

    }

    @Override
    public List<BaseRepo> getRepositories() {
        return new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        // While the web view has earlier pages, back goes to the previous page; only on the first
        // page does the default handling close the activity.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()){
            mAgentWeb.back();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soft_ad);
        // Binding must come before init and setupNavigation, which dereference mTvTitle,
        // mFlContainer and mTitleBar.
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this,true);
        mTitle = getIntent().getStringExtra("title");
        init();
        setupNavigation();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mAgentWeb != null){
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_go_buy)
    public void onViewClicked() {
        // The click event is recorded before the payment starts; the pay callback is given this
        // activity.
        EventTracker.getInstance().track("click_enter_pay_soft_ad_v1");
        Log.e("BelroTixHelper", "软文页 btn_go_buy  " );
        BelroTixHelper.startPayWithCallback(SoftAdActivity.this, 9999999, new SoftAdPayCallback(this));
    }
}
