/*
 * Lets an Activity or Fragment that implements ViewContainer reach the two text views of the
 * living-finish close dialog. Each getter casts to ViewContainer and delegates to a private lookup
 * keyed on duia.living.sdk.R ids.
 */
package kotlinx.android.synthetic.main.dialog_livingfinish_close

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * Casting to ViewContainer throws ClassCastException for an Activity that does not implement it.
 */
public val Activity.tv_closeLiving: TextView
    get() = (this as ViewContainer).tv_closeLiving

/**
 * The Fragment form goes through the same cast, so both receiver kinds share one private lookup
 * per id.
 */
public val Fragment.tv_closeLiving: TextView
    get() = (this as ViewContainer).tv_closeLiving

private inline val ViewContainer.tv_closeLiving: TextView
    get() = findViewByIdCached(this, R.id.tv_closeLiving, TextView::class.java)

public val Activity.tv_close_title: TextView
    get() = (this as ViewContainer).tv_close_title

public val Fragment.tv_close_title: TextView
    get() = (this as ViewContainer).tv_close_title

private inline val ViewContainer.tv_close_title: TextView
    get() = findViewByIdCached(this, R.id.tv_close_title, TextView::class.java)
