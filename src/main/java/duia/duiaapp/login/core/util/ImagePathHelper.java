package duia.duiaapp.login.core.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a text for a request parameter (URL-safe Base64 of its UTF-8 bytes, no padding).
 */
public class ImagePathHelper {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
