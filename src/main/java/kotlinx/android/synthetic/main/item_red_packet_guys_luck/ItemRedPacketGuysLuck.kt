/*
 * Gives Activity and Fragment receivers typed properties for three item_red_packet_guys_luck ids.
 * The properties keep no field, so each read calls findViewByIdCached again. Each public getter
 * casts its receiver to AndroidExtensions and also passes that receiver as the first argument.
 */
package kotlinx.android.synthetic.main.item_red_packet_guys_luck

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.AndroidExtensions
import duia.living.sdk.R

/**
 * A receiver that does not implement AndroidExtensions makes this cast throw ClassCastException on
 * the first read, before any lookup runs.
 */
public val Activity.red_packet_guys_item_head_iv: SimpleDraweeView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.red_packet_guys_item_head_iv, SimpleDraweeView::class.java)

public val Fragment.red_packet_guys_item_head_iv: SimpleDraweeView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.red_packet_guys_item_head_iv, SimpleDraweeView::class.java)

/**
 * This private form calls findViewByIdCached on its receiver directly with no cast, and it is
 * visible only within this file.
 */
private val AndroidExtensions.red_packet_guys_item_head_iv: SimpleDraweeView
  get() = (this.findViewByIdCached(this, R.id.red_packet_guys_item_head_iv, SimpleDraweeView::class.java))

public val Activity.red_packet_guys_item_name: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.red_packet_guys_item_name, TextView::class.java)

public val Fragment.red_packet_guys_item_name: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.red_packet_guys_item_name, TextView::class.java)

private val AndroidExtensions.red_packet_guys_item_name: TextView
  get() = (this.findViewByIdCached(this, R.id.red_packet_guys_item_name, TextView::class.java))

public val Activity.red_packet_guys_item_num: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.red_packet_guys_item_num, TextView::class.java)

public val Fragment.red_packet_guys_item_num: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.red_packet_guys_item_num, TextView::class.java)

private val AndroidExtensions.red_packet_guys_item_num: TextView
  get() = (this.findViewByIdCached(this, R.id.red_packet_guys_item_num, TextView::class.java))
