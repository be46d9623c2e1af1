/*
 * Encrypts one string for an SM2 public key: encrypt draws a random k, computes C1 = k·G and the
 * shared point k·Q with multiply, derives a keystream of the message's length from the shared
 * point through kdf, and XORs it over the UTF-8 bytes. Points are two-element BigInteger arrays in
 * affine form, with null as the point at infinity, and every coordinate is reduced mod P. The
 * nested Sm3 class supplies the hash for both the keystream and the check value C3.
 */
package com.evdanix.signature.encrypt;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * SM2 public-key encryption (GB/T 32918.4) on the recommended 256-bit curve, with SM3 as hash and
 * KDF. The public key is hex "04" + x + y; the cipher text is hex C1 (without the 04 prefix) + C3
 * + C2.
 */
public class SM2Util {
    /**
     * In the code, P is the modulus of all point arithmetic, A the coefficient used when doubling,
     * N the bound for the random k, and GX, GY the base point for C1.
     */
    private static final BigInteger P = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF", 16);
    private static final BigInteger A = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFC", 16);
    private static final BigInteger N = new BigInteger("FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFF7203DF6B21C6052B53BBF40939D54123", 16);
    private static final BigInteger GX = new BigInteger("32C4AE2C1F1981195F9904466A39C9948FE30BBFF2660BE1715A4589334C74C7", 16);
    private static final BigInteger GY = new BigInteger("BC3736A2F4F6779C59BDCEE36B692153D0A9877CC62A474002DF32E52139F0A0", 16);
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Encrypts the UTF-8 bytes of data for the public key; null when the key is not a point.
     */
    public static String encrypt(String publicKeyHex, String data) {
        if (publicKeyHex == null || data == null) return null;
        // After an optional 04 prefix the key must be exactly 128 hex digits, 64 for x and 64 for
        // y; any other length returns null.
        String hex = publicKeyHex.startsWith("04") ? publicKeyHex.substring(2) : publicKeyHex;
        if (hex.length() != 128) return null;
        BigInteger[] q = {new BigInteger(hex.substring(0, 64), 16), new BigInteger(hex.substring(64), 16)};
        byte[] m = data.getBytes(StandardCharsets.UTF_8);
        while (true) {
            // Random 256 bits reduced mod N - 1, plus 1, so k always lies in 1 to N - 1.
            BigInteger k = new BigInteger(256, RANDOM).mod(N.subtract(BigInteger.ONE)).add(BigInteger.ONE);
            BigInteger[] c1 = multiply(new BigInteger[]{GX, GY}, k);
            BigInteger[] s = multiply(q, k);
            byte[] x2 = to32(s[0]);
            byte[] y2 = to32(s[1]);
            byte[] t = kdf(concat(x2, y2), m.length);
            boolean zero = true;
            for (byte b : t) if (b != 0) { zero = false; break; }
            // An all-zero keystream would leave the message in clear, so a new k is drawn; an
            // empty message gives an empty keystream and is accepted at once.
            if (zero && m.length > 0) continue;
            byte[] c2 = new byte[m.length];
            for (int i = 0; i < m.length; i++) c2[i] = (byte) (m[i] ^ t[i]);
            byte[] c3 = Sm3.hash(concat(concat(x2, m), y2));
            // Bytes in order C1 x, C1 y, C3, C2: a 5-byte message gives 32 + 32 + 32 + 5 = 101
            // bytes, 202 hex digits.
            return toHex(concat(concat(concat(to32(c1[0]), to32(c1[1])), c3), c2));
        }
    }

    private static BigInteger[] add(BigInteger[] p1, BigInteger[] p2) {
        if (p1 == null) return p2;
        if (p2 == null) return p1;
        BigInteger lambda;
        if (p1[0].equals(p2[0])) {
            // Same x with a different y, or doubling a point with y = 0, sums to infinity,
            // returned as null.
            if (!p1[1].equals(p2[1]) || p1[1].signum() == 0) return null;
            // Doubling slope (3x² + A) / 2y mod P.
            lambda = p1[0].pow(2).multiply(BigInteger.valueOf(3)).add(A).multiply(p1[1].shiftLeft(1).modInverse(P)).mod(P);
        } else {
            lambda = p2[1].subtract(p1[1]).multiply(p2[0].subtract(p1[0]).modInverse(P)).mod(P);
        }
        // x3 = λ² - x1 - x2 and y3 = λ(x1 - x3) - y1; BigInteger.mod always returns a value from 0
        // to P - 1.
        BigInteger x = lambda.pow(2).subtract(p1[0]).subtract(p2[0]).mod(P);
        BigInteger y = lambda.multiply(p1[0].subtract(x)).subtract(p1[1]).mod(P);
        return new BigInteger[]{x, y};
    }

    private static BigInteger[] multiply(BigInteger[] point, BigInteger k) {
        BigInteger[] result = null;
        // Double-and-add from the top bit: for k = 5 (binary 101) the result goes P, 2P, 4P + P =
        // 5P.
        for (int i = k.bitLength() - 1; i >= 0; i--) {
            result = add(result, result);
            if (k.testBit(i)) result = add(result, point);
        }
        return result;
    }

