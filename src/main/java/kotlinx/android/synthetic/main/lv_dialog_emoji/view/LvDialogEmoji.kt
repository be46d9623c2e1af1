/*
 * Gives a View typed access to lv_emoji_rv, looked up through ViewExtensions.findViewByIdCached on
 * every read.
 */
package kotlinx.android.synthetic.main.lv_dialog_emoji.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

public val View.lv_emoji_rv: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.lv_emoji_rv, RecyclerView::class.java)
