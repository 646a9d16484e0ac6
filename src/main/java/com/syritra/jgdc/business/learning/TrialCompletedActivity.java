/*
 * Screen shown at the end of a trial. It shows the user's nickname, today's learning duration and
 * avatar from the "userInfo" preferences, then counts down five seconds before opening the
 * purchase page. The buy button, the buy text and the end of the countdown all call goBuy, which
 * closes this screen and starts payment. Each of the three records a click_try_finish_pay event,
 * with jump_type 2, 1 or 3, plus a per-book event. currentVocabularyId, read from preferences,
 * supplies the book id for the events and the page key for a non-default purchase type.
 */
package com.syritra.jgdc.business.learning;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.util.trace.sensor.SensorsUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import app.belrotix.BelroTixHelper;
import app.velterel.route.imageload.ImageLoader;
import app.analytics.EventTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TrialCompletedActivity extends BaseActivity {
    /**
     * Preferences file holding the stored user profile and the current book.
     */
    public SPUtils userInfoStore = SPUtils.getInstance("userInfo");
    /**
     * Kept so onDestroy can stop the countdown if the screen closes before it ends.
     */
    public Disposable countDownDisposable;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.iv_avatar)
    public ImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_learned_time)
    public TextView mTvLearnedTime;
    @BindView(R.id.tv_learned_words)
    public TextView mTvLearnedWords;
    @BindView(R.id.tv_tip_count_down)
    public TextView mTvTipCountDown;
    public int currentVocabularyId;

    @Override
    public List<BaseRepo> getRepositories() {
        return new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trial_completed);
        ButterKnife.bind(this);
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // Transparent status bar in light mode; the toolbar margin keeps the toolbar below the
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        initView();
        bindToolbar();
        initData3();
        currentVocabularyId = userInfoStore.getInt("currentVocabularyId");
    }

    private void bindToolbar() {
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        mTvNickname.setText(userInfoStore.getString("nickName"));
        // Appending an empty string turns the stored int into text.
        mTvLearnedTime.setText(userInfoStore.getInt("todayLearningDuration") + "");
        mTvLearnedWords.setText("6");

        ImageLoader
            .with(this)
            .load(userInfoStore.getString("avatarUrl"))
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .circleCrop()
            .into(mIvAvatar);
        // Counts down from 5 to 0 each second, then opens the purchase page
        countDownDisposable =
            Observable.intervalRange(0L, 6, 0L, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // intervalRange emits counts 0 to 5, the first at once and then one per
                    // second, and the subscriber shows 5 minus each, so the tip reads 5 down to 0.
                    // This completion then runs once, about five seconds in, and jump_type 3
                    // records the automatic jump.
                    goBuy();
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("jump_type", 3);
                    SensorsUtils.track("click_try_finish_pay", properties);
                    EventTracker.getInstance().trackEventWithProperty("click_enter_pay_try_learn_end_auto_v1","book_id",""+currentVocabularyId);
                })
                .subscribe(count -> mTvTipCountDown.setText(
                        String.format(getString(R.string.tip_going_to_buy), 5L - count)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only a countdown that is still running, so goBuy cannot fire after the screen
        // is destroyed.
        if (null != countDownDisposable && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
    }

    @OnClick({R.id.tv_go_buy, R.id.btn_go_buy})
    public void onViewClicked(View view) {
        // Payment starts before the event is recorded, for either view; jump_type 2 marks the
        // button and 1 marks the text.
        goBuy();
        HashMap<String, Object> properties = new HashMap<>();
        switch (view.getId()) {
            case R.id.btn_go_buy:
                properties.put("jump_type", 2);
                SensorsUtils.track("click_try_finish_pay", properties);
                EventTracker.getInstance().trackEventWithProperty("click_enter_pay_try_learn_end_v1","book_id",""+currentVocabularyId);
                break;
            case R.id.tv_go_buy:
                properties.put("jump_type", 1);
                SensorsUtils.track("click_try_finish_pay", properties);
                EventTracker.getInstance().trackEventWithProperty("click_enter_pay_try_learn_end_left_v1","book_id",""+currentVocabularyId);
                break;
        }
    }

    private void goBuy() {
        // finish only requests closing; the method goes on to start payment from this activity.
        finish();
        Log.e("BelroTixHelper", "试学完成页面  goBuy");
        // The purchase type comes from the launching intent and defaults to 1 when absent.
        int purchaseType = getIntent().getIntExtra("purchaseType", 1);
        int pageKey;
        // Example: purchaseType 2 with currentVocabularyId 12 gives pageKey 12, while type 1 or no
        // extra uses the fixed key 9999999.
        if (purchaseType != 1) {
            pageKey = currentVocabularyId;
        } else {
            pageKey = 9999999;
        }
        // The page key is passed both as an int and as its string form.
        BelroTixHelper.startPayByPageKey(this, pageKey, null, "", "", pageKey + "");
    }

    private void initData3() {

    }
}
