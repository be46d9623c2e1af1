package kotlinx.android.synthetic.main.item_red_packet_guys_luck.view

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.findViewByIdCached
import duia.living.sdk.R

/**
 * These View variants search under the receiver view, such as a list item's root. An id outside
 * that subtree is not found.
 */
public val View.red_packet_guys_item_head_iv: SimpleDraweeView
  get() = findViewByIdCached(R.id.red_packet_guys_item_head_iv, SimpleDraweeView::class.java)

/**
 * The import is findViewByIdCached from com.cytavel.kace, which caches per view and needs no
 * AndroidExtensions cast.
 */
public val View.red_packet_guys_item_name: TextView
  get() = findViewByIdCached(R.id.red_packet_guys_item_name, TextView::class.java)

public val View.red_packet_guys_item_num: TextView
  get() = findViewByIdCached(R.id.red_packet_guys_item_num, TextView::class.java)
