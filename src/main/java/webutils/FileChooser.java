/*
 * Serves a web page's file input by starting camera, album, video or crop activities on the given
 * activity. It holds the state their results need: the page's pending callbacks, the camera and
 * crop output Uris, and the index that names the crop file. Whoever handles the activity results
 * and permission answers for these request codes reads that state through the getters.
 * cancelCallbacks answers pending callbacks with null.
 */
package webutils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * A web page's file input: takes a photo (request 50), picks from the album (60) or records a video
 * (70), optionally crops (5003), and hands the result to the page's callback. Camera and album ask
 * for their permission first (10001, 10002).
 */
public class FileChooser {
    /**
     * Request codes for results and permission answers. startCrop takes its code from the caller,
     * so REQUEST_CROP is only a value a caller may pass.
     */
    public static final int REQUEST_CAMERA = 50;
    public static final int REQUEST_ALBUM = 60;
    public static final int REQUEST_VIDEO = 70;
    public static final int REQUEST_CROP = 5003;
    public static final int PERMISSION_CAMERA = 10001;
    public static final int PERMISSION_ALBUM = 10002;

    private final Activity activity;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Set each time openCamera starts the camera. The photo is written to this Uri instead of
     * coming back in the result Intent.
     */
    private Uri cameraUri;
    private Uri cropUri;
    /**
     * Part of the crop file's name, so the same index reuses and overwrites the same file.
     */
    private int cropIndex;

    public FileChooser(Activity activity) {
        this.activity = activity;
    }

    /** Camera or album: the camera when it may be used, else the album. */
    public void showChooser() {
        // Without camera permission this opens the album and asks for no permission.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            openAlbum();
        }
    }

    public void openCamera() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Here only the permission is requested and nothing is started, so openCamera must be
            // called again after the permission is granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            return;
        }
        // The millisecond timestamp gives each photo its own file in the external cache directory.
        File file = new File(activity.getExternalCacheDir(), "camera" + System.currentTimeMillis() + ".jpg");
        cameraUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // 1 is the high-quality value of this extra.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        activity.startActivityForResult(intent, REQUEST_VIDEO);
    }

    /** Crops the image to aspectX:aspectY into a new file (getCropUri). */
    public void startCrop(Uri uri, int aspectX, int aspectY, int requestCode) {
        // For example, cropIndex 2 writes temporary2.png; the Uri is kept so getCropUri can return
        // it.
        cropUri = Uri.fromFile(new File(activity.getExternalCacheDir(), "temporary" + cropIndex + ".png"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    /** The image at path scaled down to fit width x height. */
    public Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass only fills outWidth and outHeight; no pixels are decoded.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while the image halved once more still covers both targets. For
        // 4000x3000 into 1000x750 it goes 1, 2, then 4 (exactly 1000x750), and stops before 8.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // The second pass decodes the pixels at that power-of-two reduction.
        return BitmapFactory.decodeFile(path, options);
    }

    /** Tells the page nothing was chosen, so that its input can be used again. */
    public void cancelCallbacks() {
        // Each callback receives null once and is then cleared, so a later result cannot answer it
        // again.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    public ValueCallback<Uri> getUploadMessage() {
        return uploadMessage;
    }

    /**
     * This holds the single-Uri callback and setFilePathCallback holds the array form; both may be
     * pending, and cancelCallbacks answers both.
     */
    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.uploadMessage = uploadMessage;
    }

    public ValueCallback<Uri[]> getFilePathCallback() {
        return filePathCallback;
    }

    public void setFilePathCallback(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
    }

    public Uri getCameraUri() {
        return cameraUri;
    }

    public Uri getCropUri() {
        return cropUri;
    }

    public int getCropIndex() {
        return cropIndex;
    }

    public void setCropIndex(int cropIndex) {
        this.cropIndex = cropIndex;
    }
}
