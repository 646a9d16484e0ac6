/*
 * Shows a bottom sheet where the user sets learning and spelling options. The constructor reads
 * the stored values from the "userInfo" preferences into the switches and the three spelling-mode
 * rows, and builds the sample letter rows. After that, user changes go to UserRepo together with a
 * callback object that gets this dialog, and for switches also the switch. Those callbacks, in
 * another package, reach the private repo, the current selection and the listener through the
 * static getters. Turning spelling off does not save at once; it opens a confirmation dialog
 * first.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.NonNull;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.widget.SwitchItem;
import com.syritra.jgdc.data.repository.UserRepo;

import app.dialog2.CommonDialog;
import app.learning.callback2.SpellingSettingsListener;
import app.learning.callback2.SpellingSwitchCallback;
import app.learning.callback2.SpellingSwitchAltCallback;
import app.learning.callback2.SpellingSwitchErrorCallback;
import app.learning.callback2.SpellingSettingsShowCallback;
import app.learning.callback2.SpellingSettingsRevertCallback;
import app.learning.callback2.SpellingSettingsUpdateCallback;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;

/**
 * 拼写设置对话框
 */

public class SpellingSettingsDialog extends BottomSheetDialog implements View.OnClickListener, SwitchItem.OnCheckedChangeListener {
    /**
     * Public so the binding class can assign it. Set by ButterKnife.bind in init, so it is null
     * until then and null again after unbind.
     */
    @BindView(R.id.switch_remember_sentence)
    public SwitchItem mSwitchRememberSentence;
    
    @BindView(R.id.switch_jg_video)
    public SwitchItem mSwitchJGVideo;
    
    @BindView(R.id.switch_img)
    public SwitchItem mSwitchImg;
    
    @BindView(R.id.switch_spelling)
    public SwitchItem mSwitchSpelling;
    
    @BindView(R.id.tv_character)
    public TextView mTvCharacter;
    
    @BindView(R.id.ll_container_character)
    public LinearLayout mLlContainerCharacter;
    
    @BindView(R.id.cb_character)
    public ImageView mCbCharacter;
    
    @BindView(R.id.cl_container_character)
    public ConstraintLayout mClContainerCharacter;
    
    @BindView(R.id.tv_garble)
    public TextView mTvGarble;
    
    @BindView(R.id.ll_container_garble)
    public LinearLayout mLlContainerGarble;
    
    @BindView(R.id.cb_garble)
    public ImageView mCbGarble;
    
    @BindView(R.id.cl_container_garble)
    public ConstraintLayout mClContainerGarble;
    
    @BindView(R.id.tv_keyboard)
    public TextView mTvKeyboard;
    
    @BindView(R.id.cb_keyboard)
    public ImageView mCbKeyboard;
    
    @BindView(R.id.cl_container_keyboard)
    public ConstraintLayout mClContainerKeyboard;
    
    @BindView(R.id.switch_sound_effect)
    public SwitchItem mSwitchSoundEffect;
    
    private Unbinder unbinder;
    private UserRepo userRepo;
    /**
     * The check image of the spelling mode now chosen: mCbKeyboard, mCbGarble or mCbCharacter.
     * onViewClicked compares it by identity to ignore a tap on the mode already chosen.
     */
    private ImageView mSelected;
    /**
     * Read only in init to set up the starting state. Later changes are saved through userRepo,
     * not written here.
     */
    private final SPUtils preferences = SPUtils.getInstance("userInfo");
    /**
     * Not cancelable, so the user must answer it. Its listener gets this dialog and handles the
     * confirm or cancel answer.
     */
    private final CommonDialog mConfirmDialog;
    private OnChangeListener mListener;
    
    /**
     * Order matters: init binds the views and sets their starting values before initListeners
     * attaches listeners, so those setChecked calls send nothing to the repo. The confirmation
     * dialog is built last.
     */
    public SpellingSettingsDialog(@NonNull Context context, UserRepo userRepo) {
        super(context);
        this.userRepo = userRepo;
        init();
        initListeners();
        mConfirmDialog = new CommonDialog(context)
                .setCancelable2(false)
                .setTitleText(R.string.content_disable_spelling)
                .setContent(R.string.tip_disable_spelling)
                .setPositiveText(R.string.confirm_close)
                .setNegativeText(R.string.let_me_think)
                .setListener(new SpellingSettingsListener(this));
    }
    
    /**
     * Needs the fields bound in init. Every switch shares onCheckedChanged, which tells them apart
     * by view id.
     */
    private void initListeners() {
        mSwitchRememberSentence.setOnCheckedChangeListener(this);
        mSwitchJGVideo.setOnCheckedChangeListener(this);
        mSwitchImg.setOnCheckedChangeListener(this);
        mSwitchSpelling.setOnCheckedChangeListener(this);
        mSwitchSoundEffect.setOnCheckedChangeListener(this);
    }
    
