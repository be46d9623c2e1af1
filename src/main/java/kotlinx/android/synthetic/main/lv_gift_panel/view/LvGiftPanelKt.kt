package kotlinx.android.synthetic.main.lv_gift_panel.view

import android.view.View

import com.cytavel.kace.c_2

import duia.living.sdk.R
import duia.living.sdk.core.widget.CircleProgressbar

/**
 * This View form goes through c_2.a rather than a cached a_2 lookup, and needs no cast of the
 * receiver.
 */
public val View.gift_progress: CircleProgressbar
	get() = c_2.a(this, R.id.gift_progress, CircleProgressbar::class.java)
