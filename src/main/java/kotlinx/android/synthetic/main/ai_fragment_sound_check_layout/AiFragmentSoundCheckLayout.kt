package kotlinx.android.synthetic.main.ai_fragment_sound_check_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.a_2

/**
 * Works only on an Activity that is an a_2; otherwise the cast throws ClassCastException.
 */
val Activity.iv_tape_anim: android.widget.ImageView get() = (this as a_2).findViewByIdCached(this, R.id.iv_tape_anim, ImageView::class.java)
/**
 * A Fragment receiver must also be an a_2, or the cast fails before any lookup.
 */
val Fragment.iv_tape_anim: android.widget.ImageView get() = (this as a_2).findViewByIdCached(this, R.id.iv_tape_anim, ImageView::class.java)
/**
 * Private a_2 overload that calls findViewByIdCached without a cast.
 */
private val a_2.iv_tape_anim: android.widget.ImageView get() = findViewByIdCached(this, R.id.iv_tape_anim, ImageView::class.java)


/**
 * Each accessor passes its own id and expected class, so the view with this id must be a TextView.
 */
val Activity.tv_go_sound_setting: android.widget.TextView get() = (this as a_2).findViewByIdCached(this, R.id.tv_go_sound_setting, TextView::class.java)
val Fragment.tv_go_sound_setting: android.widget.TextView get() = (this as a_2).findViewByIdCached(this, R.id.tv_go_sound_setting, TextView::class.java)
private val a_2.tv_go_sound_setting: android.widget.TextView get() = findViewByIdCached(this, R.id.tv_go_sound_setting, TextView::class.java)


/**
 * Same cast rule as the other accessors; the view with this id must be a TextView.
 */
val Activity.tv_hind: android.widget.TextView get() = (this as a_2).findViewByIdCached(this, R.id.tv_hind, TextView::class.java)
val Fragment.tv_hind: android.widget.TextView get() = (this as a_2).findViewByIdCached(this, R.id.tv_hind, TextView::class.java)
private val a_2.tv_hind: android.widget.TextView get() = findViewByIdCached(this, R.id.tv_hind, TextView::class.java)
