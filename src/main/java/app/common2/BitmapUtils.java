package app.common2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

/**
 * Makes the code image of an invite card from the string the server gives (UserRepo.getPayInviteQr /
 * getInvitationStr): a base64 image ("data:image/...;base64," or bare) is decoded; any other text (a
 * link or an invitation code) is drawn as a white square with the text printed in it.
 */
public final class BitmapUtils {

    public static final int CODE_SIZE = 360;

    private BitmapUtils() {
    }

    public static Bitmap createBitmap(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // A link or a short code is text; anything else is tried as a base64 image first.
        int prefix = content.indexOf("base64,");
        boolean text = prefix < 0 && (content.startsWith("http") || content.length() < 64);
        Bitmap decoded = text ? null
                : ImageLoader.decodeBase64(prefix < 0 ? content : content.substring(prefix + "base64,".length()));
        if (decoded != null) {
            return decoded;
        }
        Bitmap bitmap = Bitmap.createBitmap(CODE_SIZE, CODE_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFFFFFFF);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);
        paint.setTextSize(22f);
        // The text is broken into lines that fit the square.
        int perLine = 26;
        float y = 40f;
        for (int i = 0; i < content.length() && y < CODE_SIZE; i += perLine, y += 30f) {
            canvas.drawText(content.substring(i, Math.min(content.length(), i + perLine)), 12f, y, paint);
        }
        return bitmap;
    }
}
