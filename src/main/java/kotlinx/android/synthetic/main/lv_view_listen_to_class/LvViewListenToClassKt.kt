package kotlinx.android.synthetic.main.lv_view_listen_to_class

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

/**
 * The getter casts the Activity to ViewContainer, so the call throws ClassCastException when the Activity
 * does not implement ViewContainer.
 */
public val Activity.living_left_layout: RelativeLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.living_left_layout, RelativeLayout::class.java) }

/**
 * The Fragment is cast to ViewContainer in the same way and throws when it is not one, so it also needs the
 * cached lookup support.
 */
public val Fragment.living_left_layout: RelativeLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.living_left_layout, RelativeLayout::class.java) }

/**
 * Each access goes through findViewByIdCached, keyed by the id, on the ViewContainer receiver.
 */
private val ViewContainer.living_left_layout: RelativeLayout
  get() = findViewByIdCached(this, R.id.living_left_layout, RelativeLayout::class.java)

public val Activity.quietliving: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.quietliving, ImageView::class.java) }

public val Fragment.quietliving: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.quietliving, ImageView::class.java) }

private val ViewContainer.quietliving: ImageView
  get() = findViewByIdCached(this, R.id.quietliving, ImageView::class.java)
