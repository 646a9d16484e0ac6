/*
 * Renders the share card as a bitmap and returns it through a callback. prepareShareImage draws on
 * the calling thread, then posts the outcome to the UI thread. A runtime failure or out-of-memory
 * error while drawing is reported as success false with a null bitmap, so the callback runs either
 * way. drawCard reads the stored values and paints fixed text lines centred on a fixed-size
 * canvas.
 */
package app.client.main.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.SPUtils;

/**
 * Draws the daily check-in card that ShareActivity puts in its share sheet: the user's nickname, learned days
 * and learned words (SP "userInfo"), the current book and today's date. The result is handed back on the
 * main thread.
 */
public final class ShareImageGenerator {

    public interface Callback {
        void onPrepared(boolean success, Bitmap bitmap);
    }

    /**
     * Drawing blocks the caller. Calling from a background thread keeps it off the UI thread, and
     * the callback still lands there.
     */
    public static void prepareShareImage(final Activity activity, UserRepo userRepo, final Callback callback) {
        Bitmap bitmap = null;
        try {
            bitmap = drawCard();
        } catch (RuntimeException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        final Bitmap result = bitmap;
        // If the caller is already on the UI thread, runOnUiThread runs the callback immediately
        // instead of posting it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onPrepared(result != null, result);
            }
        });
    }

    static Bitmap drawCard() {
        SPUtils prefs = SPUtils.getInstance("userInfo");
        // A fixed 750 by 1000 ARGB_8888 canvas, about 3 MB; every line is centred at x 375, and
        // the y values below are text baselines.
        int width = 750;
        int height = 1000;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#FFC93C"));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(44);
        canvas.drawText(String.valueOf(prefs.getString("nickName")), width / 2f, 180, paint);
        paint.setTextSize(40);
        canvas.drawText("已坚持学习", width / 2f, 320, paint);
        paint.setTextSize(140);
        // Days default to 0 when nothing has been stored yet, and so does the word count below.
        canvas.drawText(String.valueOf(prefs.getInt("learnedDays", 0)), width / 2f, 480, paint);
        paint.setTextSize(40);
        canvas.drawText("天", width / 2f, 550, paint);
        canvas.drawText("累计学习 " + prefs.getInt("totalWords", 0) + " 个单词", width / 2f, 680, paint);
        paint.setTextSize(32);
        canvas.drawText(String.valueOf(prefs.getString("currentVocabularyName")), width / 2f, 760, paint);
        // Today's date in the device's time zone, in the form 2024-01-31.
        canvas.drawText(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date()),
                width / 2f, 900, paint);
        return bitmap;
    }
}
