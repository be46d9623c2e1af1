/*
 * Stand-in for the maker's Universal-Image-Loader fork (duia.universal.image.loader, not served):
 * the listener of one image load.
 */
package duia.universal.image.loader.listener;

import android.graphics.Bitmap;
import android.view.View;

import duia.universal.image.loader.assist.LoadFailReason;

public interface ImageLoadingListener {
    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, LoadFailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingCancelled(String imageUri, View view);
}
