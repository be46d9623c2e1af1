package kotlinx.android.synthetic.main.lv_layout_bottomchat

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R
import duia.living.sdk.core.widget.LivingSideViewPager

// Activity and Fragment lookups go through the extension host's view cache
val Activity.charfragment_viewpager: LivingSideViewPager?
    get() {
        // The unchecked cast throws ClassCastException when the Activity does not implement ViewContainer,
        // so only hosts implementing it may use this property.
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.charfragment_viewpager, LivingSideViewPager::class.java)
    }

/**
 * A Fragment has the same cast requirement, and the lookup goes through the Fragment's own ViewContainer
 * cache, not through its Activity's cache.
 */
val Fragment.charfragment_viewpager: LivingSideViewPager?
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.charfragment_viewpager, LivingSideViewPager::class.java)
    }

/**
 * This private overload lets code already typed as ViewContainer skip the cast.
 */
private val ViewContainer.charfragment_viewpager: LivingSideViewPager?
    get() = findViewByIdCached(this, R.id.charfragment_viewpager, LivingSideViewPager::class.java)

/**
 * Every Activity or Fragment accessor passes the host both as receiver and as cache owner, so
 * cached views stay with that one host.
 */
val Activity.record_frame_layout: FrameLayout?
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.record_frame_layout, FrameLayout::class.java)
    }

val Fragment.record_frame_layout: FrameLayout?
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.record_frame_layout, FrameLayout::class.java)
    }

private val ViewContainer.record_frame_layout: FrameLayout?
    get() = findViewByIdCached(this, R.id.record_frame_layout, FrameLayout::class.java)
