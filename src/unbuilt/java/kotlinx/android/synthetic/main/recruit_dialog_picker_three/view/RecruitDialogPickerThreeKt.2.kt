package kotlinx.android.synthetic.main.recruit_dialog_picker_three.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.recruit.R
import com.evdanix.recruit.view.wheelview.WheelView
import com.cytavel.kace.c

/**
 * Each accessor looks up its id under the receiver View through c.a, so it only finds views inside
 * that view's own inflated tree.
 */
public val View.iv_cancel: ImageView
    get() = c.a(this, R.id.iv_cancel, ImageView::class.java)

public val View.iv_sure: ImageView
    get() = c.a(this, R.id.iv_sure, ImageView::class.java)

public val View.tv_dialog_title: TextView
    get() = c.a(this, R.id.tv_dialog_title, TextView::class.java)

public val View.v_replace_title: View
    get() = c.a(this, R.id.v_replace_title, View::class.java)

/**
 * The three wheel properties differ only by id; a layout that renames or drops one breaks only
 * that getter.
 */
public val View.wheel_first: WheelView
    get() = c.a(this, R.id.wheel_first, WheelView::class.java)

public val View.wheel_second: WheelView
    get() = c.a(this, R.id.wheel_second, WheelView::class.java)

public val View.wheel_three: WheelView
    get() = c.a(this, R.id.wheel_three, WheelView::class.java)
