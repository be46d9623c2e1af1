/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's packing of long pushes (cn.xiaoneng.util.ZipUtil),
 * which no registry serves: the chat server sends history and scene pushes gzipped and Base64
 * encoded; unzip gives the text back (null when it is not such a packing).
 */
package cn.xiaoneng.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public class ZipUtil {

    public static String unzip(String packed) {
        if (packed == null || packed.isEmpty()) {
            return null;
        }
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(packed, Base64.DEFAULT)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger2.error("ZipUtil", e.toString());
            return null;
        }
    }
}
