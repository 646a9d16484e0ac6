package app.common2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Makes the code image of an invite card from the string the server gives (UserRepo.getPayInviteQr /
 * getInvitationStr): a base64 image ("data:image/...;base64," or bare) is decoded; any other text (a
 * link or an invitation code) becomes a QR code, black on white.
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
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, CODE_SIZE, CODE_SIZE);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[CODE_SIZE * CODE_SIZE];
        for (int y = 0; y < CODE_SIZE; y++) {
            for (int x = 0; x < CODE_SIZE; x++) {
                pixels[y * CODE_SIZE + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(CODE_SIZE, CODE_SIZE, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, CODE_SIZE, 0, 0, CODE_SIZE, CODE_SIZE);
        return bitmap;
    }
}
