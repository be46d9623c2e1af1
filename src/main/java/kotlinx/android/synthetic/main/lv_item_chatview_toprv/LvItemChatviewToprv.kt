package kotlinx.android.synthetic.main.lv_item_chatview_toprv

/**
 * Same cast rule as the other layouts: the Activity or Fragment must implement ViewContainer, or the read
 * throws a ClassCastException.
 */
val android.app.Activity.tv_warntoprv: android.widget.TextView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.tv_warntoprv, android.widget.TextView::class.java) }


val androidx.fragment.app.Fragment.tv_warntoprv: android.widget.TextView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.tv_warntoprv, android.widget.TextView::class.java) }


private val com.cytavel.kace.ViewContainer.tv_warntoprv: android.widget.TextView get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_warntoprv, android.widget.TextView::class.java)
