package kotlinx.android.synthetic.main.ssx_user_center_mail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException if this Activity does not implement it, so only
 * host classes that do may use these accessors.
 */
public val Activity.iv_icon: ImageView
  get() = (this as ViewContainer).iv_icon
/**
 * Same cast rule applies to Fragments; a Fragment not implementing ViewContainer fails here on first
 * access.
 */
public val Fragment.iv_icon: ImageView
  get() = (this as ViewContainer).iv_icon
private val ViewContainer.iv_icon: ImageView
  /**
   * Looks the view up by id and caches it per host, so repeated reads avoid a fresh tree search.
   */
  inline get() = findViewByIdCached(this, R.id.iv_icon, ImageView::class.java)

public val Activity.tv_content: TextView
  get() = (this as ViewContainer).tv_content
public val Fragment.tv_content: TextView
  get() = (this as ViewContainer).tv_content
private val ViewContainer.tv_content: TextView
  inline get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Activity.tv_state: TextView
  get() = (this as ViewContainer).tv_state
public val Fragment.tv_state: TextView
  get() = (this as ViewContainer).tv_state
private val ViewContainer.tv_state: TextView
  inline get() = findViewByIdCached(this, R.id.tv_state, TextView::class.java)

public val Activity.tv_time: TextView
  get() = (this as ViewContainer).tv_time
public val Fragment.tv_time: TextView
  get() = (this as ViewContainer).tv_time
private val ViewContainer.tv_time: TextView
  inline get() = findViewByIdCached(this, R.id.tv_time, TextView::class.java)
