package kotlinx.android.synthetic.main.lv_layout_guide_record_danmu

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

/**
 * Casts the Activity to ViewContainer, so calling this on an Activity that does not implement ViewContainer throws
 * ClassCastException.
 */
public inline val Activity.iv_guide_anim: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_guide_anim, ImageView::class.java)

/**
 * Same cast as the Activity form: the Fragment must implement ViewContainer or the getter throws
 * ClassCastException.
 */
public inline val Fragment.iv_guide_anim: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_guide_anim, ImageView::class.java)

private inline val ViewContainer.iv_guide_anim: ImageView
    get() = findViewByIdCached(this, R.id.iv_guide_anim, ImageView::class.java)
