/*
 * Stand-in for the maker's Universal-Image-Loader fork (duia.universal.image.loader, not served):
 * sets the bitmap as it is.
 */
package duia.universal.image.loader.display;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class SimpleBitmapDisplayer implements BitmapDisplayer {
    @Override
    public void display(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }
}
