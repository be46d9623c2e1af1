package kotlinx.android.synthetic.main.ai_activity_begin_check

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

// Activities and fragments are expected to implement ViewContainer, which looks views up through its cache.
public val Activity.begin_check_title: TitleView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.begin_check_title, TitleView::class.java)

/**
 * The same cast rule applies as for the Activity version. A Fragment lacking ViewContainer fails with
 * ClassCastException when this property is read.
 */
public val Fragment.begin_check_title: TitleView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.begin_check_title, TitleView::class.java)

/**
 * This file-private variant takes a ViewContainer receiver directly and skips the cast.
 */
private val ViewContainer.begin_check_title: TitleView
  get() = findViewByIdCached(this, R.id.begin_check_title, TitleView::class.java)

/**
 * The declared type is the non-null TextView, so callers get no null check from the signature. The
 * id comes from R.id, not from this property's name.
 */
public val Activity.tv_start_check: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_start_check, TextView::class.java)

/**
 * A Fragment without ViewContainer throws here. Reading this property is only valid on Fragments that
 * implement it.
 */
public val Fragment.tv_start_check: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_start_check, TextView::class.java)

/**
 * This is file-private and needs no cast, because the receiver is already ViewContainer.
 */
private val ViewContainer.tv_start_check: TextView
  get() = findViewByIdCached(this, R.id.tv_start_check, TextView::class.java)
