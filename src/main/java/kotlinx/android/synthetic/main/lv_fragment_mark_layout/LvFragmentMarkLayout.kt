/*
 * Binds the views of one layout by id, including four LivingRatingBar views, and gives each id
 * three extension properties. Two are public, on Activity and Fragment, and cast the receiver to
 * ViewContainer. The third is private, on ViewContainer itself. All three pass the receiver, the R
 * id and the expected class to ViewContainer.findViewByIdCached. The receiver therefore serves
 * both as the object whose method is called and as its first argument. Nothing is stored in this
 * file, and each read calls the helper again.
 */
package kotlinx.android.synthetic.main.lv_fragment_mark_layout

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R
import duia.living.sdk.core.widget.LivingRatingBar

/**
 * The cast to ViewContainer is unchecked: an Activity that does not implement ViewContainer throws ClassCastException
 * on first access, not at compile time.
 */
public val Activity.empty_layout: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.empty_layout, View::class.java)

/**
 * A Fragment receiver goes through the same cast, so any Fragment using these properties must also
 * implement ViewContainer.
 */
public val Fragment.empty_layout: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.empty_layout, View::class.java)

/**
 * This private variant needs no cast because the receiver already is ViewContainer; it is visible only
 * inside this file.
 */
private val ViewContainer.empty_layout: View
    get() = findViewByIdCached(this, R.id.empty_layout, View::class.java)

/**
 * The class argument matches the declared ImageView type. Changing one without the other makes the
 * requested class and the property type disagree.
 */
public val Activity.iv_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val Fragment.iv_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

private val ViewContainer.iv_close: ImageView
    get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * Declared as RelativeLayout, so callers can use RelativeLayout members on it without a further
 * cast.
 */
public val Activity.lv_mark_title: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lv_mark_title, RelativeLayout::class.java)

public val Fragment.lv_mark_title: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lv_mark_title, RelativeLayout::class.java)

private val ViewContainer.lv_mark_title: RelativeLayout
    get() = findViewByIdCached(this, R.id.lv_mark_title, RelativeLayout::class.java)

/**
 * Typed LinearLayout, so callers can use LinearLayout members on it without a cast.
 */
public val Activity.proposal_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.proposal_layout, LinearLayout::class.java)

public val Fragment.proposal_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.proposal_layout, LinearLayout::class.java)

private val ViewContainer.proposal_layout: LinearLayout
    get() = findViewByIdCached(this, R.id.proposal_layout, LinearLayout::class.java)

/**
 * The four rb_mark properties differ only in their id. Each is a separate LivingRatingBar, so code
 * that reads every mark must access rb_mark1 through rb_mark4 one by one.
 */
public val Activity.rb_mark1: LivingRatingBar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rb_mark1, LivingRatingBar::class.java)

public val Fragment.rb_mark1: LivingRatingBar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rb_mark1, LivingRatingBar::class.java)

private val ViewContainer.rb_mark1: LivingRatingBar
    get() = findViewByIdCached(this, R.id.rb_mark1, LivingRatingBar::class.java)

public val Activity.rb_mark2: LivingRatingBar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rb_mark2, LivingRatingBar::class.java)

public val Fragment.rb_mark2: LivingRatingBar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rb_mark2, LivingRatingBar::class.java)

private val ViewContainer.rb_mark2: LivingRatingBar
    get() = findViewByIdCached(this, R.id.rb_mark2, LivingRatingBar::class.java)

public val Activity.rb_mark3: LivingRatingBar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rb_mark3, LivingRatingBar::class.java)

public val Fragment.rb_mark3: LivingRatingBar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rb_mark3, LivingRatingBar::class.java)

private val ViewContainer.rb_mark3: LivingRatingBar
    get() = findViewByIdCached(this, R.id.rb_mark3, LivingRatingBar::class.java)

/**
 * rb_mark4 is the last rating bar bound here. Adding another one means adding all three receiver
 * forms for its id.
 */
public val Activity.rb_mark4: LivingRatingBar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rb_mark4, LivingRatingBar::class.java)

public val Fragment.rb_mark4: LivingRatingBar
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rb_mark4, LivingRatingBar::class.java)

private val ViewContainer.rb_mark4: LivingRatingBar
    get() = findViewByIdCached(this, R.id.rb_mark4, LivingRatingBar::class.java)

/**
 * Each id appears three times, for Activity, Fragment and ViewContainer. Renaming it in the layout means
 * updating every copy.
 */
public val Activity.score_commenttext: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.score_commenttext, TextView::class.java)

/**
 * The Fragment itself, not its view, is passed to the helper. The result therefore depends on how
 * that Fragment's ViewContainer implementation resolves ids.
 */
public val Fragment.score_commenttext: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.score_commenttext, TextView::class.java)

private val ViewContainer.score_commenttext: TextView
    get() = findViewByIdCached(this, R.id.score_commenttext, TextView::class.java)

/**
 * Typed as ScrollView, so scrolling calls such as scrollTo are available on it directly.
 */
public val Activity.scrollview_score: ScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.scrollview_score, ScrollView::class.java)

public val Fragment.scrollview_score: ScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.scrollview_score, ScrollView::class.java)

private val ViewContainer.scrollview_score: ScrollView
    get() = findViewByIdCached(this, R.id.scrollview_score, ScrollView::class.java)

/**
 * tv_input and tv_inputnum are both TextView but have distinct ids. When copying a property block,
 * the id and the name must change together.
 */
public val Activity.tv_input: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_input, TextView::class.java)

public val Fragment.tv_input: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_input, TextView::class.java)

private val ViewContainer.tv_input: TextView
    get() = findViewByIdCached(this, R.id.tv_input, TextView::class.java)

public val Activity.tv_inputnum: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_inputnum, TextView::class.java)

public val Fragment.tv_inputnum: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_inputnum, TextView::class.java)

private val ViewContainer.tv_inputnum: TextView
    get() = findViewByIdCached(this, R.id.tv_inputnum, TextView::class.java)

/**
 * Typed as TextView, so text is read and set through the usual TextView members.
 */
public val Activity.tv_mark: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_mark, TextView::class.java)

public val Fragment.tv_mark: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_mark, TextView::class.java)

/**
 * Outside this file, code that holds only a ViewContainer cannot use this name. It must go through
 * the Activity or Fragment form, which needs that receiver type.
 */
private val ViewContainer.tv_mark: TextView
    get() = findViewByIdCached(this, R.id.tv_mark, TextView::class.java)
