/*
 * Encrypts a string with the embedded RSA public key using PKCS#1 v1.5 padding. The ciphertext is
 * Base64-encoded without line breaks, then URL-encoded so it can travel as a form or query value.
 */
package com.example.duia_customerService.utils;

import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class EncodeUtil {
    public static final String PHONE_PUBLICKEY = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMG83UpdJeDHk5P3hlyrdqlKgB+nHlLxFps75oDnHqscqb8Y/ChIGJYH5hzP8mVyyLcMALg175LiGRT0/EAQ318CAwEAAQ==";

    /**
     * RSA加密
     *
     * @return 加密并URL编码后的结果，失败时返回空字符串
     */
    public static String RSAEncrypt(String data) {
        try {
            // RSA加密
            byte[] publicKey = Base64.decode(PHONE_PUBLICKEY, Base64.NO_WRAP );
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey publicK = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(publicKey));
            // 对数据加密
            Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicK);
            // A null data argument throws here, and the catch turns it into an empty result.
            byte[] temp = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            String realPwd = Base64.encodeToString(temp, Base64.NO_WRAP);
            // Base64 output can contain '+', '/' and '=', and those are percent-encoded here.
            return URLEncoder.encode(realPwd, StandardCharsets.UTF_8.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure yields "" rather than an exception, so callers must check for an empty
        // string.
        return "";
    }
}
