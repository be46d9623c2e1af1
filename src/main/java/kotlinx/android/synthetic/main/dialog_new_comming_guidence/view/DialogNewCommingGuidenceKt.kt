/*
 * Extension properties on View expose the children of the new-comer guidance dialog layout, each
 * fetching its id from duia.living.sdk.R through ViewExtensions.findViewByIdCached. They keep no
 * state of their own: every read repeats the call, and because the getters are inline, that call
 * is copied into each caller.
 */
package kotlinx.android.synthetic.main.dialog_new_comming_guidence.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * Each getter resolves its id under the receiver view through ViewExtensions.findViewByIdCached, so the result depends on
 * which view it is called on; the class argument fixes the declared type that call returns.
 */
val View.iv_close: ImageView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val View.iv_comming_l_close: ImageView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_comming_l_close, ImageView::class.java)

val View.iv_l_comming_ok: ImageView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_l_comming_ok, ImageView::class.java)

val View.iv_l_comming_registe: ImageView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_l_comming_registe, ImageView::class.java)

val View.iv_l_commingguidence_bg: ImageView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_l_commingguidence_bg, ImageView::class.java)

val View.rl_l_layout: RelativeLayout
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.rl_l_layout, RelativeLayout::class.java)

/**
 * Declared LinearLayout although rl_l_layout and rl_top are RelativeLayout, so the prefix does not
 * give the type; changing the type here changes what every caller receives.
 */
val View.rl_p_layout: LinearLayout
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.rl_p_layout, LinearLayout::class.java)

val View.rl_top: RelativeLayout
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

/**
 * The drawee getters return SimpleDraweeView, so callers can use its image-URI setters without
 * casting from ImageView.
 */
val View.sdv_new_follow_bg: SimpleDraweeView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_new_follow_bg, SimpleDraweeView::class.java)

val View.sdv_subscribe: SimpleDraweeView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_subscribe, SimpleDraweeView::class.java)

val View.sdv_subscribe_ok: SimpleDraweeView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_subscribe_ok, SimpleDraweeView::class.java)

val View.tv_comming_content: TextView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_comming_content, TextView::class.java)

val View.tv_comming_l_content: TextView
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_comming_l_content, TextView::class.java)

/**
 * Returned as plain View, so callers needing a subtype must cast; this reads the duia.living.sdk
 * id, while the same-named property in the dialog_one_bt view package reads the tool_core id, so
 * the import decides which id is used.
 */
val View.v_line: View
    inline get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)
