/*
 * Builds styled text in which each run of letters, digits, apostrophes and hyphens is wrapped in a
 * QueryWordSpan, and wires those spans to word lookups. Text is split into word tokens and
 * separator tokens. A word that matches a token of sentenceEn, ignoring case, gets that token as
 * its highlight text. attachWordClicks subscribes to debounced taps on the spans, looks up each
 * tapped word through UserRepo and shows the result with QueryWordCallback. keepQuery keeps one
 * live subscription per TextView.
 */
package app.common2;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.data.repository.UserRepo;
import com.welmelia.R;

import query.span.SpanHit;
import query.span.QueryWordPopup;
import query.span.QueryWordSpan;
import query.span.QueryWordObservable;
import query.span.SpanTouchMovement;

import io.reactivex.disposables.Disposable;

import java.util.regex.Pattern;

public class WordSpanUtils {

    public static SpannableStringBuilder createSpannable(String content, String sentenceEn) {
        return buildWordSpans(content, sentenceEn).create();
    }

    public static SpanUtils buildWordSpans(String content, String sentenceEn) {
        SpanUtils spanUtils = new SpanUtils();
        if (content == null) {
            return spanUtils;
        }
        // This is a zero-width split before and after each character outside [a-zA-Z0-9'-]. For
        // example, "Don't stop!" gives "Don't", " ", "stop", "!", and the trailing empty token is
        // dropped by split.
        String[] sources = content.split("(?<=[^a-zA-Z0-9'-])|(?=[^a-zA-Z0-9'-])");
        String[] hints = (sentenceEn == null ? "" : sentenceEn).split("(?<=[^a-zA-Z0-9'-])|(?=[^a-zA-Z0-9'-])");
        for (String source : sources) {
            spanUtils.append(source);
            // Tokens with no separator character count as words, which includes numbers and
            // hyphenated forms such as "well-known".
            if (!Pattern.compile("[^a-zA-Z0-9'-]").matcher(source).find()) {//过滤标点符号
                QueryWordSpan wordSpan = new QueryWordSpan(source);

                // Every hint is checked, so when several match, the last case-insensitive match
                // wins and sentenceEn's spelling is kept.
                for (String hint : hints) {
                    if (!TextUtils.isEmpty(hint) && hint.equalsIgnoreCase(source)) {
                        wordSpan.setHighlightText(hint);
                    }
                }

                // SpanUtils setters apply to the text appended last, so setSpans has to come after
                // append.
                spanUtils.setSpans(wordSpan);
            }
        }
        return spanUtils;
    }

    /**
     * 根据给定的文本创建可点击的 SpannableStringBuilder，并高亮与 sentenceEn 中相同的单词。
     * @param rawText 文本
     * @param sentenceEn 需要高亮的单词所在文本
     * @param tv 用于文本显示的 TextView
     * @param userRepo userRepo
     * @param popup 查询单词窗口
     */
    public static SpannableStringBuilder createHighlightedClickableSpans(String rawText, String sentenceEn, TextView tv, UserRepo userRepo, QueryWordPopup popup) {
        SpannableStringBuilder spannableStringBuilder = WordSpanUtils.createSpannable(rawText, sentenceEn);
        attachWordClicks(spannableStringBuilder, tv, userRepo, popup);
        return spannableStringBuilder;
    }

    public static SpanUtils appendDefaultText(SpanUtils spanUtils, String text) {
        // 15 is a size in dp, because appendScrollText passes true to setFontSize.
        appendScrollText(spanUtils, text, null, 15, R.color.color4A4A4A, false, false);
        return spanUtils;
    }

    public static int getColor(int id) {
        // The color is read from the application's Resources with the one-argument getColor, so no
        // activity theme is applied.
        return WordsApp.getInstance().getResources().getColor(id);
    }

    /**
     * 根据给定的文本创建可点击的 SpannableStringBuilder。
     * @param rawText 文本
     * @param tv 用于文本显示的 TextView
     * @param userRepo userRepo
     * @param popup 查询单词窗口
     */
    public static SpannableStringBuilder createClickableSpansFromText(String rawText, TextView tv, UserRepo userRepo, QueryWordPopup popup) {
        SpannableStringBuilder spannableStringBuilder = WordSpanUtils.createSpannable(rawText, null);
        attachWordClicks(spannableStringBuilder, tv, userRepo, popup);
        return spannableStringBuilder;
    }

