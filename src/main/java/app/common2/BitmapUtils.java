package app.common2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Base64;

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
        Bitmap decoded = decodeBase64(content);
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

    public static Bitmap decodeBase64(String content) {
        String data = content;
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + "base64,".length());
        } else if (data.startsWith("http") || data.length() < 64) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
