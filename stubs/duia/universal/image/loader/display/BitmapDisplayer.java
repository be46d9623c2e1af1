/*
 * Stand-in for the maker's Universal-Image-Loader fork (duia.universal.image.loader, not served):
 * puts a loaded bitmap into its view.
 */
package duia.universal.image.loader.display;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface BitmapDisplayer {
    void display(Bitmap bitmap, ImageView imageView);
}
