/*
 * Spelling-practice settings screen with five on/off switches and a choice of three input modes,
 * shown as selectable sample rows. initView reads the starting values from the userInfo
 * preferences. A user's switch flip or mode tap is sent to UserRepo with a callback object holding
 * this activity, and nothing here writes preferences. The selected mode box is tracked by
 * reference in mSelected. Turning spelling off goes through a confirmation dialog instead of the
 * repository. initView runs before initListeners, so its setChecked calls happen before this
 * activity is registered as the switches' listener.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.me.widget.SwitchItem;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import app.dialog2.CommonDialog;
import app.me.callback.SpellingSettingsSwitchListener;
import app.me.callback.SpellingSwitchResultCallback;
import app.me.callback.SwitchSettingCallback;
import app.me.callback.SpellingSwitchStringCallback;
import app.me.callback.SpellingVisibilityCallback;
import app.me.callback.SpellingSwitchToggleCallback;
import app.me.callback.SpellingResetCallback;

import java.util.ArrayList;
import java.util.List;

public class SpellingSettingsActivity extends BaseActivity implements SwitchItem.OnCheckedChangeListener {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    //-----------------------------
    @BindView(R.id.switch_remember_sentence)
    public SwitchItem mSwitchRememberSentence;
    @BindView(R.id.switch_jg_video)
    public SwitchItem mSwitchJGVideo;
    @BindView(R.id.switch_img)
    public SwitchItem mSwitchImg;
    @BindView(R.id.switch_spelling)
    public SwitchItem mSwitchSpelling;
    @BindView(R.id.switch_sound_effect)
    public SwitchItem mSwitchSoundEffect;
    //---------------------------------
    @BindView(R.id.cb_character)
    public ImageView mCbCharacter;
    @BindView(R.id.cb_garble)
    public ImageView mCbGarble;
    @BindView(R.id.cb_keyboard)
    public ImageView mCbKeyboard;
    //----------------------------------
    @BindView(R.id.ll_container_garble)
    public LinearLayout mLlContainerGarble;
    @BindView(R.id.ll_container_character)
    public LinearLayout mLlContainerCharacter;
    //---------------------------------
    @BindView(R.id.tv_garble)
    public TextView mTvGarble;
    @BindView(R.id.tv_character)
    public TextView mTvCharacter;
    @BindView(R.id.tv_keyboard)
    public TextView mTvKeyboard;
    //---------------------------------
    @BindView(R.id.cl_container_garble)
    public ConstraintLayout mClContainerGarble;
    @BindView(R.id.cl_container_character)
    public ConstraintLayout mClContainerCharacter;
    @BindView(R.id.cl_container_keyboard)
    public ConstraintLayout mClContainerKeyboard;

    /**
     * Created at field initialization, so it is ready for initView during onCreate; this screen
     * only reads from it.
     */
    public final SPUtils sharedPrefs = SPUtils.getInstance("userInfo");
    public final UserRepo userRepo = new UserRepo();

    /**
     * Holds whichever of the three mode boxes is selected; onViewClicked compares it by reference.
     */
    public ImageView mSelected;
    /**
     * Built with setCancelable2(false) and a listener holding this activity; shown only when the
     * user turns spelling off.
     */
    public CommonDialog mConfirmDialog;

    private void initListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mSwitchRememberSentence.setOnCheckedChangeListener(this);
        mSwitchJGVideo.setOnCheckedChangeListener(this);
        mSwitchImg.setOnCheckedChangeListener(this);
        mSwitchSpelling.setOnCheckedChangeListener(this);
        mSwitchSoundEffect.setOnCheckedChangeListener(this);
    }

    private void initView() {
        // Every switch flag defaults to true when absent, except the video switch visibility,
        // which is read without a default and stays hidden unless stored as true.
        mSwitchRememberSentence.setChecked(sharedPrefs.getBoolean("rememberingSentenceEnabled", true));
        mSwitchJGVideo.setChecked(sharedPrefs.getBoolean("jgWordVideoEnabled", true));
        mSwitchJGVideo.setVisibility(sharedPrefs.getBoolean("jgWordVideoSwitchVisibility") ? View.VISIBLE : View.GONE);
        mSwitchImg.setChecked(sharedPrefs.getBoolean("learningImage", true));
        mSwitchSpelling.setChecked(sharedPrefs.getBoolean("spellingEnabled", true));
        mSwitchSoundEffect.setChecked(sharedPrefs.getBoolean("spellingSound", true));

        // Keyboard mode wins when its flag is true or unset; garble is checked next, also
        // defaulting to true; character mode is chosen only when both stored flags are false, for
        // example keyboard=false and garble=false.
        if (sharedPrefs.getBoolean("spellingKeyboard", true)) {
            mSelected = mCbKeyboard;
            mSelected.setBackgroundResource(R.drawable.ic_selected);
            mCbCharacter.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
            mCbGarble.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
        } else if (sharedPrefs.getBoolean("spellingGarble", true)) {
            mSelected = mCbGarble;
            mSelected.setBackgroundResource(R.drawable.ic_selected);
            mCbCharacter.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
            mCbKeyboard.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
        } else {
            mSelected = mCbCharacter;
            mSelected.setBackgroundResource(R.drawable.ic_selected);
            mCbGarble.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
            mCbKeyboard.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
        }
        // The three mode rows are visible only if the spelling switch reads checked at this point.
        mClContainerCharacter.setVisibility(mSwitchSpelling.isChecked() ? View.VISIBLE : View.GONE);
        mClContainerGarble.setVisibility(mSwitchSpelling.isChecked() ? View.VISIBLE : View.GONE);
        mClContainerKeyboard.setVisibility(mSwitchSpelling.isChecked() ? View.VISIBLE : View.GONE);

        // Each resource must contain the #split# marker at least once, since index 1 is read from
        // every split below.
        String[] split = getString(R.string.spelling_characters).split("#split#");
        String[] split2 = getString(R.string.spelling_garble).split("#split#");
        String[] split3 = getString(R.string.spelling_keyboard).split("#split#");
        int color = getResources().getColor(R.color.color4A4A4A);

        // Only the second part gets the 15sp size and the color, because SpanUtils style setters
        // apply to the most recently appended text.
        CharSequence characterString = new SpanUtils()
                .append(split[0]).append(split[1])
                .setFontSize(15, true)
                .setForegroundColor(color)
                .create();
        mTvCharacter.setText(characterString);


        CharSequence garbleString = new SpanUtils()
                .append(split2[0]).append(split2[1])
                .setFontSize(15, true)
                .setForegroundColor(color)
                .create();
        mTvGarble.setText(garbleString);

        CharSequence keyboardString = new SpanUtils()
                .append(split3[0]).append(split3[1])
                .setFontSize(15, true)
                .setForegroundColor(color)
                .create();
        mTvKeyboard.setText(keyboardString);

        // Width available to a row of letter cells: the screen width minus a fixed 102dp.
        int lineItemWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(102);
        int itemWidth;

        // Shrink the letter cells when seven of them do not fit in one row
        if (ConvertUtils.dp2px(30) * 7 + ConvertUtils.dp2px(10) * 6 > lineItemWidth) {
            // Seven cells and six gaps must fit. For example, if ConvertUtils.dp2px(30) is 90, ConvertUtils.dp2px(10) is
            // 30 and lineItemWidth is 600, then 630 + 180 exceeds 600, so each cell is (600 − 180)
            // / 7 = 60.
            itemWidth = (lineItemWidth - ConvertUtils.dp2px(10) * 6) / 7;
        } else {
            itemWidth = ConvertUtils.dp2px(30);
        }

        // One params object is shared by every letter cell in both rows: square cells, centered,
        // each with a 10dp right gap.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);

        layoutParams.gravity = Gravity.CENTER;
        layoutParams.rightMargin = ConvertUtils.dp2px(10);

        // The character row gets five letters and the garble row seven, so the seven-cell width
        // check above sizes the cells to fit the longer row.
        char[] characters = "apple".toCharArray();
        for (char c : characters) {
            mLlContainerCharacter.addView(createLetterView(layoutParams, c));
        }
        char[] garble = "gcplepa".toCharArray();
        for (char c : garble) {
            mLlContainerGarble.addView(createLetterView(layoutParams, c));
        }

        mConfirmDialog = new CommonDialog(this)
                .setCancelable2(false)
                .setTitleText(R.string.content_disable_spelling)
                .setContent(R.string.tip_disable_spelling)
                .setPositiveText(R.string.confirm_close)
                .setNegativeText(R.string.let_me_think)
                .setListener(new SpellingSettingsSwitchListener(this));
    }

    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> repos = new ArrayList<>();
        repos.add(userRepo);
        return repos;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_settings);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);

        initView();
        initListeners();
        initExtra();
    }

    private void initExtra() {
    }

    /**
     * Each branch records the new box in mSelected before the repository calls and sends two
     * settings with one shared callback instance; this method changes no backgrounds.
     */
    @OnClick({R.id.cl_container_character, R.id.cl_container_garble, R.id.cl_container_keyboard})
    public void onViewClicked(View view) {
        SpellingResetCallback callback = new SpellingResetCallback(this);
        // Modes map to two flags: character sends characters true and garble false, garble sends
        // garble true and characters true, and keyboard sends both false.
        switch (view.getId()) {
            case R.id.cl_container_character:
                // Tapping the row that is already selected returns without any repository call.
                if (mSelected == mCbCharacter) {
                    return;
                }
                mSelected = mCbCharacter;
                userRepo.setInputThroughCharacters(true, callback);

                userRepo.setSpellingGarble(false, callback);
                break;
            case R.id.cl_container_garble:
                if (mSelected == mCbGarble) {
                    return;
                }
                mSelected = mCbGarble;
                userRepo.setSpellingGarble(true, callback);

                userRepo.setInputThroughCharacters(true, callback);
                break;
            case R.id.cl_container_keyboard:
                if (mSelected == mCbKeyboard) {
                    return;
                }
                mSelected = mCbKeyboard;
                userRepo.setInputThroughCharacters(false, callback);

                userRepo.setSpellingGarble(false, callback);
                break;
            default:
                break;
        }
    }

    @NonNull
    private TextView createLetterView(ViewGroup.MarginLayoutParams layoutParams, char c) {
        TextView textView = new TextView(this);
        textView.setText(String.valueOf(c));
        textView.setTextSize(17);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.color4A4A4A));
        textView.setBackgroundResource(R.drawable.bg_spelling_settings_sample);

        return textView;
    }

    @Override
    public void onCheckedChanged(SwitchItem view, boolean isChecked, boolean isByUser) {
        // Ignores changes not made by the user, such as the initial setChecked calls in initView.
        if (!isByUser) {
            return;
        }

        switch (view.getId()) {
            case R.id.switch_remember_sentence:
                // Each switch sends its new state with its own callback class, which receives this
                // activity and the switch view.
                userRepo.setRememberingSentenceEnabled(isChecked, new SpellingSwitchResultCallback(this, view));
                break;
            case R.id.switch_jg_video:
                userRepo.setWordVideoEnabled(isChecked, new SwitchSettingCallback(this, view));
                break;
            case R.id.switch_img:
                userRepo.setLearningImage(isChecked, new SpellingSwitchStringCallback(this, view));
                break;
            case R.id.switch_spelling:
                // Turning spelling off makes no repository call here; it only shows the
                // confirmation dialog, whose listener receives the user's choice.
                if (!isChecked) {
                    mConfirmDialog.show();
                    return;
                }
                userRepo.setSpellingEnabled(true, new SpellingVisibilityCallback(this, view));
                break;
            case R.id.switch_sound_effect:
                userRepo.setSpellingSound(isChecked, new SpellingSwitchToggleCallback(this, view));
                break;
            default:
                break;
        }
    }
}
