/*
 * start and open pass no title and menu 0, and startWithMenu packs URL, title and menu into the
 * intent. onCreate binds the views, applies the title and menu, builds an AgentWeb inside the
 * container and loads the URL, then adds the JavaScript bridge. Both web clients wrap one shared
 * H5WebChromeClient. Pause, resume and destroy are forwarded to AgentWeb's web lifecycle. Back
 * first steps through the page's history.
 */
package com.syritra.jgdc.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.util.h5.JavaScriptInterface;

import java.util.ArrayList;
import java.util.List;

import app.listeners.H5WebChromeClient;
import app.web.agent.UserAgentWebSettings;
import app.web.agent.WebChromeCallbackClient;
import app.web.agent.WebViewCallbackClient;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows a web page with the app's title bar and the "nativeJSBridge" JavaScript bridge. A given
 * title wins over the page's own; a menu resource, when given, fills the title bar's menu.
 */
public class H5Activity extends BaseActivity {

    /**
     * Intent extra keys read back in onCreate.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MENU = "menu";

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.title_bar)
    public Toolbar mTitleBar;

    @BindView(R.id.amv_menu)
    public ActionMenuView mAmvMenu;

    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;

    public AgentWeb mAgentWeb;
    public String mTitle;

    /**
     * No title and menu 0, so the title bar starts empty and no menu is inflated.
     */
    public static void start(Context context, String url) {
        startWithMenu(context, url, null, 0);
    }

    public static void open(Context context, String url) {
        start(context, url);
    }

    public static void startWithMenu(Context context, String url, String title, int menuRes) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MENU, menuRes);
        // Starting an activity from a non-Activity context, such as the Application, needs
        // FLAG_ACTIVITY_NEW_TASK or the platform refuses it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String getTitleOf(H5Activity activity) {
        return activity.mTitle;
    }

    @Override
    public List<BaseRepo> getRepositories() {
        return new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);
        // A missing title extra gives null, which leaves the title view empty.
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mTvTitle.setText(mTitle);
        mTitleBar.setNavigationOnClickListener(v -> onBackPressed());
        int menuRes = getIntent().getIntExtra(EXTRA_MENU, 0);
        // 0 means no menu.
        if (menuRes != 0) {
            getMenuInflater().inflate(menuRes, mAmvMenu.getMenu());
        }

        // One callback object receives events from both the view client and the chrome client.
        H5WebChromeClient callback = new H5WebChromeClient(this);
        // -1 is MATCH_PARENT, so the web view fills the container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mFlContainer, new FrameLayout.LayoutParams(-1, -1))
                .setAgentWebWebSettings(new UserAgentWebSettings())
                .setWebViewClient(new WebViewCallbackClient(callback))
                .setWebChromeClient(new WebChromeCallbackClient(callback))
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(EXTRA_URL));
        // The bridge gets the AgentWeb and this activity's fragment manager.
        mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(
                new JavaScriptInterface(mAgentWeb, getSupportFragmentManager()), JavaScriptInterface.JSBridge);
    }

    @Override
    public void onBackPressed() {
        // Goes back in the page's history first; leaves only when there is none.
        if (mAgentWeb == null || !mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own onPause runs.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The web view resumes before the activity's own onResume runs.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The web view is released before the activity is torn down.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
