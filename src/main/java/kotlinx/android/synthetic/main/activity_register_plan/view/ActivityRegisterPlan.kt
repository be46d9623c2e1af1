/*
 * Exposes the register-plan layout's two TextViews as View extension properties; each read passes
 * this view, its R.id value and the TextView class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_register_plan.view

import android.view.View
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

public inline val View.tv_need_custom: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_need_custom, android.widget.TextView::class.java)

public inline val View.tv_not_custom: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_not_custom, android.widget.TextView::class.java)