    /**
     * Inflates without a parent because setContentView places the view inside the sheet.
     */
    private void init() {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_spelling_settings, null, false);
        setContentView(rootView);
        
        try {
            // A peek height equal to the screen height makes the sheet open fully instead of
            // half-way. If the bottom-sheet view can't be found, the NullPointerException is
            // logged and the default peek height stays.
            BottomSheetBehavior.from(getWindow().findViewById(R.id.design_bottom_sheet))
                    .setPeekHeight(ScreenUtils.getScreenHeight());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        
        // Binds with rootView as the source, so the fields can be used from here on.
        unbinder = ButterKnife.bind(this, rootView);
    
        mSwitchRememberSentence.setChecked(preferences.getBoolean("rememberingSentenceEnabled", true));
    
        mSwitchJGVideo.setChecked(preferences.getBoolean("jgWordVideoEnabled", true));
        // No default is given, so SPUtils returns false and the video switch stays hidden unless
        // the key was stored as true.
        mSwitchJGVideo.setVisibility(preferences.getBoolean("jgWordVideoSwitchVisibility") ? View.VISIBLE : View.GONE);
        
        mSwitchImg.setChecked(preferences.getBoolean("learningImage", true));
    
        mSwitchSpelling.setChecked(preferences.getBoolean("spellingEnabled", true));
        mSwitchSoundEffect.setChecked(preferences.getBoolean("spellingSound", true));
    
        // Picks the first mode in the order keyboard, garble, character. Both keys default to
        // true, so with nothing stored the keyboard is chosen. Character wins only when both keys
        // are stored false.
        if (preferences.getBoolean("spellingKeyboard", true)) {
            mSelected = mCbKeyboard;
            mCbKeyboard.setBackgroundResource(R.drawable.ic_selected);
            mCbCharacter.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
            mCbGarble.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
        } else if (preferences.getBoolean("spellingGarble", true)) {
            mSelected = mCbGarble;
            mCbGarble.setBackgroundResource(R.drawable.ic_selected);
            mCbCharacter.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
            mCbKeyboard.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
        } else {
            mSelected = mCbCharacter;
            mCbCharacter.setBackgroundResource(R.drawable.ic_selected);
            mCbGarble.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
            mCbKeyboard.setBackgroundResource(R.drawable.bg_spelling_setting_unchecked);
        }
        
        // The three mode rows appear only while spelling is on. This is the starting state only;
        // nothing in this file changes it later.
        mClContainerCharacter.setVisibility(mSwitchSpelling.isChecked() ? View.VISIBLE : View.GONE);
        mClContainerGarble.setVisibility(mSwitchSpelling.isChecked() ? View.VISIBLE : View.GONE);
        mClContainerKeyboard.setVisibility(mSwitchSpelling.isChecked() ? View.VISIBLE : View.GONE);
        
        // Each of these strings must contain "#split#". Otherwise the array has one element and
        // reading index 1 below throws ArrayIndexOutOfBoundsException.
        String[] s = getContext().getString(R.string.spelling_characters).split("#split#");
        String[] s1 = getContext().getString(R.string.spelling_garble).split("#split#");
        String[] s2 = getContext().getString(R.string.spelling_keyboard).split("#split#");
        int color = getContext().getResources().getColor(R.color.color4A4A4A);
    
        // In SpanUtils the style calls apply to the text appended last, so only the second part
        // gets the 15sp size and colour. The first part keeps the TextView's style.
        mTvCharacter.setText(new SpanUtils()
                .append(s[0])
                .append(s[1])
                .setFontSize(15, true)
                .setForegroundColor(color)
                .create());
    
        mTvGarble.setText(new SpanUtils()
                .append(s1[0])
                .append(s1[1])
                .setFontSize(15, true)
                .setForegroundColor(color)
                .create());
    
        mTvKeyboard.setText(new SpanUtils()
                .append(s2[0])
                .append(s2[1])
                .setFontSize(15, true)
                .setForegroundColor(color)
                .create());
    
        // Shrink the sample letter cells when seven of them with 10dp gaps don't fit the width
        int size = ConvertUtils.dp2px(30);
        // The 102dp taken off is the room left beside the letter row. For example, at 2 px per dp
        // on a 600px screen: 60px cells give 7*60 + 6*20 = 540 > 396. So size becomes (396 - 120)
        // / 7 = 39px, rounded down by integer division.
        int containerWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(102);
        int sizeTotal = size * 7 + ConvertUtils.dp2px(10) * 6;
        if (sizeTotal > containerWidth) {
            size = (containerWidth - ConvertUtils.dp2px(10) * 6) / 7;
        }
        
        // One LayoutParams object is shared by every letter cell. Changing it later changes all of
        // them. Every cell, the last one too, gets the 10dp right margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        params.rightMargin = ConvertUtils.dp2px(10);
        
        // The first row has five cells and the second has seven. The fit check above uses seven,
        // so both rows fit.
        char[] chars = "apple".toCharArray();
        for (char c : chars) {
            mLlContainerCharacter.addView(createCharView(params, c));
        }
    
        chars = "gcplepa".toCharArray();
        for (char c : chars) {
            mLlContainerGarble.addView(createCharView(params, c));
        }
    }
    
