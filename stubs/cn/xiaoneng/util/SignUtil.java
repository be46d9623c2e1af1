/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's request signing (cn.xiaoneng.util.SignUtil, also
 * imported as cn.xiaoneng.utils.SignUtil), which no registry serves: the lower-case hex MD5 of the
 * text to sign.
 */
package cn.xiaoneng.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SignUtil {

    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
