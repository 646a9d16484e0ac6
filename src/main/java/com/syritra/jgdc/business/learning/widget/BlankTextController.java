/*
 * Builds the sentence with blanks and then serves as its only owner. setWord scans the sentence,
 * wraps each answer occurrence in a BlankSpan and keeps the spans in mSpans in sentence order, so
 * a span's position is its index there. Filling, clearing and revealing change the spans in place
 * and then hand the same builder to the TextView again so the new widths are laid out. Touches on
 * the TextView are mapped from a point to a character offset to a span. Before setWord there are
 * no spans, so isFinish and isCorrect both return true.
 */
package com.syritra.jgdc.business.learning.widget;

import android.annotation.SuppressLint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syritra.jgdc.data.bean.WordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a word's filling sentence (xctk, with the xctkWords as answers) into a sentence with
 * blanks, fills them in order and reports taps on them.
 */
public class BlankTextController {

    public interface OnBlankClickListener {
        /**
         * @param span the tapped blank, or null when the tap missed every blank
         */
        void onBlankClick(View v, int position, BlankSpan span);
    }

    private final TextView mTextView;
    private final List<BlankSpan> mSpans = new ArrayList<>();
    private SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private OnBlankClickListener mListener;

    @SuppressLint("ClickableViewAccessibility")
    public BlankTextController(TextView textView) {
        mTextView = textView;
        mTextView.setOnTouchListener((v, event) -> {
            // Consuming DOWN keeps the gesture coming so the UP arrives here; other events, and
            // every event but DOWN while no listener is set, go back to the TextView.
            if (event.getAction() != MotionEvent.ACTION_UP || mListener == null) {
                return event.getAction() == MotionEvent.ACTION_DOWN;
            }
            BlankSpan span = findSpan(event);
            // A tap between blanks reports position -1 with a null span.
            mListener.onBlankClick(v, span == null ? -1 : span.getPosition(), span);
            return true;
        });
    }

    public void setWord(WordBean word, OnBlankClickListener listener) {
        mListener = listener;
        mSpans.clear();
        mBuilder = new SpannableStringBuilder();
        // A null sentence yields no blanks and empty text.
        String sentence = word.getXctk() == null ? "" : word.getXctk();
        List<String> answers = new ArrayList<>();
        if (word.getXctkWords() != null) {
            // Empty pieces are skipped, so "a,,b" gives the two answers "a" and "b".
            for (String answer : word.getXctkWords().split(",")) {
                if (answer.length() > 0) {
                    answers.add(answer);
                }
            }
        }
        // Every occurrence of an answer word becomes a blank, from left to right.
        int index = 0;
        while (index < sentence.length()) {
            int found = -1;
            String answer = null;
            for (String candidate : answers) {
                int at = sentence.indexOf(candidate, index);
                // The earliest match wins; on a tie the answer listed first wins, since only a
                // strictly smaller index replaces it. With answers "run,running" in "running
                // fast", "run" is chosen and "ning" stays plain text.
                if (at >= 0 && (found < 0 || at < found)) {
                    found = at;
                    answer = candidate;
                }
            }
            if (found < 0) {
                break;
            }
            mBuilder.append(sentence, index, found);
            // The position is the span's index in mSpans, which is what fillNextBlank's order and
            // the click callback rely on.
            BlankSpan span = new BlankSpan(answer, mSpans.size());
            int start = mBuilder.length();
            mBuilder.append(answer);
            // The span covers the answer's characters, which it draws in place of the plain text.
            mBuilder.setSpan(span, start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpans.add(span);
            // Scanning resumes after the match, so blanks never overlap.
            index = found + answer.length();
        }
        // Plain text after the last blank; when no answer matched, this is the whole sentence.
        if (index < sentence.length()) {
            mBuilder.append(sentence, index, sentence.length());
        }
        refresh();
    }

    /**
     * Puts the text into the first empty blank; false when none is left.
     */
    public boolean fillNextBlank(String text) {
        // Goes in sentence order and skips FILLED and ANSWER spans.
        for (BlankSpan span : mSpans) {
            if (span.getType() == BlankSpan.BlankType.BLANK) {
                span.fill(text);
                refresh();
                return true;
            }
        }
        return false;
    }

    public void resetBlank(BlankSpan span) {
        span.clear();
        refresh();
    }

    public boolean isFinish() {
        for (BlankSpan span : mSpans) {
            // ANSWER spans count as done, so after showCorrectAnswers this returns true.
            if (span.getType() == BlankSpan.BlankType.BLANK) {
                return false;
            }
        }
        return true;
    }

    public boolean isCorrect() {
        for (BlankSpan span : mSpans) {
            // A blank passes only when filled and matching its answer without regard to case or
            // the fill's outer spaces.
            if (!span.isCorrect()) {
                return false;
            }
        }
        return true;
    }

    public void showCorrectAnswers() {
        for (BlankSpan span : mSpans) {
            span.showAnswer();
        }
        refresh();
    }

    private void refresh() {
        // Setting the text again makes the layout measure the spans' new widths.
        mTextView.setText(mBuilder);
    }

    private BlankSpan findSpan(MotionEvent event) {
        Layout layout = mTextView.getLayout();
        if (layout == null) {
            return null;
        }
        // Moves the touch point from view coordinates into the layout's, past the padding and any
        // scroll.
        int x = (int) event.getX() - mTextView.getTotalPaddingLeft() + mTextView.getScrollX();
        int y = (int) event.getY() - mTextView.getTotalPaddingTop() + mTextView.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        for (BlankSpan span : mSpans) {
            int start = mBuilder.getSpanStart(span);
            int end = mBuilder.getSpanEnd(span);
            // The end is inclusive, so with a blank over offsets 4 to 7 a tap that resolves to 7
            // still hits it; when two blanks touch, the earlier one wins.
            if (offset >= start && offset <= end) {
                return span;
            }
        }
        return null;
    }
}
