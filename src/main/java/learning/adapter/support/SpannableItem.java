/*
 * A list entity that holds a text string, with static builders that turn strings into spanned text
 * in which each plain word carries a QueryWordSpan. buildImageText treats the text before
 * '#split#' as words and the text after it as an image URL, and loads that image below the
 * TextView. buildMixedText alternates word pieces with small grey notes. getItemType returns 2
 * while playing and 0 otherwise.
 */
package learning.adapter.support;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syritra.jgdc.R;

import query.span.QueryWordSpan;
import app.velterel.route.imageload.ImageLoader;

import java.util.regex.Pattern;

public class SpannableItem implements MultiItemEntity {

    public String content;
    public boolean playing = false;

    public static SpannableStringBuilder buildImageText(final TextView view, String text) {
        if (text == null) {
            return new SpannableStringBuilder();
        }
        SpanUtils builder = new SpanUtils();
        // The text must contain '#split#', because words[1] is read as the image URL; anything
        // after a second marker is ignored.
        final String[] words = text.split("#split#");
        appendWords(builder, words[0]);
        ImageLoader.getRequestManagerFor(view)
            .asDrawable()
            .load(words[1])
            .error(R.mipmap.ic_launcher)
            .into(new ImageDrawableTarget(view));
        // The spanned text is returned at once. The image arrives later through
        // ImageDrawableTarget, or R.mipmap.ic_launcher is used if the load fails.
        return builder.create();
    }

    public static SpannableStringBuilder buildText(String text) {
        if (text == null) {
            return new SpannableStringBuilder();
        }
        SpanUtils builder = new SpanUtils();
        appendWords(builder, text);
        // Any non-null input ends with a tab and a newline, while null gives an empty builder.
        return builder.create().append("\t\n");
    }

    public static SpannableStringBuilder buildMixedText(String text) {
        if (text == null) {
            return new SpannableStringBuilder();
        }
        SpanUtils builder = new SpanUtils();
        String[] words = text.split("#split#");
        for (int i = 0; i < words.length; i++) {
            // Even pieces are queryable words and odd pieces are notes. For "a#split#b#split#c", a
            // and c get word spans, while b becomes 13dp grey text aligned to the opposite side
            // and followed by a newline.
            if (i % 2 == 0) {
                appendWords(builder, words[i]);
            } else {
                builder
                    .append(words[i])
                    .setFontSize(13, true)
                    .setForegroundColor(Color.parseColor("#9B9B9B"))
                    .setAlign(Layout.Alignment.ALIGN_OPPOSITE)
                    .append("\n");

            }
        }
        return builder.create();
    }

    public static void appendWords(SpanUtils builder, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        // Splits at each boundary next to a character other than a letter, digit, apostrophe or
        // hyphen, and keeps those characters as their own pieces. For example, "don't stop."
        // becomes don't, a space, stop and a period.
        String[] split = part.split("(?<=[^a-zA-Z0-9'-])|(?=[^a-zA-Z0-9'-])");
        for (String s : split) {
            builder.append(s);
            // Separator pieces are appended without a span, so only runs of word characters become
            // queryable; setSpans applies to the piece just appended.
            if (Pattern.compile("[^a-zA-Z0-9'-]").matcher(s).find()) {
                continue;
            }
            builder.setSpans(new QueryWordSpan(s));
        }

    }

    public SpannableStringBuilder getSpanned() {
        return buildText(content);
    }

    @Override
    public int getItemType() {
        return playing ? 2 : 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A null content gives "" here, while getSpanned gives an empty builder for the same case.
     */
    public String getContent() {
        return content == null ? "" : this.content;
    }

    public SpannableItem(String text) {
        this.content = text;
    }

    public SpannableItem(String text, boolean playing) {
        this.content = text;
        this.playing = playing;
    }

}
