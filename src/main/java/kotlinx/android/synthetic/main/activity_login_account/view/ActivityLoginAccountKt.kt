package kotlinx.android.synthetic.main.activity_login_account.view

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

/**
 * Each property looks up its view on every read through ViewExtensions.findViewByIdCached with the receiver, the id and the
 * expected class, so a layout that lacks the id or uses another view type fails at this call.
 */
public val View.tv_account_changing_mode: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_account_changing_mode, AppCompatTextView::class.java)

public val View.iv_account_login_back: AppCompatImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_account_login_back, AppCompatImageView::class.java)

public val View.guideline_verify_1: Guideline
    get() = ViewExtensions.findViewByIdCached(this, R.id.guideline_verify_1, Guideline::class.java)

public val View.guideline_verify_2: Guideline
    get() = ViewExtensions.findViewByIdCached(this, R.id.guideline_verify_2, Guideline::class.java)

public val View.tv_verify_title: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_verify_title, AppCompatTextView::class.java)

public val View.cl_account_login: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_account_login, ConstraintLayout::class.java)

/**
 * Typed as plain View, so callers get no subclass members and the lookup accepts any view carrying
 * this id.
 */
public val View.cl_get_ver: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_get_ver, View::class.java)
