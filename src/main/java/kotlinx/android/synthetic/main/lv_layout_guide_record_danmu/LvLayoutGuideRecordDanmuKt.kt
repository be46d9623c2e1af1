package kotlinx.android.synthetic.main.lv_layout_guide_record_danmu

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.cytavel.kace.a_2
import duia.living.sdk.R

/**
 * Casts the Activity to a_2, so calling this on an Activity that does not implement a_2 throws
 * ClassCastException.
 */
public inline val Activity.iv_guide_anim: ImageView
    get() = (this as a_2).findViewByIdCached(this as a_2, R.id.iv_guide_anim, ImageView::class.java)

/**
 * Same cast as the Activity form: the Fragment must implement a_2 or the getter throws
 * ClassCastException.
 */
public inline val Fragment.iv_guide_anim: ImageView
    get() = (this as a_2).findViewByIdCached(this as a_2, R.id.iv_guide_anim, ImageView::class.java)

private inline val a_2.iv_guide_anim: ImageView
    get() = findViewByIdCached(this, R.id.iv_guide_anim, ImageView::class.java)
