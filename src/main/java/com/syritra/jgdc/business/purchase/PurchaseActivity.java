/*
 * Shows a purchase screen that, for TYPE_GAME, loads a web page beside monthly and half-yearly buy
 * buttons, and for any other type shows a list of book images with one buy button. onCreate reads
 * the intent extras and decides hasMembership. It then lays out the views and loads the book list,
 * either from a LearningManager cache or through userRepo. Last, it logs an access record. Buy
 * buttons send prepay requests through userRepo; results come back through static methods that
 * take the activity explicitly and forward to private handlers, which report CPS order stats or
 * show the outcome and close the screen.
 */
package com.syritra.jgdc.business.purchase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.FixedPreloadSizeProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.data.bean.BookBean;
import com.syritra.jgdc.data.http.response.BookListResponse;
import com.syritra.jgdc.data.http.response.PrepayResponse;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.trace.sensor.SensorsUtils;

import app.net.http.UserAgentInterceptor;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import app.dialog2.CommonDialog;
import app.velterel.route.imageload.ImageLoader;
import app.purchase.BookListCallback;
import app.purchase.PrepayCallback;
import app.purchase.PrepayWithTypeCallback;
import app.purchase.PurchaseImageLoader;
import vocabulary.LearningManager;
import app.common2.AliLogManager;
import app.common2.ChannelHelper;
import app.common2.JsonUtils;
import app.web.agent.UserAgentWebSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class PurchaseActivity extends BaseActivity {

    /**
     * Purchase modes read from PURCHASE_TYPE_KEY: TYPE_GAME, the default when the extra is absent,
     * shows the web layout, any other value shows the book-image layout, and TYPE_BOOK also forces
     * hasMembership to true.
     */
    public static final int TYPE_GAME = 1;
    public static final int TYPE_BOOK_GAME = 2;
    public static final int TYPE_BOOK = 3;
    public static final String BOOK_ID_KEY = "bookId";
    public static final String BOOK_NAME_KEY = "bookName";
    public static final String BOOK_PRICE_KEY = "bookPrice";
    public static final String AUTO_SELECT_BOOK_ID_KEY = "autoSelectBookID";
    public static final String CPS_KEY = "cps";
    public static final String PURCHASE_TYPE_KEY = "purchaseType";

    @BindView(R.id.cl_container)
    public ConstraintLayout mClContainer;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_tip)
    public TextView mTvTip;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;

    @BindView(R.id.tv_monthly_game)
    public TextView mTvMonthlyGame;
    @BindView(R.id.tv_tip_monthly_game)
    public TextView mTvTipMonthlyGame;
    @BindView(R.id.btn_buy_monthly)
    public Button mBtnBuyMonthly;
    @BindView(R.id.tv_half_yearly_game)
    public TextView mTvHalfYearlyGame;
    @BindView(R.id.tv_tip_half_yearly_game)
    public TextView mTvTipYearlyGame;
    @BindView(R.id.btn_buy_yearly)
    public Button mBtnBuyYearly;

    @BindView(R.id.cl_games)
    public ConstraintLayout mClGames;

    @BindView(R.id.btn_buy_books)
    public Button mBtnBuyBooks;
    @BindView(R.id.ll_book)
    public LinearLayout mLlBook;

    @BindView(R.id.fl_web_container)
    public FrameLayout mFlWebContainer;//专门用来存放webview

    /**
     * Created only in setupWebView, so it stays null outside TYPE_GAME; onBackPressed and
     * onDestroy check for null before using it.
     */
    public AgentWeb mAgentWeb;

    public final UserRepo userRepo = new UserRepo();

    /**
     * Built in initView with no data; applyBookList later hands it the profiles list.
     */
    public ImageAdapter mAdapter;
    /**
     * Image URLs shown in the list, one per row; applyBookList replaces it with the list taken
     * from the response for the current mode.
     */
    public List<String> profiles = new ArrayList<>();

    /**
     * Read from BOOK_ID_KEY, 0 when absent; selects the book's images and price and is sent with
     * the book prepay.
     */
    public int bookId;
    public int purchaseType;
    /**
     * Only set in the book layout, from BOOK_PRICE_KEY with 0 as default.
     */
    public double bookPrice;
    /**
     * True when the stored user status is 3 or the mode is TYPE_BOOK; decides whether the price
     * tip is shown and whether the book purchase bundles a membership.
     */
    public boolean hasMembership;
    /**
     * Set last in onCreate from CPS_KEY and may be null; payWithPrepay skips reporting when it is
     * empty.
     */
    public String cps;//from

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        // Binding must come before initView, which reads every bound view.
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this, true);

        // Book id defaults to 0 and mode to TYPE_GAME when the intent lacks the extras.
        bookId = getIntent().getIntExtra(BOOK_ID_KEY, 0);
        purchaseType = getIntent().getIntExtra(PURCHASE_TYPE_KEY, TYPE_GAME);
        // Computed before initView because the layout, the button price and later payBook all
        // branch on it.
        hasMembership = SPUtils.getInstance("userInfo").getInt("userStatusIgnoringExp") == 3 || purchaseType == TYPE_BOOK;

        initView();
        setupListeners();
        // initView has already created mAdapter, which applyBookList needs even when the list
        // comes straight from the cache inside this call.
        loadBookList();
        setupTrackingParams();
    }

    private void setupListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Glide preloader: while scrolling it requests images for up to 6 items ahead at screen
        // width by 768 pixels, with PurchaseImageLoader supplying the requests.
        mRvContent.addOnScrollListener(new RecyclerViewPreloader<>(
                this,
                new PurchaseImageLoader(this),
                new FixedPreloadSizeProvider(ScreenUtils.getScreenWidth(), 768),
                6));
    }

    /**
     * Sends one access log entry: user id from preferences, a fixed path, a user agent string,
     * and, only when a CPS value came in the intent, a one-entry JSON object holding it under
     * CPS_KEY.
     */
    private void setupTrackingParams() {
        cps = getIntent().getStringExtra(CPS_KEY);
        Map<String, String> params = new HashMap<>();
        params.put("uid", "" + SPUtils.getInstance("userInfo").getInt("userId"));
        params.put("path", "/goods");
        // The channel, the fixed number and the version string passed here make up the user agent
        // that is logged.
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(ChannelHelper.getChannel(), 41, "2.5.6");
        String userAgent = userAgentInterceptor.getUserAgent();
        params.put("__userAgent__", userAgent);
        if (!TextUtils.isEmpty(cps)) {
            params.put("params", JsonUtils.toSingleEntryJson(CPS_KEY, cps));
        }
        AliLogManager.getInstance().logAccess(params);
    }

    /**
     * These static accessors take the activity as a parameter so code holding only an activity
     * reference can read its state; getProfiles returns the field's own list, not a copy.
     */
    public static UserRepo getUserRepo(PurchaseActivity activity) {
        return activity.userRepo;
    }

    public static List getProfiles(PurchaseActivity activity) {
        return activity.profiles;
    }

    public static int getBookId(PurchaseActivity activity) {
        return activity.bookId;
    }

    public static int getPurchaseType(PurchaseActivity activity) {
        return activity.purchaseType;
    }

    public static boolean hasMembership(PurchaseActivity activity) {
        return activity.hasMembership;
    }


    private void initView() {
        if (purchaseType == TYPE_GAME) {
            mClGames.setVisibility(View.VISIBLE);
            mLlBook.setVisibility(View.GONE);

            // Each resource must contain the #split# marker: part 0 is appended plain and part 1
            // bold, and a string without the marker fails when index 1 is read.
            String[] tip = getString(R.string.tip_half_yearly_game).split("#split#");
            String[] monthlyTip = getString(R.string.tip_monthly_game).split("#split#");

            mTvHalfYearlyGame.setText(R.string.half_yearly_game_price);
            mTvTipMonthlyGame.setText(
                    new SpanUtils()
                            .append(monthlyTip[0])
                            .append(monthlyTip[1])
                            .setBold()
                            .create());
            mTvTipYearlyGame.setText(
                    new SpanUtils()
                            .append(tip[0])
                            .append(tip[1])
                            .setBold()
                            .create());

            setupWebView();
        } else {
            mRvContent.setVisibility(View.VISIBLE);
            mFlWebContainer.setVisibility(View.GONE);

            bookPrice = getIntent().getDoubleExtra(BOOK_PRICE_KEY, 0);

            mClGames.setVisibility(View.GONE);
            mLlBook.setVisibility(View.VISIBLE);

            // Clones the container's current constraints, edits them and applies them back in one
            // step, so the list's edges follow whichever views are visible.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mClContainer);
            // With the tip hidden, the list is pinned directly below the toolbar; otherwise its
            // top constraint stays as cloned.
            if (hasMembership) {
                mTvTip.setVisibility(View.GONE);
                constraintSet.connect(mRvContent.getId(), ConstraintSet.TOP, mToolbar.getId(), ConstraintSet.BOTTOM);
            } else {
                mTvTip.setVisibility(View.VISIBLE);
                mTvTip.setText(
                        new SpanUtils()
                                .append(String.format(getString(R.string.tip_price_including), bookPrice))
                                .setForegroundColor(getResources().getColor(R.color.colorAccentDark))
                                .append(getString(R.string.tip_please_check_rules_long))
                                .create());
            }
            // In both cases the list ends where the book buy bar starts.
            constraintSet.connect(mRvContent.getId(), ConstraintSet.BOTTOM, mLlBook.getId(), ConstraintSet.TOP);
            constraintSet.applyTo(mClContainer);

            // Without membership, 99 is added to the shown price, e.g. a bookPrice of 49.9 shows
            // 148.9; applyBookList may later overwrite this text with prices from the response.
            double totalPrice = bookPrice;
            if (!hasMembership) {
                totalPrice = totalPrice + 99;
            }
            mBtnBuyBooks.setText(String.format(getString(R.string.price_buy), totalPrice));
        }

        // Created empty in both modes; rows appear once applyBookList supplies profiles.
        mAdapter = new ImageAdapter(null);

        mRvContent.setAdapter(mAdapter);
    }

    /**
     * Swaps the list out for the web container and loads a fixed page into a full-size web view
     * with a default progress bar, strict security checking and interception of unknown URLs.
     */
    private void setupWebView() {
        mRvContent.setVisibility(View.GONE);
        mFlWebContainer.setVisibility(View.VISIBLE);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mFlWebContainer, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor("#43C6AC"), 2)
                .setAgentWebWebSettings(new UserAgentWebSettings())
                .setWebViewClient(new WebViewClient())
                .setWebChromeClient(new WebChromeClient())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new AgentWebUIControllerImplBase())
                .interceptUnkownUrl() // 拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go("https://mall-h5.example/mall?pageKey=fyf35nOG"); //加载web资源
        // Turns off the overscroll effect on the page's web view.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }


    /**
     * Nothing to load in TYPE_GAME. Otherwise a response cached in LearningManager is applied at
     * once; if there is none, a loading indicator is shown and userRepo fetches the list with a
     * BookListCallback holding this activity.
     */
    private void loadBookList() {
        if (purchaseType == TYPE_GAME) {
            return;
        }
        BookListResponse bookListResponse = LearningManager.getInstance().getBookListResponse();
        if (bookListResponse != null) {
            applyBookList(bookListResponse);
        } else {
            showLoading();
            userRepo.getBookList(new BookListCallback(this));
        }
    }

    /**
     * Static entry point taking the activity explicitly; forwards the response to that activity's
     * applyBookList.
     */
    public static void onBookListLoaded(PurchaseActivity activity, BookListResponse response) {
        activity.applyBookList(response);
    }

    /**
     * Picks the image list and, in the book modes, the button price from the response according to
     * purchaseType, then gives the list to the adapter; a type matching no case leaves profiles as
     * it was.
     */
    private void applyBookList(BookListResponse response) {
        switch (purchaseType) {
            case TYPE_GAME:
                profiles = response.getGameProfile();
                break;

            case TYPE_BOOK_GAME:
                profiles = response.getBookGameProfileById(bookId);

                // Replaces the tip text with the book price from the response but does not change
                // its visibility, so a member still does not see it.
                mTvTip.setText(
                        new SpanUtils()
                                .append(String.format(getString(R.string.tip_price_including), response.getBookById(bookId).getPrice()))
                                .setForegroundColor(getResources().getColor(R.color.colorAccentDark))
                                .append(getString(R.string.tip_please_check_rules_long))
                                .create());

                // Bundle price is the response's game price plus the book price, e.g. 30 + 49.9
                // shows 79.9, replacing the figure set in initView.
                mBtnBuyBooks.setText(String.format(getString(R.string.price_buy), response.getGamePrice() + response.getBookById(bookId).getPrice()));
                break;

            case TYPE_BOOK:
                profiles = response.getBookProfileById(bookId);

                // Book-only price; in this mode hasMembership is always true, so no add-on is
                // included.
                mBtnBuyBooks.setText(String.format(getString(R.string.price_buy), response.getBookById(bookId).getPrice()));
                break;
        }
        mAdapter.setNewData(profiles);
    }

    /**
     * Binds each profile URL to one image view inflated from item_image_purchase.
     */
    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImageAdapter(@Nullable List<String> data) {
            super(R.layout.item_image_purchase, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String url) {
            ImageView image = helper.getView(R.id.iv_image);
            // Loads the URL as a bitmap, showing a quarter-size thumbnail first, center-cropped;
            // it bypasses the memory cache but keeps both source and transformed data on disk, so
            // rows scrolled back into view load from disk.
            ImageLoader.with(PurchaseActivity.this).asBitmap()
                    .load(url)
                    .thumbnail(0.25f)
                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(image);
        }

        @Override
        public void onViewRecycled(@NonNull BaseViewHolder holder) {
            super.onViewRecycled(holder);
        }
    }

    /**
     * Returns a new list whose only entry is userRepo.
     */
    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> repositories = new ArrayList<>();
        repositories.add(userRepo);
        return repositories;
    }

    /**
     * Maps the monthly and yearly buttons to membership positions 1 and 2 and the book button to a
     * purchase of bookId.
     */
    @OnClick({R.id.btn_buy_monthly, R.id.btn_buy_yearly, R.id.btn_buy_books})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy_monthly:
                payMembership(1);
                break;

            case R.id.btn_buy_yearly:
                payMembership(2);
                break;

            case R.id.btn_buy_books:
                payBook(bookId);
                break;
        }
    }

    /**
     * Tracks the click with the position as duju_type, then requests a prepay for that position;
     * the callback receives the position too.
     */
    private void payMembership(int position) {
        HashMap<String, Object> trackInfo = new HashMap<>();
        trackInfo.put("duju_type", position);
        SensorsUtils.track("click_now_pay", trackInfo);
        userRepo.appPrepay(position, new PrepayWithTypeCallback(this, position));
    }

    public static void onPrepayLoaded(PurchaseActivity activity, PrepayResponse prepayResponse) {
        activity.payWithPrepay(prepayResponse);
    }

    /**
     * Acts only when the screen was opened with a CPS value; cps must then parse as a decimal int,
     * or parseInt throws NumberFormatException.
     */
    private void payWithPrepay(PrepayResponse prepayResponse) {
        if (TextUtils.isEmpty(cps)) {
            return;
        }
        userRepo.reportCpsOrderStat(prepayResponse.getOrderId(), Integer.parseInt(cps), null);
    }

    /**
     * duju_type is 3 for members and 4 otherwise. A member sends a null membership argument and
     * buys the book alone; a non-member sends 1 so the membership is bought with the book,
     * matching the price initView showed.
     */
    private void payBook(int bookId) {
        HashMap<String, Object> trackInfo = new HashMap<>();
        trackInfo.put("duju_type", hasMembership ? 3 : 4);
        SensorsUtils.track("click_now_pay", trackInfo);

        Integer membershipYearly = null;
        if (!hasMembership) {
            //一起买
            membershipYearly = 1;
        }
        userRepo.appPrepay(membershipYearly, bookId, new PrepayCallback(this));
    }

    /**
     * Static entry point; forwards the purchase outcome to the activity's private handler.
     */
    public static void onPurchaseResult(PurchaseActivity activity, boolean success) {
        activity.showPurchaseResult(success);
    }

    private void showPurchaseResult(boolean success) {
        // On failure it opens H5Activity with a fixed page, sets RESULT_OK and closes at once.
        if (!success) {
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("url", "https://news-static.example/news.html?key=202109-kccbwqFZgOqF");
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
            return;
        }

        //书籍购买
        BookBean book = LearningManager.getInstance().getBookById(bookId);
        // On success it looks up the book by bookId and names it in a confirmation dialog; the
        // result is set and the screen closes only when that dialog is dismissed.
        CommonDialog dialog = new CommonDialog(this)
                .setStyle(2)
                .setIcon(R.drawable.ic_warning_success)
                .setTitleText(R.string.tip_buy_book_success1)
                .setContentText(String.format(getString(R.string.tip_buy_book_success2), book.getName()))
                .setPositiveText(R.string.confirm);
        dialog.show();

        dialog.setOnDismissListener(dialogInterface -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * Back first walks the web page's history while there is a web view that can go back, and only
     * then closes the activity; the toolbar's navigation icon routes here too.
     */
    @Override
    public void onBackPressed() {
        if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.back();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The web view exists only in TYPE_GAME, so its lifecycle destroy runs only when mAgentWeb was
     * created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }
}
