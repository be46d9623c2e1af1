/*
 * Gives any View typed, read-only extension properties, one per R.id entry used here, so code
 * holding a root view can reach its children by property name. None of these properties stores
 * anything: an extension property has no backing field, so each read calls
 * ViewExtensions.findViewByIdCached again, and any caching lives inside that call. The properties
 * share no state and can be read in any order.
 */
package kotlinx.android.synthetic.main.lv_fragment_mark_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R
import duia.living.sdk.core.widget.LivingRatingBar

/**
 * Each View getter hands the receiver, the id and the expected class to ViewExtensions.findViewByIdCached, so the returned
 * view is typed as that class.
 */
public val View.proposal_layout: LinearLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.proposal_layout, LinearLayout::class.java)

public val View.iv_close: ImageView
	get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val View.tv_input: TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.tv_input, TextView::class.java)

public val View.tv_mark: TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mark, TextView::class.java)

/**
 * The four LivingRatingBar getters differ only in the R.id field they pass, so each one looks up
 * its own widget under a separate id.
 */
public val View.rb_mark1: LivingRatingBar
	get() = ViewExtensions.findViewByIdCached(this, R.id.rb_mark1, LivingRatingBar::class.java)

public val View.rb_mark2: LivingRatingBar
	get() = ViewExtensions.findViewByIdCached(this, R.id.rb_mark2, LivingRatingBar::class.java)

public val View.rb_mark3: LivingRatingBar
	get() = ViewExtensions.findViewByIdCached(this, R.id.rb_mark3, LivingRatingBar::class.java)

public val View.rb_mark4: LivingRatingBar
	get() = ViewExtensions.findViewByIdCached(this, R.id.rb_mark4, LivingRatingBar::class.java)

public val View.score_commenttext: TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.score_commenttext, TextView::class.java)

public val View.tv_inputnum: TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.tv_inputnum, TextView::class.java)

public val View.scrollview_score: ScrollView
	get() = ViewExtensions.findViewByIdCached(this, R.id.scrollview_score, ScrollView::class.java)

public val View.lv_mark_title: RelativeLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.lv_mark_title, RelativeLayout::class.java)

/**
 * Typed as plain View, so callers get only View members from this getter and must cast for
 * anything more specific.
 */
public val View.empty_layout: View
	get() = ViewExtensions.findViewByIdCached(this, R.id.empty_layout, View::class.java)
