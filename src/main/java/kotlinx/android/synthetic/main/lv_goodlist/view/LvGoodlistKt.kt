package kotlinx.android.synthetic.main.lv_goodlist.view

import android.view.View
import android.widget.FrameLayout

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * This View receiver form calls ViewExtensions.findViewByIdCached and does not cast the receiver.
 */
public val View.f_goodlistLayout: FrameLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.f_goodlistLayout, FrameLayout::class.java)
