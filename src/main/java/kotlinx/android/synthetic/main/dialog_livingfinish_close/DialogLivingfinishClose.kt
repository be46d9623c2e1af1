package kotlinx.android.synthetic.main.dialog_livingfinish_close

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.a_2

import duia.living.sdk.R

/**
 * Casting to a_2 throws ClassCastException for an Activity that does not implement it.
 */
public val Activity.tv_closeLiving: TextView
    get() = (this as a_2).tv_closeLiving

public val Fragment.tv_closeLiving: TextView
    get() = (this as a_2).tv_closeLiving

/**
 * The Activity and Fragment getters both end here, so the id is looked up in one place.
 */
private inline val a_2.tv_closeLiving: TextView
    get() = findViewByIdCached(this, R.id.tv_closeLiving, TextView::class.java)

public val Activity.tv_close_title: TextView
    get() = (this as a_2).tv_close_title

public val Fragment.tv_close_title: TextView
    get() = (this as a_2).tv_close_title

private inline val a_2.tv_close_title: TextView
    get() = findViewByIdCached(this, R.id.tv_close_title, TextView::class.java)