    /**
     * 附加单词级点击到 SpannableStringBuilder
     * @param spannableStringBuilder 待处理的 SpannableStringBuilder
     * @param tv 用于文本显示的 TextView
     * @param userRepo userRepo
     * @param popup 查询单词窗口
     */
    public static void attachWordClicks(SpannableStringBuilder spannableStringBuilder,
                                        TextView tv, UserRepo userRepo, QueryWordPopup popup) {
        if (spannableStringBuilder == null) return;

        // A null text or a null popup returns before any subscription is made or any text is set
        // on the view.
        if (popup == null) return;

        // 点击单词时查询释义并弹出查询窗口
        keepQuery(tv, userRepo, QueryWordObservable.createDebouncedQuery(spannableStringBuilder)
                .subscribe((SpanHit p) -> userRepo.getSingleWordDetailsSimple(
                        p.getContent(), new QueryWordCallback(p, tv, popup))));
        // 设置到 TextView 上
        try {
            // The TextView needs a movement method to pass touches on to its spans.
            tv.setText(spannableStringBuilder);
            tv.setMovementMethod(new SpanTouchMovement());
        } catch (Exception e) {
            e.printStackTrace();
            tv.setText(spannableStringBuilder);
            tv.setMovementMethod(new SpanTouchMovement());
        }
    }

    /**
     * Keeps one word-query subscription per TextView: a view rebound by an adapter disposes the
     * subscription of its previous text and drops it from the repo, then holds the new one.
     */
    public static void keepQuery(TextView tv, UserRepo userRepo, Disposable query) {
        // On first bind the tag is null, and any non-Disposable value is simply replaced without
        // being disposed.
        Object previousQuery = tv.getTag(R.id.tv_content);
        if (previousQuery instanceof Disposable) {
            ((Disposable) previousQuery).dispose();
            userRepo.disposables.delete((Disposable) previousQuery);
        }
        tv.setTag(R.id.tv_content, query);
        userRepo.addDisposable(query);
    }

    /**
     * translation is the displayed text, and target supplies the words to highlight.
     */
    public static SpanUtils appendText(SpanUtils spanUtils, String translation, String target) {
        appendScrollText(spanUtils, translation, target, 15, R.color.color4A4A4A, false, false);
        return spanUtils;
    }

    /**
     * Same as appendScrollText with italics turned off.
     */
    public static SpanUtils appendColoredText(SpanUtils spanUtils, String text, String sentenceEn, int fontSizeInDp, int colorId, boolean isBold) {
        appendScrollText(spanUtils, text, sentenceEn, fontSizeInDp, colorId, isBold, false);

        return spanUtils;
    }

    /**
     * A null text returns spanUtils unchanged. Every token, whether a separator or a word, gets
     * the font size, color and optional bold or italic style, because the setters follow each
     * append.
     */
    public static SpanUtils appendScrollText(SpanUtils spanUtils, String text, String sentenceEn, int fontSizeInDp, int colorId, boolean isBold, boolean isItalic) {
        if (text == null) {
            return spanUtils;
        }
        String[] texts = text.split("(?<=[^a-zA-Z0-9'-])|(?=[^a-zA-Z0-9'-])");
        String[] hints = (sentenceEn == null ? "" : sentenceEn).split("(?<=[^a-zA-Z0-9'-])|(?=[^a-zA-Z0-9'-])");
        for (String textString : texts) {
            spanUtils.append(orEmpty(textString))
                    .setFontSize(fontSizeInDp, true)
                    .setForegroundColor(getColor(colorId));
            if (isBold) {
                spanUtils.setBold();
            }
            if (isItalic) {
                spanUtils.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            }
            // As in buildWordSpans, only tokens without separators get a clickable span, so the
            // punctuation keeps its style but cannot be tapped.
            if (!Pattern.compile("[^a-zA-Z0-9'-]").matcher(textString).find()) {//过滤标点符号
                QueryWordSpan wordSpan = new QueryWordSpan(textString);

                for (String hint : hints) {
                    if (!TextUtils.isEmpty(hint) && hint.equalsIgnoreCase(textString)) {
                        wordSpan.setHighlightText(hint);
                    }
                }

                spanUtils.setSpans(wordSpan);
            }
        }
        return spanUtils;
    }

    public static String orEmpty(String text) {
        if (text != null) {
            return text;
        }
        return "";
    }
}
