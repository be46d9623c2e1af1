/*
 * Computes the lowercase hex MD5 of a string; it returns an empty string for null or empty input,
 * or when hashing throws.
 */
package com.letv.ads.util;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * General MD5 Util
 */
public class Md5Util {

    public static String md5(String str) {
        String md5Str = "";
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // that encoding.
            md5.update(str.getBytes());
            byte[] hashValue = md5.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < hashValue.length; i++) {
                // Masking with 0xFF maps a signed byte to 0..255; values under 16 are zero-padded,
                // so 0x0A becomes "0a" and 16 bytes give 32 characters.
                if (Integer.toHexString(0xFF & hashValue[i]).length() == 1) {
                    sb.append("0").append(Integer.toHexString((0xFF & hashValue[i])));
                } else {
                    sb.append(Integer.toHexString(0xFF & hashValue[i]));
                }
            }
            md5Str = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Str;
    }

}
