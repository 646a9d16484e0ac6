/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, exchanging ciphertext as
 * Base64 text. The string methods wrap encryptBytes and decryptBytes. Both of these turn the key
 * string into exactly 32 bytes through padKey and use the same zero-filled IV. As a result,
 * ciphertext decrypts with any key string whose first 32 bytes match. generateKey produces a
 * random hex string to pass as that key.
 */
package app.common2;

import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

//  AES/CBC/PKCS5Padding
public class AesCipherUtil {
    public final static String HEX = "0123456789ABCDEF";
    public static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final String CIPHER_ALGORITHM = "AES";
    public static final String RANDOM_ALGORITHM = "SHA1PRNG";

    /**
     * 解密base64
     *
     * @param key   密钥
     * @param input Base64字符串
     * @return 原数据字符串
     */
    public static String decrypt(String key, String input) {
        // Null or empty input comes back as is. Any Base64 or cipher error is printed and null is
        // returned, so callers must handle null. Bytes become text in the platform default
        // charset.
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        try {
            byte[] result = decryptBytes(key, Base64.decode(input, Base64.DEFAULT));
            return new String(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加密，输出base64
     *
     * @param key     密钥
     * @param cleartext 待加密型文
     * @return Base64字符串
     */
    public static String encrypt(String key, String cleartext) {
        // Null or empty text is returned unchanged. Base64.DEFAULT wraps long output and ends it
        // with a newline, which decrypt accepts.
        if (TextUtils.isEmpty(cleartext)) {
            return cleartext;
        }

        try {
            byte[] result = encryptBytes(key, cleartext.getBytes());
            return new String(Base64.encode(result, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void appendHexByte(StringBuffer sb, byte b) {
        // Masking after the shift drops sign extension. For byte 0xAF (-81), b >> 4 is -6, and &
        // 0x0f gives 10, which is 'A'; b & 0x0f gives 15, which is 'F', so the output is "AF".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt((b) & 0x0f));
    }

    /**
     * 解密
     */
    public static byte[] decryptBytes(String key, byte[] ciphertext) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] padKey = padKey(key.getBytes());
        SecretKeySpec secretKeySpec = new SecretKeySpec(padKey, CIPHER_ALGORITHM);
        Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);

        // The IV is a block-sized array of zero bytes (16 for AES), built the same way in
        // encryptBytes. A wrong key usually fails at doFinal with BadPaddingException, which
        // decrypt turns into null.
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        return cipher.doFinal(ciphertext);
    }

    public static String generateKey() {
        try {
            SecureRandom sr = SecureRandom.getInstance(RANDOM_ALGORITHM);
            // The 20 random bytes become a 40-character hex string; used as a key, its 40 ASCII
            // bytes are cut to the first 32 by padKey.
            byte[] keyData = new byte[20];
            sr.nextBytes(keyData);
            return toHex(keyData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加密
     */
    public static byte[] encryptBytes(String key, byte[] cleartext) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] keyRaw = key.getBytes();
        byte[] padKey = padKey(keyRaw);

        SecretKeySpec secretKeySpec = new SecretKeySpec(padKey, CIPHER_ALGORITHM);
        Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);

        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        return cipher.doFinal(cleartext);
    }

    public static byte[] padKey(byte[] keyRaw) {
        // key 不足 32 byte 补 0，超出部分截断
        byte[] padKey = new byte[32];
        Arrays.fill(padKey, (byte) 0);
        System.arraycopy(keyRaw, 0, padKey, 0, (keyRaw.length < padKey.length) ? keyRaw.length : padKey.length);
        SecretKeySpec secretKeySpec = new SecretKeySpec(padKey, CIPHER_ALGORITHM);
        return secretKeySpec.getEncoded();
    }

    public static String toHex(byte[] buf) {
        if (buf == null) {
            return "";
        }

        StringBuffer result = new StringBuffer(2 * buf.length);
        for (byte aBuf : buf) {
            appendHexByte(result, aBuf);
        }

        return result.toString();
    }
}
