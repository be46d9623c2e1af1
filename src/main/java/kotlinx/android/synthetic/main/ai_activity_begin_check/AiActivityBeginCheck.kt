package kotlinx.android.synthetic.main.ai_activity_begin_check

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R.id as ViewIds
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.a_2

// Activities and fragments are expected to implement a_2, which looks views up through its cache.
public val Activity.begin_check_title: TitleView
  get() = (this as a_2).findViewByIdCached(this, ViewIds.begin_check_title, TitleView::class.java)

/**
 * The same cast rule applies as for the Activity version. A Fragment lacking a_2 fails with
 * ClassCastException when this property is read.
 */
public val Fragment.begin_check_title: TitleView
  get() = (this as a_2).findViewByIdCached(this, ViewIds.begin_check_title, TitleView::class.java)

/**
 * This file-private variant takes an a_2 receiver directly and skips the cast.
 */
private val a_2.begin_check_title: TitleView
  get() = findViewByIdCached(this, ViewIds.begin_check_title, TitleView::class.java)

/**
 * The declared type is the non-null TextView, so callers get no null check from the signature. The
 * id comes from ViewIds, not from this property's name.
 */
public val Activity.tv_start_check: TextView
  get() = (this as a_2).findViewByIdCached(this, ViewIds.tv_start_check, TextView::class.java)

/**
 * A Fragment without a_2 throws here. Reading this property is only valid on Fragments that
 * implement it.
 */
public val Fragment.tv_start_check: TextView
  get() = (this as a_2).findViewByIdCached(this, ViewIds.tv_start_check, TextView::class.java)

/**
 * This is file-private and needs no cast, because the receiver is already a_2.
 */
private val a_2.tv_start_check: TextView
  get() = findViewByIdCached(this, ViewIds.tv_start_check, TextView::class.java)
