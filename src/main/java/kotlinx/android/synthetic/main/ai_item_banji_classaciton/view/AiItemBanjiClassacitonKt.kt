/*
 * Exposes the views of one item layout as typed extension properties on View, so code that holds
 * an inflated item can write view.tv_classaction_title instead of looking up ids itself. Each
 * getter runs again on every access and passes the receiver, an id from R.id and the expected
 * class to ViewExtensions.findViewByIdCached, returning the result as the declared widget type. No
 * state is kept here, so any reuse of earlier lookups rests with that helper. The receiver must be
 * a view whose hierarchy contains these ids.
 */
package kotlinx.android.synthetic.main.ai_item_banji_classaciton.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

public val View.ctl_classaction_action: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ctl_classaction_action, ConstraintLayout::class.java)

/**
 * The class argument and the property type name the same widget, so changing one means changing
 * the other.
 */
public val View.iv_classaction_ad: SimpleDraweeView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_classaction_ad, SimpleDraweeView::class.java)

public val View.iv_classaction_status: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_classaction_status, ImageView::class.java)

public val View.rl_aciton_view: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_aciton_view, RelativeLayout::class.java)

public val View.tv_action_joininfo: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action_joininfo, TextView::class.java)

public val View.tv_classaction_showinfo: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_classaction_showinfo, TextView::class.java)

public val View.tv_classaction_time: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_classaction_time, TextView::class.java)

public val View.tv_classaction_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_classaction_title, TextView::class.java)

/**
 * The three bottom views are typed as plain View, so callers get only View members such as
 * visibility, with no cast.
 */
public val View.v_classaction_bottom1: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_classaction_bottom1, View::class.java)

public val View.v_classaction_bottom2: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_classaction_bottom2, View::class.java)

public val View.v_classaction_bottom3: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_classaction_bottom3, View::class.java)
