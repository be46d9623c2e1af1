/*
 * Exposes the three views of layout nqbank_activity_questionrecord as Activity and Fragment
 * extension properties. Each getter casts its receiver to ViewContainer and looks the view up with
 * findViewByIdCached, the qbank R.id and the expected class, repeating the lookup on every read.
 */
package kotlinx.android.synthetic.main.nqbank_activity_questionrecord

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewContainer
import com.evdanix.qbank.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * View accessors of layout nqbank_activity_questionrecord: the receiver (an Activity or Fragment) must implement
 * com.cytavel.kace.AndroidExtensions; each lookup is cached by the kace runtime.
 */
val Activity.qbank_fl_record_back: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_fl_record_back, FrameLayout::class.java)

/**
 * The Fragment form casts the Fragment itself, not its host Activity, to ViewContainer.
 */
val Fragment.qbank_fl_record_back: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_fl_record_back, FrameLayout::class.java)

val Activity.qbank_rv_recordlist: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_rv_recordlist, RecyclerView::class.java)

val Fragment.qbank_rv_recordlist: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_rv_recordlist, RecyclerView::class.java)

/**
 * A receiver that is not a ViewContainer, whether Activity or Fragment, makes these casts throw
 * ClassCastException on the first read.
 */
val Activity.qbank_srl_record: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_srl_record, SmartRefreshLayout::class.java)

val Fragment.qbank_srl_record: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.qbank_srl_record, SmartRefreshLayout::class.java)
