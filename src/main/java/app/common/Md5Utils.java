/*
 * Computes MD5 digests of strings as 32-character lowercase hex, optionally appending a salt
 * before hashing.
 */
package app.common;

import java.security.MessageDigest;

public class Md5Utils {
    public Md5Utils() {
        throw new UnsupportedOperationException("u can't fuck me...");
    }


    public static String md5Salted(String string, String salt) {
        // The salt is plain concatenation, so md5Salted("ab", "c") gives the same digest as
        // md5("abc").
        string += salt;
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};

        byte[] strTemp;
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(string.getBytes("UTF8"));

            strTemp = mdTemp.digest();
            char str[] = new char[16 * 2];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = strTemp[i];
                // Each byte becomes two hex characters, high nibble first; the & 0xf drops the
                // sign extension, so byte 0xA3 gives 'A' then '3'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            // The table holds uppercase digits, so lowercasing here is what makes the output
            // lowercase.
            return new String(str).toLowerCase();
        } catch (Exception e) {
            // Any exception, such as MD5 or UTF8 being unavailable, yields null instead of
            // propagating.
            return null;
        }
    }

    public static String md5(String string) {
        return md5Salted(string, "");
    }
}
