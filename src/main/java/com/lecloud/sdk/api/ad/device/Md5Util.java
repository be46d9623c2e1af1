/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters.
 */
package com.lecloud.sdk.api.ad.device;

import java.security.MessageDigest;

public final class Md5Util {
    private static final String[] HEX_DIGITS = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static String md5(String str) {
        String resultString = null;
        try {
            resultString = new String(str);
            // The bytes come from the platform default charset. If hashing throws, the copied
            // input is returned unhashed. A null input makes the copy throw, so null is returned.
            resultString = toHexString(MessageDigest.getInstance("MD5").digest(resultString.getBytes()));
        } catch (Exception e) {
        }
        return resultString;
    }

    private static String toHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (byte byteValue : b) {
            // Java bytes are signed, so negative values are shifted into 0..255 before being split
            // into high and low nibbles. Byte -1 becomes 255 and gives "ff"; byte 10 gives "0a".
            int n = byteValue;
            if (n < 0) {
                n += 256;
            }
            int d1 = n / 16;
            int d2 = n % 16;
            resultSb.append(new StringBuilder(String.valueOf(HEX_DIGITS[d1])).append(HEX_DIGITS[d2]).toString());
        }
        return resultSb.toString();
    }
}
