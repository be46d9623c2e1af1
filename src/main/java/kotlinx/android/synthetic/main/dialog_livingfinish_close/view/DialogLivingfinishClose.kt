/*
 * Gives any inflated View, such as a dialog root, these two text views, looked up directly with no
 * ViewContainer cast.
 */
package kotlinx.android.synthetic.main.dialog_livingfinish_close.view

import android.view.View
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

public val View.tv_closeLiving: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_closeLiving, TextView::class.java)

public val View.tv_close_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_close_title, TextView::class.java)
