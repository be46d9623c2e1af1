package kotlinx.android.synthetic.main.ai_fragment_sound_check_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Works only on an Activity that is a ViewContainer; otherwise the cast throws ClassCastException.
 */
val Activity.iv_tape_anim: android.widget.ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_tape_anim, ImageView::class.java)
/**
 * A Fragment receiver must also be a ViewContainer, or the cast fails before any lookup.
 */
val Fragment.iv_tape_anim: android.widget.ImageView get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_tape_anim, ImageView::class.java)
/**
 * Private ViewContainer overload that calls findViewByIdCached without a cast.
 */
private val ViewContainer.iv_tape_anim: android.widget.ImageView get() = findViewByIdCached(this, R.id.iv_tape_anim, ImageView::class.java)


/**
 * Each accessor passes its own id and expected class, so the view with this id must be a TextView.
 */
val Activity.tv_go_sound_setting: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_go_sound_setting, TextView::class.java)
val Fragment.tv_go_sound_setting: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_go_sound_setting, TextView::class.java)
private val ViewContainer.tv_go_sound_setting: android.widget.TextView get() = findViewByIdCached(this, R.id.tv_go_sound_setting, TextView::class.java)


/**
 * Same cast rule as the other accessors; the view with this id must be a TextView.
 */
val Activity.tv_hind: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_hind, TextView::class.java)
val Fragment.tv_hind: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_hind, TextView::class.java)
private val ViewContainer.tv_hind: android.widget.TextView get() = findViewByIdCached(this, R.id.tv_hind, TextView::class.java)
