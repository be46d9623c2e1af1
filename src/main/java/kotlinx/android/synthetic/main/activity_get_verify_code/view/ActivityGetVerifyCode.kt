/*
 * Exposes one read-only extension property per child id of the verify-code layout. Each read runs
 * the getter again, passing the receiver view, the id from R and the expected class to
 * ViewExtensions.findViewByIdCached. The properties hold no state of their own, so any reuse of
 * earlier results happens inside that call.
 */
package kotlinx.android.synthetic.main.activity_get_verify_code.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * Typed as plain View rather than a layout subclass, so callers needing layout methods on this id
 * must cast the result themselves.
 */
public val View.cl_get_ver: View
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.cl_get_ver, View::class.java)
    }


public val View.cl_get_verify: ConstraintLayout
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.cl_get_verify, ConstraintLayout::class.java)
    }


/**
 * The two guideline properties differ only in the id they pass, and the declared type follows the
 * class argument.
 */
public val View.guideline_verify_1: Guideline
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.guideline_verify_1, Guideline::class.java)
    }


public val View.guideline_verify_2: Guideline
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.guideline_verify_2, Guideline::class.java)
    }


public val View.im_wauthlogin: AppCompatImageView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.im_wauthlogin, AppCompatImageView::class.java)
    }


public val View.image_sina: AppCompatImageView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.image_sina, AppCompatImageView::class.java)
    }


public val View.iv_get_verify_back: AppCompatImageView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.iv_get_verify_back, AppCompatImageView::class.java)
    }


public val View.tv_verify_changing_mode: AppCompatTextView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.tv_verify_changing_mode, AppCompatTextView::class.java)
    }


public val View.tv_verify_hint: AppCompatTextView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.tv_verify_hint, AppCompatTextView::class.java)
    }


public val View.tv_verify_title: AppCompatTextView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.tv_verify_title, AppCompatTextView::class.java)
    }


/**
 * Every access repeats the lookup call, so code using this view several times in a row can keep
 * the result in a local.
 */
public val View.tv_wauthlogin: AppCompatTextView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.tv_wauthlogin, AppCompatTextView::class.java)
    }
