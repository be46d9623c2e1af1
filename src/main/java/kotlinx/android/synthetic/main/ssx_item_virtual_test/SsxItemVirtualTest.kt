package kotlinx.android.synthetic.main.ssx_item_virtual_test

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The Activity must also be a ViewContainer; otherwise the unchecked `as` cast throws ClassCastException on
 * first access.
 */
public val Activity.ssx_home_iv_qbank_test_bg: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_iv_qbank_test_bg, ImageView::class.java)

/**
 * Private, so it only serves callers in this file whose receiver is already typed as ViewContainer, with no
 * cast.
 */
private val ViewContainer.ssx_home_iv_qbank_test_bg: ImageView
  inline get() = this.findViewByIdCached(this, R.id.ssx_home_iv_qbank_test_bg, ImageView::class.java)

/**
 * Same cast rule as the Activity form, so a Fragment that is not a ViewContainer fails here.
 */
public val Fragment.ssx_home_iv_qbank_test_bg: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_iv_qbank_test_bg, ImageView::class.java)

/**
 * The getter is inline, so every read repeats the lookup call at the call site.
 */
public val Activity.ssx_home_tv_qbank_test_rate: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_tv_qbank_test_rate, TextView::class.java)

private val ViewContainer.ssx_home_tv_qbank_test_rate: TextView
  inline get() = this.findViewByIdCached(this, R.id.ssx_home_tv_qbank_test_rate, TextView::class.java)

public val Fragment.ssx_home_tv_qbank_test_rate: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_tv_qbank_test_rate, TextView::class.java)

public val Activity.ssx_home_tv_qbank_test_title: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_tv_qbank_test_title, TextView::class.java)

private val ViewContainer.ssx_home_tv_qbank_test_title: TextView
  inline get() = this.findViewByIdCached(this, R.id.ssx_home_tv_qbank_test_title, TextView::class.java)

public val Fragment.ssx_home_tv_qbank_test_title: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_home_tv_qbank_test_title, TextView::class.java)
