package helpers;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the textbook file addresses the server sends (AES with the app's key).
 */
public class CryptoUtils {

    /** The plain bytes, or none when the key is not an AES key or the data does not decrypt. */
    public static byte[] decrypt(byte[] data, String key) {
        try {
            byte[] raw = key.getBytes("UTF-8");
            if (raw.length != 16 && raw.length != 24 && raw.length != 32) {
                return new byte[0];
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(raw, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
