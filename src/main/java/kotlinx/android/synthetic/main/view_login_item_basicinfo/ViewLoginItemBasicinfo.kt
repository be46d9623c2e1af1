package kotlinx.android.synthetic.main.view_login_item_basicinfo

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * The unchecked cast means this only works when the Activity also implements ViewContainer. Otherwise
 * reading it throws ClassCastException before any lookup happens.
 */
public val Activity.iv_more: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_more, ImageView::class.java)

/**
 * The same cast applies to a Fragment. A fragment that does not implement ViewContainer fails at the cast,
 * not at the lookup.
 */
public val Fragment.iv_more: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_more, ImageView::class.java)

/**
 * This private version on ViewContainer skips the cast. The Activity and Fragment versions cast first and
 * then make the same findViewByIdCached call.
 */
private val ViewContainer.iv_more: ImageView
  get() = findViewByIdCached(this, R.id.iv_more, ImageView::class.java)

/**
 * The id and class pair must match the layout. If the view under this id is not a TextView, the
 * typed lookup cannot hand back a TextView.
 */
public val Activity.tv_basicinfo: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_basicinfo, TextView::class.java)

public val Fragment.tv_basicinfo: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_basicinfo, TextView::class.java)

private val ViewContainer.tv_basicinfo: TextView
  get() = findViewByIdCached(this, R.id.tv_basicinfo, TextView::class.java)

public val Activity.tv_collection1: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_collection1, TextView::class.java)

public val Fragment.tv_collection1: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_collection1, TextView::class.java)

private val ViewContainer.tv_collection1: TextView
  get() = findViewByIdCached(this, R.id.tv_collection1, TextView::class.java)

public val Activity.tv_collection2: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_collection2, TextView::class.java)

public val Fragment.tv_collection2: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_collection2, TextView::class.java)

private val ViewContainer.tv_collection2: TextView
  get() = findViewByIdCached(this, R.id.tv_collection2, TextView::class.java)

public val Activity.tv_collection3: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_collection3, TextView::class.java)

public val Fragment.tv_collection3: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_collection3, TextView::class.java)

private val ViewContainer.tv_collection3: TextView
  get() = findViewByIdCached(this, R.id.tv_collection3, TextView::class.java)

public val Activity.tv_collection4: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_collection4, TextView::class.java)

public val Fragment.tv_collection4: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_collection4, TextView::class.java)

private val ViewContainer.tv_collection4: TextView
  get() = findViewByIdCached(this, R.id.tv_collection4, TextView::class.java)

/**
 * Each id has three accessors, for Activity, Fragment and ViewContainer. A new view needs all three to keep
 * the set complete.
 */
public val Activity.tv_collection_infoclick: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_collection_infoclick, TextView::class.java)

public val Fragment.tv_collection_infoclick: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_collection_infoclick, TextView::class.java)

private val ViewContainer.tv_collection_infoclick: TextView
  get() = findViewByIdCached(this, R.id.tv_collection_infoclick, TextView::class.java)
