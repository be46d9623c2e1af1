/*
 * Stand-in for org.apache.http.util.EncodingUtils (Apache HTTP legacy library, not in the Android
 * framework jar the build compiles against): decodes bytes in a named charset.
 */
package org.apache.http.util;

import java.io.UnsupportedEncodingException;

public final class EncodingUtils {
    private EncodingUtils() {
    }

    public static String getString(byte[] data, String charset) {
        try {
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }
}
