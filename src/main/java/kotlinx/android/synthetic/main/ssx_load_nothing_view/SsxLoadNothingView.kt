package kotlinx.android.synthetic.main.ssx_load_nothing_view

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

//generate code
public val Activity.ssx_nothing_img: ImageView
    get() {
        // The cast throws ClassCastException when the Activity is not a ViewContainer, so every Activity
        // using this accessor must be one.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_nothing_img, ImageView::class.java)
    }

public val Fragment.ssx_nothing_img: ImageView
    get() {
        // Fragments need the same ViewContainer type. A Fragment that is not one fails here at access time,
        // not at compile time.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_nothing_img, ImageView::class.java)
    }

/**
 * This private accessor serves only callers already typed as ViewContainer in this file, so the public
 * getters above do not go through it.
 */
private val ViewContainer.ssx_nothing_img: ImageView
    get() = findViewByIdCached(this, R.id.ssx_nothing_img, ImageView::class.java)


public val Activity.ssx_nothing_msg: TextView
    get() {
        // The owner is passed both as receiver and as argument, matching the call shape used by
        // the image accessor.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_nothing_msg, TextView::class.java)
    }

public val Fragment.ssx_nothing_msg: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_nothing_msg, TextView::class.java)
    }

private val ViewContainer.ssx_nothing_msg: TextView
    get() = findViewByIdCached(this, R.id.ssx_nothing_msg, TextView::class.java)
