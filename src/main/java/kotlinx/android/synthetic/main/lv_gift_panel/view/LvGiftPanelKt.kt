package kotlinx.android.synthetic.main.lv_gift_panel.view

import android.view.View

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R
import duia.living.sdk.core.widget.CircleProgressbar

/**
 * This View form goes through ViewExtensions.findViewByIdCached rather than a cached ViewContainer lookup, and needs no cast of the
 * receiver.
 */
public val View.gift_progress: CircleProgressbar
	get() = ViewExtensions.findViewByIdCached(this, R.id.gift_progress, CircleProgressbar::class.java)
