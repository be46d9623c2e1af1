/*
 * Exposes the ssx_dialog_free_coupon layout's views as extension properties on View; each getter
 * runs findViewById from the receiver on every read, so nothing is cached.
 */
package kotlinx.android.synthetic.main.ssx_dialog_free_coupon.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R

/**
 * Returns null when no view in the receiver's subtree carries this id.
 */
val View.fl_ssx_free_coupon get() = findViewById<FrameLayout>(R.id.fl_ssx_free_coupon)

val View.ssx_divider get() = findViewById<View>(R.id.ssx_divider)

val View.ssx_symbol get() = findViewById<TextView>(R.id.ssx_symbol)

val View.ssx_symbol_value get() = findViewById<TextView>(R.id.ssx_symbol_value)

val View.ssx_tv_close get() = findViewById<ImageView>(R.id.ssx_tv_close)

val View.ssx_tv_coupon_date get() = findViewById<TextView>(R.id.ssx_tv_coupon_date)

val View.ssx_tv_coupon_use get() = findViewById<TextView>(R.id.ssx_tv_coupon_use)
