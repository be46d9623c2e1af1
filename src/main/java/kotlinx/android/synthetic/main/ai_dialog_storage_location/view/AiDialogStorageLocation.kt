/*
 * Gives typed access to the storage-location dialog's child views as extension properties on View.
 * Each property is a one-line call to ViewExtensions.findViewByIdCached with a fixed R.id constant
 * and the class the view is expected to have. Nothing is stored in this file, and the type
 * returned comes from that class argument rather than from the name prefix.
 */
package kotlinx.android.synthetic.main.ai_dialog_storage_location.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Each getter resolves the id again on every access through ViewExtensions.findViewByIdCached, looking it up under the
 * receiver view, so read it into a local when it is used repeatedly.
 */
public inline val View.centre_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.centre_line, View::class.java)

public inline val View.fl_title_second: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_title_second, FrameLayout::class.java)

public inline val View.iv_close: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public inline val View.ll_phone_storage: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_phone_storage, LinearLayout::class.java)

public inline val View.ll_sdcard_storage: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_sdcard_storage, LinearLayout::class.java)

/**
 * Returns a LinearLayout despite the tv_ prefix. The two-button dialog's view package also
 * declares View.tv_content, typed as TextView there, so star-importing both packages in one file
 * makes tv_content ambiguous.
 */
public inline val View.tv_content: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, LinearLayout::class.java)

public inline val View.tv_phone_storage: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_phone_storage, TextView::class.java)

public inline val View.tv_phone_storage_space: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_phone_storage_space, TextView::class.java)

public inline val View.tv_sdcard_storage: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_sdcard_storage, TextView::class.java)

public inline val View.tv_sdcard_storage_space: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_sdcard_storage_space, TextView::class.java)

public inline val View.tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * v_line also exists as View.v_line in the two-button dialog's view package, so the same import
 * clash applies.
 */
public inline val View.v_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

public inline val View.v_place_title: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_place_title, View::class.java)

/**
 * This property is named view, so a local variable or parameter called view in the calling code
 * hides it.
 */
public inline val View.view: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view, View::class.java)
