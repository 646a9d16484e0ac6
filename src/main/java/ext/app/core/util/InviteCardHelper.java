package ext.app.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.syritra.jgdc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the invite cards of InviteCardActivity: plain templates (1080 x 1920 px) and, once the
 * avatar and QR code are loaded, the user's card with both drawn in.
 */
public final class InviteCardHelper {

    public static final int CARD_WIDTH = 1080;
    public static final int CARD_HEIGHT = 1920;

    /** Top and bottom colours of the coin-card templates, one pair per card. */
    private static final int[][] COIN_CARD_COLORS = {
            {0xFF43C6AC, 0xFF272163},
            {0xFFFFC702, 0xFFF7572A},
            {0xFF8E8E93, 0xFF272163},
    };

    private InviteCardHelper() {
    }

    public static Bitmap getCashCardTemplate(Context context) {
        return drawTemplate(0xFFFF6947, 0xFFF03D38, context.getString(R.string.app_name));
    }

    public static List<Bitmap> getCoinCardTemplates(Context context) {
        List<Bitmap> templates = new ArrayList<>();
        for (int[] colors : COIN_CARD_COLORS) {
            templates.add(drawTemplate(colors[0], colors[1], context.getString(R.string.app_name)));
        }
        return templates;
    }

    /**
     * The cash card: the avatar (avatarSize square, left edge at avatarLeft, centred on
     * avatarTop + avatarSize / 2), the nickname beside it, the learned words and days at textTop,
     * and the QR code (qrSize square) with its top at qrTop, centred on qrCenterX.
     */
    public static Bitmap drawCashCard(Bitmap template, Bitmap avatar, Bitmap qrCode, String nickname, String words,
                                      String learnedDays, float avatarLeft, float avatarSize, float qrTop,
                                      float avatarTop, float qrCenterX, float textTop) {
        Bitmap card = template.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(card);
        drawAvatar(canvas, avatar, avatarLeft, avatarTop, avatarSize);

        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(0xFFFFFFFF);
        text.setTextSize(56f);
        canvas.drawText(nickname == null ? "" : nickname, avatarLeft + avatarSize + 40f,
                avatarTop + avatarSize / 2f + 20f, text);
        text.setTextSize(64f);
        text.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("已学 " + words + " 词 · 坚持 " + learnedDays + " 天", CARD_WIDTH / 2f, textTop, text);

        float qrSize = Math.min(360f, CARD_HEIGHT - qrTop - 20f);
        drawQr(canvas, qrCode, qrCenterX - qrSize / 2f, qrTop, qrSize);
        return card;
    }

    /** One card per coin template, each with the avatar at the top and the QR code at the bottom. */
    public static List<Bitmap> drawCoinCards(Context context, Bitmap avatar, Bitmap qrCode) {
        List<Bitmap> cards = new ArrayList<>();
        for (Bitmap template : getCoinCardTemplates(context)) {
            Bitmap card = template.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(card);
            drawAvatar(canvas, avatar, (CARD_WIDTH - 200f) / 2f, 240f, 200f);
            drawQr(canvas, qrCode, (CARD_WIDTH - 360f) / 2f, CARD_HEIGHT - 560f, 360f);
            cards.add(card);
        }
        return cards;
    }

    private static Bitmap drawTemplate(int topColor, int bottomColor, String title) {
        Bitmap bitmap = Bitmap.createBitmap(CARD_WIDTH, CARD_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(0, 0, 0, CARD_HEIGHT, topColor, bottomColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, CARD_WIDTH, CARD_HEIGHT, paint);
        paint.setShader(null);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(96f);
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(title, CARD_WIDTH / 2f, 720f, paint);
        return bitmap;
    }

    public static void drawAvatar(Canvas canvas, Bitmap avatar, float left, float top, float size) {
        if (avatar == null) {
            return;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(avatar, Math.max(1, (int) size), Math.max(1, (int) size), true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.translate(left, top);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        canvas.restore();
    }

    private static void drawQr(Canvas canvas, Bitmap qrCode, float left, float top, float size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRoundRect(new RectF(left - 16f, top - 16f, left + size + 16f, top + size + 16f), 16f, 16f, paint);
        if (qrCode != null) {
            canvas.drawBitmap(qrCode, null, new RectF(left, top, left + size, top + size), null);
        }
    }
}
