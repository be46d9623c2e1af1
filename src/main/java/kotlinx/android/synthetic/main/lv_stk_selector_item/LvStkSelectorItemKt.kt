/*
 * Lets an Activity or Fragment reach the selector item's views by casting itself to ViewContainer.
 * It then delegates to a private inline getter that calls findViewByIdCached with the id and
 * class. Nothing is kept in fields here, so every property read performs the cast and the call
 * again.
 */
package kotlinx.android.synthetic.main.lv_stk_selector_item

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * The cast to ViewContainer fails at runtime for a Fragment that is not a ViewContainer.
 */
public val Fragment.tv_stk_question_one: TextView
  get() = (this as ViewContainer).tv_stk_question_one

/**
 * The Activity variant casts the same way as the Fragment one, so an Activity that does not
 * implement ViewContainer fails on first access.
 */
public val Activity.tv_stk_question_one: TextView
  get() = (this as ViewContainer).tv_stk_question_one

private inline val ViewContainer.tv_stk_question_one: TextView
  get() = findViewByIdCached(this, R.id.tv_stk_question_one, TextView::class.java)

public val Fragment.r_stk_select_one: RelativeLayout
  get() = (this as ViewContainer).r_stk_select_one

public val Activity.r_stk_select_one: RelativeLayout
  get() = (this as ViewContainer).r_stk_select_one

private inline val ViewContainer.r_stk_select_one: RelativeLayout
  get() = findViewByIdCached(this, R.id.r_stk_select_one, RelativeLayout::class.java)

public val Fragment.tv_skt_tj_one: TextView
  get() = (this as ViewContainer).tv_skt_tj_one

public val Activity.tv_skt_tj_one: TextView
  get() = (this as ViewContainer).tv_skt_tj_one

private inline val ViewContainer.tv_skt_tj_one: TextView
  get() = findViewByIdCached(this, R.id.tv_skt_tj_one, TextView::class.java)
