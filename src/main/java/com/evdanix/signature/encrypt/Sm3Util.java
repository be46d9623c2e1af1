package com.evdanix.signature.encrypt;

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
            resultHexString =SM2Util.toHex(Sm3Util.hash(paramStr.getBytes(ENCODING)));
        } catch (Exception e) {
        }
        return resultHexString;
    }

    /**
     * 返回hash值
     */
    public static byte[] hash(byte[] srcData) {
        // The SM3 digest of SM2Util (GB/T 32905); it holds no shared state between threads.
        return SM2Util.Sm3.hash(srcData);
    }

    /**
     * Prints the hash of a sample next to the fixed expected hex for a manual check.
     */
    public static void main1(String[] args) {
        System.out.println(encrypt("123456"));
        System.out.println("207cf410532f92a47dee245ce9b11ff71f578ebd763eb3bbea44ebd043d018fb");
    }
}
