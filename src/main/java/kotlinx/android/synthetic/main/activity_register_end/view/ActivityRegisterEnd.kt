/*
 * Exposes the register-end layout's two TextViews as View extension properties; each read calls
 * ViewExtensions.findViewByIdCached with this view, the R.id value and the TextView class.
 */
package kotlinx.android.synthetic.main.activity_register_end.view

import android.view.View
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

public inline val View.tv_register_count: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_register_count, android.widget.TextView::class.java)

public inline val View.tv_start_study: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_start_study, android.widget.TextView::class.java)
