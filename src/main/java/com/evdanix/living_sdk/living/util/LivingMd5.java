package com.evdanix.living_sdk.living.util;

import java.security.MessageDigest;

/**
 * MD5 of bytes as lower-case hex; null when the digest is unavailable.
 */
public class LivingMd5 {

    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
