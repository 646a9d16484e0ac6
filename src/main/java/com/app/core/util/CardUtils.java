package com.app.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

/**
 * Draws the reading achievement card: a plain card for the plan type (1 = 21 days, 2 = 180 days,
 * 3 = 360 days), the reading counts, the prize message and the QR code at the bottom.
 */
public class CardUtils {

    public static final int CARD_WIDTH = 750;
    public static final int CARD_HEIGHT = 1200;

    /**
     * @param type          plan type; any other value is drawn as type 1
     * @param qr            QR code drawn at the bottom centre; may be null
     * @param totalCount    total tasks
     * @param completeCount completed sentences
     * @param rightCount    right answers
     * @param wrongCount    wrong answers
     * @param prizeMessage  line under the counts; may be empty
     */
    public static Bitmap drawCard(Context context, int type, Bitmap qr, String totalCount, String completeCount,
                                  String rightCount, String wrongCount, String prizeMessage) {
        Bitmap card = Bitmap.createBitmap(CARD_WIDTH, CARD_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(card);
        canvas.drawColor(type == 3 ? Color.parseColor("#3A2E6B") : type == 2 ? Color.parseColor("#1F5B8C") : Color.parseColor("#F28A3C"));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        paint.setTextSize(64);
        int days = type == 3 ? 360 : type == 2 ? 180 : 21;
        canvas.drawText("坚持阅读" + days + "天", CARD_WIDTH / 2f, 200, paint);

        paint.setFakeBoldText(false);
        paint.setTextSize(40);
        String[] lines = {
                "总任务数 " + totalCount,
                "完成句数 " + completeCount,
                "答对 " + rightCount + "  答错 " + wrongCount
        };
        float y = 360;
        for (String line : lines) {
            canvas.drawText(line, CARD_WIDTH / 2f, y, paint);
            y += 80;
        }
        if (!TextUtils.isEmpty(prizeMessage)) {
            paint.setTextSize(34);
            canvas.drawText(prizeMessage, CARD_WIDTH / 2f, y + 40, paint);
        }

        if (qr != null) {
            int size = 250;
            int left = (CARD_WIDTH - size) / 2;
            int top = CARD_HEIGHT - size - 120;
            canvas.drawBitmap(qr, null, new Rect(left, top, left + size, top + size), null);
            paint.setTextSize(28);
            canvas.drawText("长按识别二维码", CARD_WIDTH / 2f, CARD_HEIGHT - 70, paint);
        }
        return card;
    }
}
