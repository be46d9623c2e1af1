package kotlinx.android.synthetic.main.ssx_item_category

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer

/**
 * The Activity is cast to ViewContainer, so any Activity not implementing ViewContainer throws ClassCastException on
 * first access.
 */
public val Activity.iv_bbs_category_cover: android.widget.ImageView
    get() {
        // The cast comes before the lookup because findViewByIdCached is a member of ViewContainer, not of
        // Activity.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.iv_bbs_category_cover,
            android.widget.ImageView::class.java)
    }

/**
 * Fragments need the same ViewContainer cast; a Fragment not implementing it fails here, not at compile
 * time.
 */
public val Fragment.iv_bbs_category_cover: android.widget.ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.iv_bbs_category_cover,
            android.widget.ImageView::class.java)
    }

/**
 * Private receiver on ViewContainer itself, so code already holding a ViewContainer skips the cast.
 */
private val ViewContainer.iv_bbs_category_cover: android.widget.ImageView
    get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.iv_bbs_category_cover,
        android.widget.ImageView::class.java)

/**
 * Goes through the owner's cache keyed by this id, so repeated reads do not walk the view tree
 * again.
 */
public val Activity.tv_bbs_category: android.widget.TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.tv_bbs_category,
            android.widget.TextView::class.java)
    }

public val Fragment.tv_bbs_category: android.widget.TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.tv_bbs_category,
            android.widget.TextView::class.java)
    }

private val ViewContainer.tv_bbs_category: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_bbs_category,
        android.widget.TextView::class.java)
