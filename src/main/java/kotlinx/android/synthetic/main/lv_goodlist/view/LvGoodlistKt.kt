package kotlinx.android.synthetic.main.lv_goodlist.view

import android.view.View
import android.widget.FrameLayout

import com.cytavel.kace.c_2

import duia.living.sdk.R

/**
 * This View receiver form calls c_2.a and does not cast the receiver.
 */
public val View.f_goodlistLayout: FrameLayout
	get() = c_2.a(this, R.id.f_goodlistLayout, FrameLayout::class.java)
