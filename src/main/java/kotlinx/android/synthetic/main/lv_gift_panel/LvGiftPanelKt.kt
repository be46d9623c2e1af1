package kotlinx.android.synthetic.main.lv_gift_panel

import android.app.Activity

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R
import duia.living.sdk.core.widget.CircleProgressbar

/**
 * The receiver is cast to ViewContainer, so an Activity that does not implement ViewContainer throws
 * ClassCastException on first access rather than returning null.
 */
public val Activity.gift_progress: CircleProgressbar
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.gift_progress, CircleProgressbar::class.java)

/**
 * Same cast as the Activity form; a Fragment that does not implement ViewContainer fails with
 * ClassCastException here.
 */
public val Fragment.gift_progress: CircleProgressbar
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.gift_progress, CircleProgressbar::class.java)

/**
 * Private twin of the public getters, for callers already typed as ViewContainer, so no cast is needed.
 */
private val ViewContainer.gift_progress: CircleProgressbar
	get() = findViewByIdCached(this, R.id.gift_progress, CircleProgressbar::class.java)
