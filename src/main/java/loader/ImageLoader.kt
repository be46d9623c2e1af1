package loader

import android.content.Context
import android.view.View

/**
 * Makes the view of one banner page and shows one item in it.
 */
interface ImageLoader<T : View> {
    fun createImageView(context: Context): T
    fun displayImage(context: Context, path: Any, imageView: T)
}
