/*
 * Renders each teacher-audio detail entry as a card. Frequency, part of speech and Chinese
 * definition appear as plain text, and the English definition has the keyword highlighted and its
 * words made clickable. Below them comes one generated TextView per phrase and per example
 * sentence. Phrase and sentence text goes through WordSpanUtils with the same keyword, user
 * repository and popup helper, and a trailing 《…》 part of that text is split onto its own smaller
 * gray line. The phrase and sentence lines are rebuilt from scratch on every bind, and the last
 * data row gets extra bottom padding.
 */
package com.syritra.jgdc.business.learning.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.TeacherAudioBean;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.ConvertUtils;
import query.span.QueryWordPopup;
import app.common2.WordSpanUtils;

import java.util.List;

public class TeacherAudioAdapter extends BaseQuickAdapter<TeacherAudioBean.AudioDetailBean, BaseViewHolder> {

    /**
     * Vertical gaps, in pixels, applied above each phrase line and each sentence line
     * respectively.
     */
    public int phraseTopMargin = ConvertUtils.dp2px(4);
    public int sentenceTopMargin = ConvertUtils.dp2px(10);

    public final QueryWordPopup spanHelper;
    public final UserRepo userRepo;
    public final String keyword;

    public TeacherAudioAdapter(@Nullable List<TeacherAudioBean.AudioDetailBean> data, UserRepo bean, QueryWordPopup span, String keyword) {
        super(R.layout.item_teacher_audio, data);
        userRepo = bean;
        this.spanHelper = span;
        this.keyword = keyword;
    }

    /**
     * Non-breaking spaces become ordinary ones first, so the trim calls below also remove them.
     * When the text ends with 》 and contains 《, everything before the last 《 gets word spans and
     * the 《…》 tail goes on a new line in gray at 13dp. For example, "It rains 《Song》" yields "It
     * rains" followed by "《Song》" on the next line. The 》 test runs on the untrimmed text, so
     * trailing whitespace after 》 sends the text to the plain branch.
     */
    private TextView createSpanTextView(Context context, String content) {
        TextView textView = (TextView) View.inflate(context, R.layout.item_teacher_audio_content, null);
        content = content.replaceAll("\u00a0", " ");
        SpanUtils spanUtils;
        String musicTitle = "》";
        if (content.endsWith(musicTitle) && content.contains("《")) {
            content = content.trim();
            int lastIndex = content.lastIndexOf("《");
            String spanText = content.substring(0, lastIndex).trim();
            spanUtils = WordSpanUtils.buildWordSpans(spanText, keyword)
                    .appendLine()
                    .append(content.substring(lastIndex).trim())
                    .setForegroundColor(context.getResources().getColor(R.color.color9B9B9B))
                    .setFontSize(13, true);
        } else {
            spanUtils = WordSpanUtils.buildWordSpans(content.trim(), keyword);
        }
        SpannableStringBuilder spanned = spanUtils.create();
        WordSpanUtils.attachWordClicks(spanned, textView, userRepo, spanHelper);
        return textView;
    }

    /**
     * Builds the TextView in code at 15sp with a fixed color instead of inflating a layout. It
     * applies the same 《…》 split but skips the non-breaking-space replacement and does not trim
     * before searching for 《.
     */
    private TextView createSimpleTextView(Context context, String content) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(context.getResources().getColor(R.color.color4A4A4A));
        SpanUtils spanUtils;
        String musicTitle = "》";
        if (content.endsWith(musicTitle) && content.contains("《")) {
            int lastIndex = content.lastIndexOf("《");
            String spanText = content.substring(0, lastIndex).trim();
            spanUtils = WordSpanUtils.buildWordSpans(spanText, keyword)
                    .appendLine()
                    .append(content.substring(lastIndex).trim())
                    .setForegroundColor(context.getResources().getColor(R.color.color9B9B9B))
                    .setFontSize(13, true);
        } else {
            spanUtils = WordSpanUtils.buildWordSpans(content.trim(), keyword);
        }
        SpannableStringBuilder spanned = spanUtils.create();
        WordSpanUtils.attachWordClicks(spanned, textView, userRepo, spanHelper);
        return textView;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeacherAudioBean.AudioDetailBean item) {
        // BaseViewHolder.setGone shows a view when its flag is true and hides it otherwise, so
        // each field appears only when its text is non-empty. The frequency text also gets 次
        // appended.
        helper.setText(R.id.tv_frequency, item.getFrequency() + "次")
                .setGone(R.id.tv_frequency, !TextUtils.isEmpty(item.getFrequency()))
                .setText(R.id.tv_type, item.getType())
                .setGone(R.id.tv_type, !TextUtils.isEmpty(item.getType()))
                .setText(R.id.tv_definition_cn, item.getCnDefinition())
                .setGone(R.id.tv_definition_cn, !TextUtils.isEmpty(item.getCnDefinition()))
                .setGone(R.id.tv_definition_us, !TextUtils.isEmpty(item.getUsDefinition()));
        WordSpanUtils.createHighlightedClickableSpans(item.getUsDefinition(),
                keyword,
                helper.<TextView>getView(R.id.tv_definition_us),
                userRepo,
                spanHelper);
        LinearLayout phraseLayout = helper.getView(R.id.ll_phrase);
        // Clearing first keeps lines from a previously bound entry out of a recycled row.
        phraseLayout.removeAllViews();
        for (TeacherAudioBean.AudioDetailItemBean bean : item.getPhrase()) {
            TextView textView = createSpanTextView(mContext, bean.getValue());
            phraseLayout.addView(textView);
            // A view inflated without a parent has no layout params until addView supplies
            // LinearLayout defaults, which is why the margin is read and set only after adding it.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            layoutParams.topMargin = phraseTopMargin;
            textView.setLayoutParams(layoutParams);
        }
        // The phrase block collapses when the entry has no phrases, and the sentence block below
        // does the same.
        phraseLayout.setVisibility(item.getPhrase().size() > 0 ? View.VISIBLE : View.GONE);
        LinearLayout sentenceLayout = helper.getView(R.id.ll_sentence);
        sentenceLayout.removeAllViews();
        for (TeacherAudioBean.AudioDetailItemBean bean : item.getSentence()) {
            TextView textView = createSpanTextView(mContext, bean.getValue());
            sentenceLayout.addView(textView);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            layoutParams.topMargin = sentenceTopMargin;
            textView.setLayoutParams(layoutParams);
        }
        sentenceLayout.setVisibility(item.getSentence().size() > 0 ? View.VISIBLE : View.GONE);
        // Subtracting the header count turns the adapter position into a data index, so only the
        // last data item gets 90dp of bottom padding and the others get 20dp. For example, with
        // one header and five items, the row at position 5 maps to index 4 and gets 90dp.
        helper.itemView.setPadding(helper.itemView.getPaddingLeft(), helper.itemView.getPaddingTop(), helper.itemView.getPaddingRight(), ConvertUtils.dp2px(helper.getAdapterPosition() - getHeaderLayoutCount() == mData.size() - 1 ? 90 : 20));
    }

}
