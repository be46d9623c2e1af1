package kotlinx.android.synthetic.main.lv_include_stk_judge.view

/**
 * Each property looks the view up again on every read through ViewExtensions.findViewByIdCached, passing the id and the
 * expected class; the result is typed non-null, so the view must exist in the receiver's
 * hierarchy.
 */
val android.view.View.iv_stk_judge_one: android.widget.ImageView get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_stk_judge_one, android.widget.ImageView::class.java)


val android.view.View.iv_stk_judge_two: android.widget.ImageView get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_stk_judge_two, android.widget.ImageView::class.java)


val android.view.View.r_judge: android.widget.RelativeLayout get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.r_judge, android.widget.RelativeLayout::class.java)


/**
 * The one and two groups repeat the same trio of layout, image and text ids, so each pair must
 * keep matching suffixes.
 */
val android.view.View.r_stk_judge_one: android.widget.RelativeLayout get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.r_stk_judge_one, android.widget.RelativeLayout::class.java)


val android.view.View.r_stk_judge_two: android.widget.RelativeLayout get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.r_stk_judge_two, android.widget.RelativeLayout::class.java)


val android.view.View.tv_skt_judgetj_one: android.widget.TextView get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_skt_judgetj_one, android.widget.TextView::class.java)


val android.view.View.tv_skt_judgetj_two: android.widget.TextView get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_skt_judgetj_two, android.widget.TextView::class.java)
