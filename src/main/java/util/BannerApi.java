/*
 * Hashes text with MD5 over its UTF-8 bytes, treating null as empty. It returns lowercase hex, two
 * digits per byte, 32 characters in all.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 专区本地缓存用的摘要：字符串的 MD5（十六进制），null 按空串
 */
public class BannerApi {

    public static String encrypt(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // On a byte, %02x prints the unsigned value, so negative bytes still give two
                // digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
