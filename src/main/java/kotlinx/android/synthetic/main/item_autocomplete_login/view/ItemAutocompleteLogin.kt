/*
 * Gives any View a typed TextView lookup for view_item_tv, with no cast to ViewContainer.
 */
package kotlinx.android.synthetic.main.item_autocomplete_login.view

import android.view.View
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

public inline val View.view_item_tv
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_item_tv, TextView::class.java)
