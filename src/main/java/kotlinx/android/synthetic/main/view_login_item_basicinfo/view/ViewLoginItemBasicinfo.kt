/*
 * Exposes the basic info item's seven child views as typed properties on any View, each getter
 * passing the receiver, its R.id value and the expected widget class to
 * ViewExtensions.findViewByIdCached. No value is held in this file, so each property read calls
 * the lookup again.
 */
package kotlinx.android.synthetic.main.view_login_item_basicinfo.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * The View version calls ViewExtensions.findViewByIdCached with the same id and class as the Activity and Fragment versions,
 * but it needs no ViewContainer cast.
 */
public val View.iv_more: ImageView
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.iv_more, ImageView::class.java)

public val View.tv_basicinfo: TextView
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.tv_basicinfo, TextView::class.java)

/**
 * These names match the Activity and Fragment accessors in the parent package, so which set
 * applies depends on the import a caller uses.
 */
public val View.tv_collection1: TextView
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.tv_collection1, TextView::class.java)

public val View.tv_collection2: TextView
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.tv_collection2, TextView::class.java)

public val View.tv_collection3: TextView
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.tv_collection3, TextView::class.java)

public val View.tv_collection4: TextView
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.tv_collection4, TextView::class.java)

public val View.tv_collection_infoclick: TextView
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.tv_collection_infoclick, TextView::class.java)
