package kotlinx.android.synthetic.main.lv_item_chatview_top

/**
 * The cast to ViewContainer is needed to reach findViewByIdCached; an Activity without it throws a
 * ClassCastException.
 */
val android.app.Activity.tv_warntop: android.widget.TextView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.tv_warntop, android.widget.TextView::class.java) }


val androidx.fragment.app.Fragment.tv_warntop: android.widget.TextView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.tv_warntop, android.widget.TextView::class.java) }


private val com.cytavel.kace.ViewContainer.tv_warntop: android.widget.TextView get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_warntop, android.widget.TextView::class.java)
