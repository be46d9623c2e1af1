/*
 * Typed accessors for the roll class layout, built the same way as the query result accessors:
 * each extension property on View hands the receiver, one R.id constant and the widget class to
 * ViewExtensions.findViewByIdCached and returns the result under that static type. The properties
 * keep no state between reads and do not depend on each other, so they can be read in any order,
 * provided the receiver's hierarchy contains each id with a matching widget type.
 */
package kotlinx.android.synthetic.main.ai_activity_roll_class.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * The bg_ accessors are typed as plain View, so callers get only View members, such as visibility
 * and background, from them without a cast.
 */
public val View.bg_basics: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.bg_basics, View::class.java)

public val View.bg_name: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.bg_name, View::class.java)

public val View.bg_purpose_city: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.bg_purpose_city, View::class.java)

public val View.bg_purpose_job: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.bg_purpose_job, View::class.java)

public val View.bg_purpose_money: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.bg_purpose_money, View::class.java)

public val View.bg_recommend: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.bg_recommend, View::class.java)

/**
 * ConstraintLayout here is the androidx.constraintlayout class from the imports, and that class is
 * both the declared type and the class handed to the lookup for cl_resume_purpose.
 */
public val View.cl_resume_purpose: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_resume_purpose, ConstraintLayout::class.java)

/**
 * et_basics is typed TextView, as are et_purpose_city, et_purpose_job, et_purpose_money and
 * et_recommend; only et_name is typed EditText, so EditText members, such as getText returning
 * Editable rather than CharSequence, are reachable without a cast only through et_name.
 */
public val View.et_basics: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.et_basics, TextView::class.java)

public val View.et_name: EditText
  get() = ViewExtensions.findViewByIdCached(this, R.id.et_name, EditText::class.java)

public val View.et_purpose_city: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.et_purpose_city, TextView::class.java)

public val View.et_purpose_job: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.et_purpose_job, TextView::class.java)

public val View.et_purpose_money: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.et_purpose_money, TextView::class.java)

public val View.et_recommend: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.et_recommend, TextView::class.java)

/**
 * This iv_back and the query result iv_back both use the same R.id.iv_back constant from
 * com.evdanix.ai_class.R with the same receiver and type, so for one view they make the same
 * lookup; a file importing both packages still needs an alias to avoid an ambiguous name.
 */
public val View.iv_back: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_back, ImageView::class.java)

public val View.iv_basics: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_basics, ImageView::class.java)

public val View.iv_purpose_city: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_purpose_city, ImageView::class.java)

public val View.iv_purpose_job: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_purpose_job, ImageView::class.java)

public val View.iv_purpose_money: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_purpose_money, ImageView::class.java)

public val View.iv_recommend: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_recommend, ImageView::class.java)

public val View.iv_tip_bg: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_tip_bg, ImageView::class.java)

public val View.iv_title_bg: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_title_bg, ImageView::class.java)

public val View.scr_roll_class: ScrollView
  get() = ViewExtensions.findViewByIdCached(this, R.id.scr_roll_class, ScrollView::class.java)

public val View.tv_basics: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_basics, TextView::class.java)

public val View.tv_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_name, TextView::class.java)

public val View.tv_new_title_first: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_new_title_first, TextView::class.java)

public val View.tv_new_title_second: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_new_title_second, TextView::class.java)

public val View.tv_permission_tip: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_permission_tip, TextView::class.java)

public val View.tv_purpose_city: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_purpose_city, TextView::class.java)

public val View.tv_purpose_job: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_purpose_job, TextView::class.java)

public val View.tv_purpose_money: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_purpose_money, TextView::class.java)

public val View.tv_recommend: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_recommend, TextView::class.java)

public val View.tv_save: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_save, TextView::class.java)

/**
 * As with every accessor here, changing the widget type in the layout means changing the class
 * passed to ViewExtensions.findViewByIdCached as well.
 */
public val View.tv_student_num: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_student_num, TextView::class.java)
