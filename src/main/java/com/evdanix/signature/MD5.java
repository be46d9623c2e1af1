/*
 * Hashes the UTF-8 bytes of text with MessageDigest MD5 and writes each of the 16 digest bytes as
 * two lowercase hex digits, so the result is always 32 characters.
 */
package com.evdanix.signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，返回32位小写十六进制字符串
 */
public class MD5 {

    public static String GetMD5Code(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // The mask turns a negative byte such as -1 into 255, printed as ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
