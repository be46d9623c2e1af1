package com.evdanix.tool_core.utils;

import com.evdanix.tool_core.helper.AppContextHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The readable copies of downloaded PDF files. A downloaded file is kept as the bytes the server
 * sent; the reader opens its copy in the app's cache folder (made once, then reused).
 */
public class FileStorageUtil {

    /** Where the readable copy of a downloaded file is kept. */
    public static String getDecryptedPath(String filePath) {
        File dir = new File(AppContextHelper.getContext().getCacheDir(), "pdf_open");
        return new File(dir, Integer.toHexString(filePath.hashCode()) + "_" + new File(filePath).getName()).getPath();
    }

    /** Makes the readable copy of a downloaded file; false when the file can't be read. */
    public static boolean decryptFile(String filePath) {
        File target = new File(getDecryptedPath(filePath));
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(filePath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            target.delete();
            return false;
        }
    }

    /** The bytes of a file, or null when it can't be read. */
    public static byte[] readBytes(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
