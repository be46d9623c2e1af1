/*
 * Exposes each child of the ai_dialog_noticetwobtn layout as a read-only extension property on any
 * View. Each getter passes its receiver, an R.id value and a class literal to
 * ViewExtensions.findViewByIdCached. Nothing is stored in this file, so every read repeats that
 * call, and any lookup or reuse is left to ViewExtensions.
 */
package kotlinx.android.synthetic.main.ai_dialog_noticetwobtn.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Each getter calls ViewExtensions.findViewByIdCached on every read with the receiver, the id and the class it is expected to
 * be. The class literal must stay equal to the declared type when either one changes.
 */
public val View.cl_content: ConstraintLayout
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.cl_content, ConstraintLayout::class.java)
    }

public val View.fl_title_second: FrameLayout
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.fl_title_second, FrameLayout::class.java)
    }

public val View.iv_close: ImageView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)
    }

public val View.tv_canclebtn: TextView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.tv_canclebtn, TextView::class.java)
    }

public val View.tv_content: TextView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)
    }

public val View.tv_surebtn: TextView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.tv_surebtn, TextView::class.java)
    }

public val View.tv_title: TextView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)
    }

public val View.v_line: View
    get() {
        // v_line, v_place_title and view are typed as plain View, so callers get only View members
        // and must cast to reach a more specific type.
        return ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)
    }

public val View.v_place_title: View
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.v_place_title, View::class.java)
    }

/**
 * Use this as someView.view; inside a Fragment a bare view still means Fragment.getView(), because
 * the Fragment is not a View receiver for this extension.
 */
public val View.view: View
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.view, View::class.java)
    }
