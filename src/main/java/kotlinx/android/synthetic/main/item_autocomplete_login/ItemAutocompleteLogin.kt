package kotlinx.android.synthetic.main.item_autocomplete_login

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R

/**
 * Only Activities that implement ViewContainer can use this property; any other Activity makes the cast
 * throw.
 */
public inline val Activity.view_item_tv
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_item_tv, TextView::class.java)

/**
 * A Fragment that uses this has to implement ViewContainer itself, or the cast throws before the cached
 * lookup runs.
 */
public inline val Fragment.view_item_tv
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_item_tv, TextView::class.java)

private inline val ViewContainer.view_item_tv
  get() = findViewByIdCached(this, R.id.view_item_tv, TextView::class.java)
