/*
 * A spelling quiz view that shows a word's definition and takes the answer in one of two ways: by
 * tapping letter tiles from a grid, or by typing in an edit box and pressing confirm. The
 * "spellingCharacters" flag in the "userInfo" preferences picks the mode, and tiles are the
 * default. setListener must run before setWord, because reset and updatePromptState dereference
 * the SpellingButtons it stores. Each setWord clears the previous answer, puts an audio span on
 * the definition and rebuilds the tile adapter. Tile taps build mStr and report through
 * checkTypedWord once the answer is full, while confirm reports through checkSpelling.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import app.dialog2.CommonDialog;
import app.learning.callback2.GifDrawable;
import app.learning.callback2.WordView;
import app.learning.callback2.WordTextWatcher;
import app.learning.callback2.SpellingInputListener;
import app.learning.callback2.SpellingActionClick;
import app.learning.callback2.ClickableAnimatedSpan;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class Spelling extends ConstraintLayout implements WordView {

    public SpellingSettingsDialog settingsDialog;
    public EditText etWord;
    public Button mBtnConfirm;
    public TextView tvPrompt;
    public TextView mTvDefinition;
    public RecyclerView rvCharacter;
    public TextView mTvWord;
    public ClickableAnimatedSpan audioPlayer;
    public SpellingListener mListener;
    public SpellingButtons mButtons;
    public CommonDialog mDialog;

    public CharacterAdapter mAdapter;
    public WordBean word;
    public View bgWord;
    /**
     * Answer built from tile taps, including spaces inserted automatically; it is what mTvWord
     * displays, and its length is the index of the next expected answer character.
     */
    public StringBuilder mStr = new StringBuilder();
    public UserRepo userRepo;
    public Disposable subscription;

    // 是否显示音标提示
    public boolean showPhonetic = false;

    public Spelling(Context context) {
        this(context, null);
    }

    public Spelling(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Spelling(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_view_spelling, this, true);
        mTvDefinition = findViewById(R.id.tv_definition);
        mTvWord = findViewById(R.id.tv_word);
        etWord = findViewById(R.id.et_word);
        mBtnConfirm = findViewById(R.id.btn_keyboard_confirm);
        tvPrompt = findViewById(R.id.tv_prompt);
        rvCharacter = findViewById(R.id.rv_character);
        bgWord = findViewById(R.id.bg_word);

        // The button disables itself before the listener check, so repeated presses cannot report
        // the same answer twice.
        mBtnConfirm.setOnClickListener(view -> {
            view.setEnabled(false);
            if (null == mListener) return;
            checkSpelling();
        });

        mDialog = new CommonDialog(getContext())
            .setTitleText(R.string.spell_incorrect)
            .setPositiveText(R.string.confirm);

        // Used as a filter, DigitsKeyListener drops any typed or pasted character that is not
        // listed in the edit_no_chinese string resource.
        InputFilter[] inputFilter = new InputFilter[1];
        String number = getResources().getString(R.string.edit_no_chinese);
        inputFilter[0] = DigitsKeyListener.getInstance(number);
        etWord.setFilters(inputFilter);
        etWord.addTextChangedListener(new WordTextWatcher(this));
    }

    /**
     * Typing-mode check: it compares case-insensitively, so "Apple" passes for "apple", unlike the
     * case-sensitive tile check in checkTypedWord; the result recolours the edit box, goes to the
     * listener, and then the keyboard closes.
     */
    private void checkSpelling() {
        // 判断并反馈结果
        boolean pass = word.getWord().equalsIgnoreCase(etWord.getText().toString());
        etWord.setTextColor(getResources().getColor(R.color.colorFFFFFF));
        etWord.setBackgroundResource(pass ?
            R.drawable.bg_button_learning_recognize_correct : R.drawable.bg_button_learning_recognize_incorrect);
        mListener.onAnswered(pass);
        toggleKeyboard(false);
    }

    /**
     * Returns both input modes to a blank, uncoloured state for a new word and replaces mStr with
     * a new builder; it reads mButtons, so setListener has to have been called first.
     */
    private void reset() {
        mStr = new StringBuilder();
        mTvWord.setText(mStr);
        etWord.setText(mStr);
        mTvWord.setBackground(null);
        etWord.setBackground(null);
        mTvWord.setTextColor(getResources().getColor(R.color.color43C6AC));
        etWord.setTextColor(getResources().getColor(R.color.color43C6AC));
        // The prompt text follows the current mode, matching what updatePromptState shows while
        // showPhonetic is false.
        tvPrompt.setText(SPUtils.getInstance("userInfo")
            .getBoolean("spellingCharacters", true) ? R.string.tip_prompt
            : R.string.tip_open_keyboard);
        mButtons.btnSkip.setEnabled(true);

        showPhonetic = false;

        toggleKeyboard(true);
    }

    /**
     * 切换键盘状态
     */
    private void toggleKeyboard(boolean open) {
        // The context is cast to Activity; in any other context the cast throws and the catch
        // leaves the keyboard as it was. Checking visibility first means no show or hide is sent
        // when the keyboard is already in that state.
        try {
            if (open) {
                if (!KeyboardUtils.isSoftInputVisible((Activity) getContext())) {
                    KeyboardUtils.showSoftInput(etWord);
                }
            } else {
                if (KeyboardUtils.isSoftInputVisible((Activity) getContext())) {
                    KeyboardUtils.hideSoftInput(etWord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With the dialog dropped, the next showSettingsDialog builds a new one.
     */
    public void releaseDialog() {
        settingsDialog = null;
    }

    /**
     * Does nothing until setRepo has supplied a repository; the keyboard is closed after the
     * dialog is shown.
     */
    public void showSettingsDialog() {
        if (null != getContext() && null != userRepo) {
            // A changed input mode applies to the word on screen at once, not only to the next.
            if (null == settingsDialog)
                settingsDialog = new SpellingSettingsDialog(getContext(), userRepo).setListener(open -> updatePromptState());
            settingsDialog.show();
            toggleKeyboard(false);
        }
    }

    public SpellingButtons getButtons() {
        return mButtons;
    }

    public WordBean getWord() {
        return word;
    }

    @Override
    public void hide() {
        setVisibility(GONE);
        if (null != mButtons)
            mButtons.setVisibility(GONE);
    }

    /**
     * Stores the buttons and listener, applies the current input mode at once, and wraps the
     * listener in a SpellingInputListener that receives the skip and prompt clicks.
     */
    public void setListener(SpellingButtons buttons, SpellingListener listener) {
        mButtons = buttons;
        mListener = listener;
        updatePromptState();
        mButtons.setListener(new SpellingInputListener(this, listener));
    }

    public void setRepo(UserRepo userRepo) {
        this.userRepo = userRepo;
        // A fresh dialog is built on each call, replacing any earlier one; its callback re-applies
        // the input mode to the word already on screen.
        settingsDialog = new SpellingSettingsDialog(getContext(), this.userRepo)
            .setListener(checked -> updatePromptState());
    }

    public void setSkipEnable() {
        mButtons.btnSkip.setEnabled(true);
    }

    @Override
    public void setWord(WordBean bean) {

        word = bean;
        reset();

        // The GIF is read from assets for every word, and its callback redraws the definition
        // view. If the asset or the span setup throws, the definition is shown as plain text
        // instead.
        try {
            // 加载GIF
            audioPlayer = new SpellingActionClick(this,
                new GifDrawable(getContext().getAssets().open("gif_audio.gif"), () -> {
                    if (null != mTvDefinition)
                        mTvDefinition.postInvalidate();
                })
                , false);
            audioPlayer.attachTo(mTvDefinition, bean.getDefinition(), Gravity.END);
        } catch (Exception e) {
            e.printStackTrace();
            mTvDefinition.setText(bean.getDefinition());
        }

        mAdapter = new CharacterAdapter(bean.getCharacters());
        rvCharacter.setAdapter(mAdapter);
    }

    @Override
    public void setButtonStates(boolean enabled, boolean isSpeaking) {
        // Passing true resumes the definition's audio span and false pauses it; before the first
        // setWord there is no span and the call does nothing.
        if (null != audioPlayer) {
            if (enabled)
                audioPlayer.resume();
            else
                audioPlayer.pause();
        }
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        if (null != mButtons)
            mButtons.setVisibility(VISIBLE);
    }

    /**
     * Switches between tile mode (word display, tile grid and prompt button shown; edit box and
     * confirm hidden) and typing mode (the reverse). In tile mode the prompt line shows the
     * phonetic symbol when showPhonetic is set, which needs a word to have been set.
     */
    private void updatePromptState() {
        if (SPUtils.getInstance("userInfo").getBoolean("spellingCharacters", true)) {
            mTvWord.setVisibility(VISIBLE);
            rvCharacter.setVisibility(VISIBLE);
            mButtons.btnPrompt.setVisibility(View.VISIBLE);
            etWord.setVisibility(View.GONE);
            mBtnConfirm.setVisibility(View.GONE);

            if (showPhonetic) {
                tvPrompt.setText(word.getPhoneticSymbol());
            } else {
                tvPrompt.setText(R.string.tip_prompt);
            }
        } else {
            mTvWord.setVisibility(GONE);
            rvCharacter.setVisibility(GONE);
            mButtons.btnPrompt.setVisibility(View.GONE);
            etWord.setVisibility(View.VISIBLE);
            mBtnConfirm.setVisibility(View.VISIBLE);
            tvPrompt.setText(R.string.tip_open_keyboard);
        }
    }

    /**
     * Acts only when the tile answer has exactly the answer's length, spaces included, and then
     * compares case-sensitively. Example: for "ice cream" it fires at the ninth character, where
     * "ice cream" passes and "ice craem" fails. Skip stays disabled until reset enables it again.
     */
    private void checkTypedWord() {
        if (null == mListener) return;

        // 只要键入单词长度与答案相等，就触发校验
        if (mTvWord.getText().length() != word.getWord().length()) {
            return;
        }
        boolean isCorrect = word.getWord().equals(mTvWord.getText().toString());
        mListener.onAnswered(isCorrect);
        mTvWord.setTextColor(getResources().getColor(R.color.colorFFFFFF));
        mTvWord.setBackground(getResources().getDrawable(isCorrect ?
            R.drawable.bg_button_learning_recognize_correct : R.drawable.bg_button_learning_recognize_incorrect));

        // 提交后，禁用跳过按钮
        mButtons.btnSkip.setEnabled(false);
    }

    /**
     * Gives code outside this class a way to run the private tile-answer check.
     */
    public static void refreshWordState(Spelling spelling) {
        spelling.checkTypedWord();
    }

    public interface SpellingListener {
        void onCharacterTyped();

        void onWordCleared();

        void onPrompt();

        void onSkip();

        void onAnswered(boolean correct);
    }


    /**
     * One tile: its character, plus an enable flag that is cleared while the tile's letter is part
     * of the answer. CHAR_BACKSPACE marks the delete tile and CHAR_EMPTY a blank slot that can
     * never be clicked.
     */
    public static class CharacterItem {

        public static final char CHAR_BACKSPACE = '\b';
        public static final char CHAR_EMPTY = 0;

        public char character;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean enable = true;

        public CharacterItem(char character) {
            this.character = character;
        }

        public void setChar(char character) {
            this.character = character;
        }

        /**
         * Returns a boxed Character; the == comparisons against char constants unbox it, while
         * deleteLastCharacter calls equals with an autoboxed char.
         */
        public Character getChar() {
            return character;
        }

    }

    public class CharacterAdapter extends BaseQuickAdapter<CharacterItem, BaseViewHolder> {

        public CharacterAdapter(@Nullable List<CharacterItem> data) {
            super(R.layout.item_spelling_character, data);
            // Every tile spans one grid cell.
            setSpanSizeLookup((gridLayoutManager, position) -> 1);
        }

        @Override
        public void convert(BaseViewHolder helper, CharacterItem item) {
            TextView view = helper.getView(R.id.btn_character);
            // Blank slots get no background and are never enabled; the backspace icon is shown
            // only on the delete tile.
            view.setBackgroundResource(item.getChar() == CharacterItem.CHAR_EMPTY ? 0 : R.drawable.bg_button_spelling_character);
            helper.setVisible(R.id.btn_backspace, item.getChar() == CharacterItem.CHAR_BACKSPACE);
            view.setText(item.getChar().toString());
            view.setEnabled(item.getChar() != CharacterItem.CHAR_EMPTY && item.isEnable());

            view.setOnClickListener(view1 -> {
                if (item.getChar() == CharacterItem.CHAR_BACKSPACE) {
                    deleteLastCharacter();
                    return;
                }
                // A full answer accepts no more letters; only backspace can change it.
                if (mTvWord.getText().length() == word.getWord().length()) return;

                if (null != mListener) mListener.onCharacterTyped();

                view.setEnabled(false);
                // The flag is stored on the item, so a rebind, which re-runs convert, keeps the
                // tile disabled.
                getData().get(helper.getAdapterPosition()).setEnable(false);
                notifyItemChanged(helper.getAdapterPosition());

                // The answer character at the next position decides whether a space is due.
                // Example: for answer "ice cream" with mStr "ice" (length 3), charAt(3) is ' ', so
                // the space is appended before the tapped letter, giving "ice c". Letters are
                // appended whether or not they match.
                char currentWord = word.getWord().charAt(mStr.length());
                if (currentWord == ' ') {
                    mStr.append(currentWord);
                }
                mStr.append(item.getChar());
                mTvWord.setText(mStr);

                checkTypedWord();
            });
        }

        /**
         * Spaces are appended before letters, so a trailing space only appears after a deletion,
         * and it is then removed together with the letter before it. Example: "ice c" becomes "ice
         * ", then "ic". The tile holding the removed letter is then enabled again.
         */
        public void deleteLastCharacter() {
            if (null == mListener) return;
            if (TextUtils.isEmpty(mTvWord.getText().toString()))
                return;

            if (mStr.length() == 0) return;

            char lastString = mStr.charAt(mStr.length() - 1);
            if (' ' == lastString) {
                mStr.deleteCharAt(mStr.length() - 1);
                lastString = mStr.charAt(mStr.length() - 1);
            }
            mStr.deleteCharAt(mStr.length() - 1);
            mTvWord.setText(mStr);

            checkTypedWord();

            //找到第一个与删除字母相同且被禁用的key，并重新启用
            for (CharacterItem item : getData()) {
                // When a letter repeats, the first matching disabled tile in list order is enabled
                // again, which need not be the tile that was tapped.
                if (item.getChar().equals(lastString) && !item.isEnable()) {
                    item.setEnable(true);
                    notifyItemChanged(getData().indexOf(item));
                    break;
                }
            }
        }
    }
}
