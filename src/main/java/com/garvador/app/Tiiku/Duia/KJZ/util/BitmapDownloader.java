/*
 * Fetches the bytes at a URL fully into memory and decodes them into a Bitmap. downloadBitmap
 * opens the stream, has copyStream drain it in 1 KB chunks, flushes, then decodes the collected
 * array. Any IOException, including one from a malformed URL, is printed and the method returns
 * null.
 */
package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class BitmapDownloader {

    public static Bitmap downloadBitmap(String url) {

        Bitmap bm = null;
        // Opening the URL does blocking network I/O, so callers must stay off the UI thread.
        try (BufferedInputStream bis = new BufferedInputStream(new URL(url).openStream(), 1024)) {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            BufferedOutputStream bos = new BufferedOutputStream(bao, 1024);
            copyStream(bis, bos);
            // The buffered stream can still hold up to 1024 bytes here; without this flush the
            // byte array would lose that tail.
            bos.flush();
            byte[] data = bao.toByteArray();
            bm = NBSBitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bm;
    }

    private static void copyStream(InputStream is, OutputStream os) throws IOException {
        final int buffer_size = 1024;
        byte[] bytes = new byte[buffer_size];
        while (true) {
            int count = is.read(bytes);
            // read returns -1 only at end of stream, and a short last chunk is written with its
            // real count.
            if (count == -1) {
                break;
            }
            os.write(bytes, 0, count);
        }
    }
}