    private static byte[] kdf(byte[] z, int length) {
        byte[] out = new byte[length];
        int counter = 1;
        // Each round hashes z with a 4-byte big-endian counter starting at 1 and takes up to 32
        // bytes; e.g. length 40 takes 32 bytes from counter 1 and 8 from counter 2.
        for (int off = 0; off < length; counter++) {
            byte[] h = Sm3.hash(concat(z, new byte[]{(byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter}));
            int n = Math.min(h.length, length - off);
            System.arraycopy(h, 0, out, off, n);
            off += n;
        }
        return out;
    }

    private static byte[] to32(BigInteger v) {
        // toByteArray can add a leading sign byte or be shorter than 32; the last 32 bytes are
        // kept and shorter values are left-padded with zeros.
        byte[] b = v.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(b.length, 32);
        System.arraycopy(b, b.length - n, out, 32 - n, n);
        return out;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    /**
     * SM3 hash (GB/T 32905).
     */
    static final class Sm3 {
        private static final int[] IV = {0x7380166f, 0x4914b2b9, 0x172442d7, 0xda8a0600, 0xa96f30bc, 0x163138aa, 0xe38dee4d, 0xb0fb0e4e};

        static byte[] hash(byte[] msg) {
            long bitLen = (long) msg.length * 8;
            // Room for the message, the 0x80 byte and an 8-byte bit length, rounded up to 64: 3
            // bytes give 64, 56 bytes give 128.
            int padLen = ((msg.length + 9 + 63) / 64) * 64;
            byte[] m = new byte[padLen];
            System.arraycopy(msg, 0, m, 0, msg.length);
            m[msg.length] = (byte) 0x80;
            // Bit length goes in the last 8 bytes, big-endian.
            for (int i = 0; i < 8; i++) m[padLen - 1 - i] = (byte) (bitLen >>> (8 * i));
            int[] v = IV.clone();
            int[] w = new int[68];
            int[] w1 = new int[64];
            for (int off = 0; off < padLen; off += 64) {
                for (int j = 0; j < 16; j++) {
                    w[j] = ((m[off + 4 * j] & 0xff) << 24) | ((m[off + 4 * j + 1] & 0xff) << 16) | ((m[off + 4 * j + 2] & 0xff) << 8) | (m[off + 4 * j + 3] & 0xff);
                }
                // Expands the 16 block words to 68; the 64 words of w1 that follow are the
                // pairwise XORs w[j] ^ w[j + 4].
                for (int j = 16; j < 68; j++) {
                    int x = w[j - 16] ^ w[j - 9] ^ Integer.rotateLeft(w[j - 3], 15);
                    w[j] = (x ^ Integer.rotateLeft(x, 15) ^ Integer.rotateLeft(x, 23)) ^ Integer.rotateLeft(w[j - 13], 7) ^ w[j - 6];
                }
                for (int j = 0; j < 64; j++) w1[j] = w[j] ^ w[j + 4];
                int a = v[0], b = v[1], c = v[2], d = v[3], e = v[4], f = v[5], g = v[6], h = v[7];
                for (int j = 0; j < 64; j++) {
                    // Rounds 0 to 15 use the first constant and XOR mixing; rounds 16 to 63 use
                    // the second constant with majority and choose functions.
                    int t = j < 16 ? 0x79cc4519 : 0x7a879d8a;
                    int ss1 = Integer.rotateLeft(Integer.rotateLeft(a, 12) + e + Integer.rotateLeft(t, j % 32), 7);
                    int ss2 = ss1 ^ Integer.rotateLeft(a, 12);
                    int ff = j < 16 ? (a ^ b ^ c) : ((a & b) | (a & c) | (b & c));
                    int gg = j < 16 ? (e ^ f ^ g) : ((e & f) | (~e & g));
                    int tt1 = ff + d + ss2 + w1[j];
                    int tt2 = gg + h + ss1 + w[j];
                    d = c;
                    c = Integer.rotateLeft(b, 9);
                    b = a;
                    a = tt1;
                    h = g;
                    g = Integer.rotateLeft(f, 19);
                    f = e;
                    e = tt2 ^ Integer.rotateLeft(tt2, 9) ^ Integer.rotateLeft(tt2, 17);
                }
                // Each block's result is XORed into the chaining value carried to the next block.
                v[0] ^= a; v[1] ^= b; v[2] ^= c; v[3] ^= d; v[4] ^= e; v[5] ^= f; v[6] ^= g; v[7] ^= h;
            }
            byte[] out = new byte[32];
            // The eight words are written big-endian, giving the 32-byte digest.
            for (int i = 0; i < 8; i++) {
                out[4 * i] = (byte) (v[i] >>> 24);
                out[4 * i + 1] = (byte) (v[i] >>> 16);
                out[4 * i + 2] = (byte) (v[i] >>> 8);
                out[4 * i + 3] = (byte) v[i];
            }
            return out;
        }
    }
}
