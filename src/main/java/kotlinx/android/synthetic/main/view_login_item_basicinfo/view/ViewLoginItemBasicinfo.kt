package kotlinx.android.synthetic.main.view_login_item_basicinfo.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cytavel.kace.c_2
import duia.duiaapp.login.R

/**
 * The View version calls c_2.a with the same id and class as the Activity and Fragment versions,
 * but it needs no a_2 cast.
 */
public val View.iv_more: ImageView
  get() =
      c_2.a(this, R.id.iv_more, ImageView::class.java)

public val View.tv_basicinfo: TextView
  get() =
      c_2.a(this, R.id.tv_basicinfo, TextView::class.java)

public val View.tv_collection1: TextView
  get() =
      c_2.a(this, R.id.tv_collection1, TextView::class.java)

public val View.tv_collection2: TextView
  get() =
      c_2.a(this, R.id.tv_collection2, TextView::class.java)

public val View.tv_collection3: TextView
  get() =
      c_2.a(this, R.id.tv_collection3, TextView::class.java)

public val View.tv_collection4: TextView
  get() =
      c_2.a(this, R.id.tv_collection4, TextView::class.java)

/**
 * The return type is non-null, so a missing id cannot come back as null through this property.
 */
public val View.tv_collection_infoclick: TextView
  get() =
      c_2.a(this, R.id.tv_collection_infoclick, TextView::class.java)
