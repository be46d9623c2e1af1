package com.evdanix.signature.encrypt;

import codec.HexEncoder;

import crypto.Sm3Digest;

public class Sm3Util {

    private static final String ENCODING = "UTF-8";

    /**
     * sm3算法加密
     *
     * @param paramStr 待加密字符串
     * @return 返回加密后，固定长度为64的16进制字符串
     */
    public static String encrypt(String paramStr) {
        // Stays "" when encoding or hashing throws, so callers cannot tell failure from an empty
        // result except by length.
        String resultHexString = "";
        try {
            // 将返回的hash值转换成16进制字符串
            resultHexString =HexEncoder.toHex(Sm3Util.hash(paramStr.getBytes(ENCODING)));
        } catch (Exception e) {
        }
        return resultHexString;
    }

    /**
     * 返回hash值
     */
    public static byte[] hash(byte[] srcData) {
        // A fresh digest per call, so hash holds no shared state between threads.
        Sm3Digest digest = new Sm3Digest();
        digest.update(srcData, 0, srcData.length);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return hash;
    }

    /**
     * Prints the hash of a sample next to the fixed expected hex for a manual check.
     */
    public static void main1(String[] args) {
        System.out.println(encrypt("123456"));
        System.out.println("207cf410532f92a47dee245ce9b11ff71f578ebd763eb3bbea44ebd043d018fb");
    }
}
