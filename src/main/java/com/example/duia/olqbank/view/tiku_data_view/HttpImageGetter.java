/*
 * getDrawable returns either the cached picture scaled to width or a UrlDrawable that holds a
 * sized placeholder. fetch downloads on its own thread into a ".part" file beside the cache file
 * and renames it when it is complete. On the main thread it then loads the file into the holder
 * and sets the TextView's text again so the new picture is laid out. The requested counter lives
 * as long as the getter, so imageCount limits all texts this getter serves, not each one.
 */
package com.example.duia.olqbank.view.tiku_data_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a question's pictures from the web: a picture already kept in the cache folder (named by
 * the MD5 of its address) shows at once; the others show a placeholder, are fetched in the
 * background and take its place when they arrive. Only the first imageCount pictures of a text are
 * fetched.
 */
public class HttpImageGetter extends BaseImageGetter {

    private final TextView textView;

    private final boolean linkEnabled;

    private final int imageCount;

    /**
     * Counts the downloads started. It is never reset or lowered, so a failed download still uses
     * up a slot.
     */
    private int requested;

    /**
     * Bound to the main looper, because the holder and the TextView may only be changed on the
     * main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpImageGetter(Context context, TextView textView, boolean linkEnabled, int imageCount) {
        super(context);
        this.textView = textView;
        this.linkEnabled = linkEnabled;
        this.imageCount = imageCount;
    }

    @Override
    public Drawable getDrawable(String source) {
        File file = cacheFile(context, source);
        if (file.exists() && file.length() > 0) {
            Drawable cached = load(file);
            if (cached != null) {
                return cached;
            }
        }
        // The placeholder is maxWidth wide, or the screen width when maxWidth is not positive, and
        // half as high. A 1080 px screen gives 1080×540. Its 14 sp text is 42 px at a scaled
        // density of 3.
        int width = maxWidth > 0 ? maxWidth : context.getResources().getDisplayMetrics().widthPixels;
        int height = width / 2;
        UrlDrawable holder = new UrlDrawable(new TextPlaceholderDrawable(width, height,
                (int) (14 * context.getResources().getDisplayMetrics().scaledDensity), "..."));
        // With imageCount 3, a fourth picture that is not cached returns its placeholder and is
        // never fetched.
        if (requested < imageCount) {
            requested++;
            fetch(source, file, holder);
        }
        return holder;
    }

    /** Where the picture of this address is kept. */
    static File cacheFile(Context context, String source) {
        // The name is the MD5 of the address plus the extension, but only when the last dot
        // follows the last slash and is not the final character. ".../b.png" keeps ".png";
        // ".../v1.2/pic" and "x." get none.
        String name = Md5Util.md5(source);
        int dot = source.lastIndexOf('.');
        if (dot > source.lastIndexOf('/') && dot < source.length() - 1) {
            name = name + source.substring(dot);
        }
        return new File(new File(context.getCacheDir(), "tiku_images"), name);
    }

    private Drawable load(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return null;
        }
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // The bitmap width is multiplied by display density: 200 px at density 3 gives 600. A
        // fixedWidth other than -1 replaces this; otherwise the width is capped at a positive
        // maxWidth.
        int width = (int) (bitmap.getWidth() * context.getResources().getDisplayMetrics().density);
        if (fixedWidth != -1) {
            width = fixedWidth;
        } else if (maxWidth > 0 && width > maxWidth) {
            width = maxWidth;
        }
        return ImageScaler.scaleToWidth(drawable, width);
    }

    private void fetch(final String source, final File file, final UrlDrawable holder) {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                // The download is written to ".part" and renamed only when complete, so a
                // half-written file never passes getDrawable's exists and length check.
                File part = new File(file.getPath() + ".part");
                try {
                    file.getParentFile().mkdirs();
                    connection = (HttpURLConnection) new URL(source).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // A reply other than 200 leaves no file; finally still disconnects.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    if (!part.renameTo(file)) {
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Drawable loaded = load(file);
                            if (loaded != null) {
                                holder.setDrawable(loaded);
                                // Setting the same text again makes the TextView lay out anew with
                                // the holder's new bounds.
                                textView.setText(textView.getText());
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure removes the partial file, so a later getDrawable fetches again,
                    // as long as the imageCount limit allows it.
                    part.delete();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }.start();
    }

    /** Shows the drawable it holds, which the fetched picture replaces. */
    static class UrlDrawable extends BitmapDrawable {

        private Drawable drawable;

        UrlDrawable(Drawable placeholder) {
            setDrawable(placeholder);
        }

        void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            // Takes the drawable's own bounds, falling back to its intrinsic size when the bounds
            // are empty, so the line height matches what is drawn.
            setBounds(0, 0, drawable.getBounds().width() > 0 ? drawable.getBounds().width() : drawable.getIntrinsicWidth(),
                    drawable.getBounds().height() > 0 ? drawable.getBounds().height() : drawable.getIntrinsicHeight());
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
