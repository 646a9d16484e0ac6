package com.syritra.jgdc.business.learning.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * One blank of a filling sentence. It draws the word put into it (or an empty slot as wide as the
 * answer) over an underline.
 */
public class BlankSpan extends ReplacementSpan {

    public enum BlankType {
        BLANK,
        FILLED,
        ANSWER
    }

    private final String answer;
    private final int position;
    private String text = "";
    private BlankType type = BlankType.BLANK;

    public BlankSpan(String answer, int position) {
        this.answer = answer == null ? "" : answer;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public BlankType getType() {
        return type;
    }

    public void fill(String text) {
        this.text = text == null ? "" : text;
        type = BlankType.FILLED;
    }

    public void showAnswer() {
        text = answer;
        type = BlankType.ANSWER;
    }

    public void clear() {
        text = "";
        type = BlankType.BLANK;
    }

    public boolean isCorrect() {
        return type != BlankType.BLANK && answer.equalsIgnoreCase(text.trim());
    }

    private String shown() {
        // An empty slot keeps the answer's width so the sentence does not jump when it is filled.
        return type == BlankType.BLANK ? answer.replaceAll(".", " ") + "  " : " " + text + " ";
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(shown()));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        String shown = shown();
        float width = paint.measureText(shown);
        canvas.drawText(shown, x, y, paint);
        float lineY = y + paint.descent() / 2;
        canvas.drawLine(x, lineY, x + width, lineY, paint);
    }
}
