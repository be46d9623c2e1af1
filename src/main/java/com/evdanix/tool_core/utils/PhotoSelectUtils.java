/*
 * Drives a chain of activity results: takePhoto or selectPhoto starts an outside activity,
 * onActivityResult gets the picture back and, when shouldCrop is set, sends it through the system
 * crop activity before the callback sees it. cameraFile and outputFile are set when their step
 * starts and read when its result arrives, so the same instance must receive the forwarded
 * results. The picture handed to the callback is always resume_photo.png in
 * StorageConstants.BASE_DIR.
 */
package com.evdanix.tool_core.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the gallery for an activity, optionally
 * through the system crop screen (square, 480 x 480), and hands the result file (the photo
 * resume_photo.png in StorageConstants.BASE_DIR) to the callback. The activity forwards its
 * onActivityResult here.
 */
public class PhotoSelectUtils {
    public static final int REQ_TAKE_PHOTO = 10001;
    public static final int REQ_SELECT_PHOTO = 10002;
    public static final int REQ_ZOOM_PHOTO = 10003;

    public interface Callback {
        void onFinish(File outputFile, Uri outputUri);
    }

    private final Activity activity;
    private final Callback callback;
    private final boolean shouldCrop;
    private File cameraFile;
    private File outputFile;

    public PhotoSelectUtils(Activity activity, Callback callback, boolean shouldCrop) {
        this.activity = activity;
        this.callback = callback;
        this.shouldCrop = shouldCrop;
    }

    /**
     * Returns a file in BASE_DIR under a fixed name, so each photo replaces the last file of that
     * name; the folder is made on first use.
     */
    private File newFile(String name) {
        File dir = new File(StorageConstants.BASE_DIR);
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, name);
    }

    private Uri uriOf(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".android7.fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    public void takePhoto() {
        // The camera writes the full photo into this file through EXTRA_OUTPUT, and the read and
        // write grants let it use the content Uri.
        cameraFile = newFile("camera_photo.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    /**
     * Asks for a 1:1 crop scaled to 480 x 480 and written to outputFile rather than returned in
     * the intent; when no app handles the crop action, the picture is copied uncropped instead.
     */
    private void zoomPhoto(Uri input) {
        outputFile = newFile("resume_photo.png");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQ_ZOOM_PHOTO);
        } else {
            finish(input);
        }
    }

    /** Copies the picked image to the output file and hands it on. */
    private void finish(Uri source) {
        outputFile = newFile("resume_photo.png");
        try (InputStream in = activity.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(outputFile)) {
            if (in == null) return;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        } catch (Exception e) {
            Log.w("PhotoSelectUtils", "Copying the picked image failed", e);
            // On a failed copy the partial file is deleted and the callback is not called.
            outputFile.delete();
            return;
        }
        if (callback != null) callback.onFinish(outputFile, Uri.fromFile(outputFile));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQ_TAKE_PHOTO:
                // cameraFile is set only by takePhoto on this instance, so a result that reaches a
                // different instance is dropped.
                if (cameraFile == null || !cameraFile.exists()) return;
                // The crop app gets the content Uri, while the uncropped copy reads the file
                // directly through a file Uri.
                if (shouldCrop) zoomPhoto(uriOf(cameraFile));
                else finish(Uri.fromFile(cameraFile));
                break;
            case REQ_SELECT_PHOTO:
                if (data == null || data.getData() == null) return;
                if (shouldCrop) zoomPhoto(data.getData());
                else finish(data.getData());
                break;
            case REQ_ZOOM_PHOTO:
                // The crop app reports only success, so the picture counts as done when outputFile
                // exists.
                if (outputFile != null && outputFile.exists() && callback != null) {
                    callback.onFinish(outputFile, Uri.fromFile(outputFile));
                }
                break;
        }
    }
}
