package kotlinx.android.synthetic.main.ai_dialog_other_app_tip.view

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * These use the same ids as the ai_dialog_other_app_tip Activity and Fragment getters. This form
 * takes any View, such as an inflated root, and needs no ViewContainer cast.
 */
public val View.cl_root: ConstraintLayout
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)
    }

public val View.iv_bg: ImageView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.iv_bg, ImageView::class.java)
    }

public val View.iv_close: ImageView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)
    }

public val View.v_click: View
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.v_click, View::class.java)
    }
