/*
 * Bottom dialog that pages through word entries, one page per word. Its arguments bundle carries a
 * comma-separated tag string, the word list and a start index; newInstance and updateArguments
 * write it, and onCreate copies it into fields. initView inflates one empty page view per word,
 * stores them in pageViews and gives the pager an adapter built from the sheet itself. The static
 * getWords, getPageViews and fillWordView expose that state, and the step that fills a page, to
 * other classes.
 */
package com.syritra.jgdc.business.flashing.widget;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseDialogFragment;
import com.syritra.jgdc.data.bean.WordBean;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import app.flashing.view.WordsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WordsSheet extends BaseDialogFragment {


    public static final String TAGS = "words_sheet_tags";
    public static final String WORDS = "words_sheet_words";
    public static final String KEY_INDEX = "words_sheet_index";
    @BindView(R.id.vp_container)
    public ViewPager mVpContainer;
    public ArrayList<WordBean> words = new ArrayList<>();
    public List<View> pageViews = new ArrayList<>();
    public String tagText;
    public int mIndex;
    
    public WordsSheet() {
        setBottomGravity(true);
        setLayoutRes(R.layout.dialog_flashing_words);
        setSize(false, true);
        // Height is the value returned by ScreenUtils.getScreenHeight() scaled by 0.6403941.
        setHeight((int) (ScreenUtils.getScreenHeight() * 0.6403941F));
    }

    /**
     * A null list leaves the WORDS key out, so readArguments gets null and initView builds no
     * pages. The list is copied into an ArrayList because the bundle stores ArrayLists only. The
     * index is stored unchecked; initView applies it only when it is in range.
     */
    public static WordsSheet newInstance(String tags, List<WordBean> words, int index) {
        WordsSheet sheet = new WordsSheet();
        Bundle args = new Bundle();
        args.putString(TAGS, tags);
        if (words != null) {
            args.putParcelableArrayList(WORDS, new ArrayList<>(words));
        }
        args.putInt(KEY_INDEX, index);
        sheet.setArguments(args);
        return sheet;
    }

    /**
     * Replaces the bundle only: the fields are read from it in onCreate alone, so a call made
     * after onCreate changes nothing shown until the fragment is created again.
     */
    public void updateArguments(String tags, List<WordBean> words, int index) {
        Bundle args = new Bundle();
        args.putString(TAGS, tags);
        if (words != null) {
            args.putParcelableArrayList(WORDS, new ArrayList<>(words));
        }
        args.putInt(KEY_INDEX, index);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    private void readArguments() {
        // Without arguments the fields keep their defaults: an empty word list, a null tag string
        // and index 0.
        if (getArguments() != null) {
            tagText = getArguments().getString(TAGS);
            words = getArguments().getParcelableArrayList(WORDS);
            mIndex = getArguments().getInt(KEY_INDEX);
        }
    }

    @Override
    public void initView() {
        if (words == null) {
            return;
        }

        // Cleared first so that running initView again does not leave stale pages ahead of the new
        // ones.
        pageViews.clear();
        for (int i = 0; i < words.size(); i++) {
            // Pages are inflated without a parent and left unfilled; fillWordView puts a word's
            // content into one.
            View pageView = View.inflate(getContext(), R.layout.item_flashing_word_detail, null);
            pageViews.add(pageView);
        }
        mVpContainer.setAdapter(new WordsPagerAdapter(WordsSheet.this));
        // An out-of-range index is ignored and the pager keeps its initial page.
        if (mIndex >= 0 && mIndex < words.size()) {
            mVpContainer.setCurrentItem(mIndex);
        }
    }
    
    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        dismiss();
    }

    public static ArrayList<WordBean> getWords(WordsSheet sheet) {
        return sheet.words;
    }

    public static List<View> getPageViews(WordsSheet sheet) {
        return sheet.pageViews;
    }

    public static void fillWordView(WordsSheet sheet, View pageView, WordBean wordBean) {
        sheet.fillWordView(pageView, wordBean);
    }

    private void fillWordView(View pageView, WordBean wordBean) {
        TextView tvWord = (TextView) pageView.findViewById(R.id.tv_word_phonetic);
        LinearLayout flTags = (LinearLayout) pageView.findViewById(R.id.ll_tags);
        TextView tvDefinition = (TextView) pageView.findViewById(R.id.tv_definition);
        TextView tvEtyma = (TextView) pageView.findViewById(R.id.tv_etyma);
        TextView tvWordGroup = (TextView) pageView.findViewById(R.id.tv_word_group);

        tvWord.setText(new SpanUtils().appendLine(wordBean.getWord()).setBold().setFontSize(24, true)
                .append(wordBean.getPhoneticSymbol())
                .create());

        // Old tags are removed so that filling the same page view again does not stack them. The
        // one LayoutParams object is reused for every tag.
        flTags.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = ConvertUtils.dp2px(10.0F);
        // Every page shows the same tags, taken from tagText and not from the word. At most three
        // are shown, and only empty or exactly " " entries are skipped: "a,,b, ,c,d" shows a, b
        // and c, with d dropped by the limit; " x" is kept with its leading space.
        String[] strings = tagText.split(",");
        for (String tag : strings) {
            if (flTags.getChildCount() < 3 && !TextUtils.isEmpty(tag) && !" ".equals(tag)) {
                TextView tv = (TextView) View.inflate(getContext(), R.layout.item_flashing_tag, null);
                tv.setText(tag);
                tv.setLayoutParams(params);
                flTags.addView(tv);
            }
        }
        // The Chinese interpretation is preferred, the definition is the fallback, and the view is
        // hidden when both are empty.
        if (!TextUtils.isEmpty(wordBean.getChineseInterpretation())) {
            tvDefinition.setText(new SpanUtils().appendLine("详细释义").setBold().append(wordBean.getChineseInterpretation()).create());
            // Each section sets its visibility in both branches, so a view filled again shows the
            // state for the current word.
            tvDefinition.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(wordBean.getDefinition())) {
            tvDefinition.setText(new SpanUtils().appendLine("详细释义").setBold().append(wordBean.getDefinition()).create());
            tvDefinition.setVisibility(View.VISIBLE);
        } else {
            tvDefinition.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(wordBean.getMorphology())) {
            tvEtyma.setText(new SpanUtils().appendLine("词形变化").setBold().append(wordBean.getMorphology()).create());
            tvEtyma.setVisibility(View.VISIBLE);
        } else {
            tvEtyma.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(wordBean.getWordGroup())) {
            tvWordGroup.setText(new SpanUtils().appendLine("常用词组").setBold().append(wordBean.getWordGroup()).create());
            tvWordGroup.setVisibility(View.VISIBLE);
        } else {
            tvWordGroup.setVisibility(View.GONE);
        }
    }
}
