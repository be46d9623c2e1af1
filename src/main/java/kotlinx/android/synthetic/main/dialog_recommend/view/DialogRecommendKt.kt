/*
 * Provides the three recommend dialog children as typed properties on any View. Each one is looked
 * up by id through ViewExtensions.findViewByIdCached, with the receiver View as the search root.
 */
package kotlinx.android.synthetic.main.dialog_recommend.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

public val View.recommen_content: LinearLayout
    get() = ViewExtensions.findViewByIdCached<LinearLayout>(this, R.id.recommen_content, LinearLayout::class.java)

public val View.tv_recommend_donot: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.tv_recommend_donot, TextView::class.java)

public val View.tv_recommend_ok: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.tv_recommend_ok, TextView::class.java)