    /**
     * Dismisses for any view that has this dialog as its click listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }
    
    /**
     * Reached for taps on the two close buttons and the three mode rows. The binding class
     * registers those listeners.
     */
    @OnClick({R.id.btn_cancel,
                    R.id.btn_close,
                    R.id.cl_container_character,
                    R.id.cl_container_garble,
                    R.id.cl_container_keyboard})
    public void onViewClicked(View view) {
        // One callback object is shared by both repo calls a mode change makes. It gets this
        // dialog, so it can read the new mSelected.
        SpellingSettingsUpdateCallback sa = new SpellingSettingsUpdateCallback(this);
        switch (view.getId()) {
            case R.id.btn_close:
            case R.id.btn_cancel: dismiss(); break;
            
            case R.id.cl_container_character:
                // A tap on the mode already chosen sends nothing. mSelected changes before the
                // repo calls, so a second tap while they are still running is ignored too.
                if (mSelected == mCbCharacter)
                    return;
    
                mSelected = mCbCharacter;
                // Character mode: input through characters on, garble off.
                userRepo.setInputThroughCharacters(true, sa);
                userRepo.setSpellingGarble(false, sa);
                break;
            
            case R.id.cl_container_garble:
                if (mSelected == mCbGarble) return;
                mSelected = mCbGarble;
                // Garble mode: garble on and input through characters on as well. The two flags
                // differ from the character mode only in garble.
                userRepo.setSpellingGarble(true, sa);
                userRepo.setInputThroughCharacters(true, sa);
                break;
            
            case R.id.cl_container_keyboard:
                if (mSelected == mCbKeyboard) return;
                mSelected = mCbKeyboard;
                // Keyboard mode: both flags off.
                userRepo.setInputThroughCharacters(false, sa);
                userRepo.setSpellingGarble(false, sa);
                break;
        }
    }
    
    @NonNull
    private TextView createCharView(ViewGroup.MarginLayoutParams params, char aChar) {
        TextView charView = new TextView(getContext());
        charView.setText(String.valueOf(aChar));
        charView.setTextSize(17);
        charView.setLayoutParams(params);
        charView.setGravity(Gravity.CENTER);
        charView.setTextColor(getContext().getResources().getColor(R.color.color4A4A4A));
        charView.setBackgroundResource(R.drawable.bg_spelling_settings_sample);
        return charView;
    }
    
    @Override
    public void onCheckedChanged(SwitchItem view, boolean newVal, boolean byUser) {
        // Changes made in code, not by the user, are ignored. This lets the views be updated
        // without sending the value to the repo again.
        if (!byUser) return;
        int vid = view.getId();
        switch (vid) {
            case R.id.switch_remember_sentence:
                userRepo.setRememberingSentenceEnabled(newVal, new SpellingSwitchCallback(this, view));
                break;
    
            case R.id.switch_jg_video:
                userRepo.setWordVideoEnabled(newVal, new SpellingSwitchAltCallback(this, view));
                break;
    
            case R.id.switch_img:
                userRepo.setLearningImage(newVal, new SpellingSwitchErrorCallback(this, view));
                break;
    
            case R.id.switch_spelling:
                // Turning spelling off only shows the confirmation dialog. The switch already
                // shows off while the dialog is open. Turning it on saves at once.
                if (!newVal) {
                    mConfirmDialog.show();
                } else {
                    userRepo.setSpellingEnabled(true, new SpellingSettingsShowCallback(this, view));
                }
                break;
                
            case R.id.switch_sound_effect:
                userRepo.setSpellingSound(newVal, new SpellingSettingsRevertCallback(this, view));
        }
    }
    
    // For the callback classes beside this dialog
    public static UserRepo getRepo(SpellingSettingsDialog dialog) {
        return dialog.userRepo;
    }

    /**
     * May be any of the three check images. Callers compare it by identity, as onViewClicked does.
     */
    public static ImageView getSelected(SpellingSettingsDialog dialog) {
        return dialog.mSelected;
    }

    /**
     * Null until setListener is called.
     */
    public static OnChangeListener getListener(SpellingSettingsDialog dialog) {
        return dialog.mListener;
    }

    /**
     * Takes a single flag, open, from whoever calls the listener obtained through getListener.
     */
    public interface OnChangeListener {
        void onChange(boolean open);
    }
    
    /**
     * Returns this so it can be chained after the constructor. Passing null clears the listener.
     */
    public SpellingSettingsDialog setListener(OnChangeListener listener) {
        mListener = listener;
        return this;
    }
}
