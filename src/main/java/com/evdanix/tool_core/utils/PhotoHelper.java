/*
 * Starts the camera or the image picker for an activity and, once the activity forwards
 * onActivityResult, writes the picture to a new photo_<millis>.jpg in the cache directory and
 * passes that file to the listener. With square set, both routes center-crop to the shorter side.
 * No state is kept between the start and the result; the request code alone tells the two routes
 * apart.
 */
package com.evdanix.tool_core.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo or picks one from the album for the activity, copies it into the app's cache and
 * hands the file to the listener (from the activity's onActivityResult).
 */
public class PhotoHelper {
    public static final int REQUEST_CAMERA = 0x3101;
    public static final int REQUEST_ALBUM = 0x3102;

    public interface OnPhotoFinishListener {
        void onFinish(File outputFile, Uri outputUri);
    }

    private final Activity activity;
    private final OnPhotoFinishListener listener;
    private final boolean square;

    public PhotoHelper(Activity activity, OnPhotoFinishListener listener, boolean square) {
        this.activity = activity;
        this.listener = listener;
        this.square = square;
    }

    /**
     * The camera is started only when some app handles the intent; otherwise the call does nothing
     * and no result will come back.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        }
    }

    /**
     * A result that is not RESULT_OK, has no data or has an unknown request code does nothing; an
     * exception is printed, and the listener is then not called.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return;
        File out = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try {
            if (requestCode == REQUEST_CAMERA) {
                Bundle extras = data.getExtras();
                // Without EXTRA_OUTPUT the camera returns only a small bitmap in the extra "data",
                // and that bitmap is what gets saved here.
                Bitmap bitmap = extras == null ? null : (Bitmap) extras.get("data");
                if (bitmap == null) return;
                if (square) {
                    // Center crop: a 640 x 480 bitmap gives side 480 and a start of (80, 0), which
                    // keeps the middle 480 x 480.
                    int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
            } else if (requestCode == REQUEST_ALBUM) {
                Uri uri = data.getData();
                if (uri == null) return;
                // Only a picture that is not square already is decoded, cropped and re-encoded.
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                // inJustDecodeBounds reads only the size into bounds; this probe stream is used up
                // by that, so the copy below opens a new one.
                if (square) {
                    try (InputStream probe = activity.getContentResolver().openInputStream(uri)) {
                        BitmapFactory.decodeStream(probe, null, bounds);
                    }
                }
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream os = new FileOutputStream(out)) {
                    if (in == null) return;
                    // When square is off the check short-circuits, so the 0 by 0 bounds of an
                    // unprobed picture never matter.
                    if (square && bounds.outWidth != bounds.outHeight) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap == null) return;
                        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                        bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    } else {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
                    }
                }
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Reached only after a write that finished without an exception; the file is handed over
        // both as a File and as a file Uri.
        if (listener != null) listener.onFinish(out, Uri.fromFile(out));
    }
}
