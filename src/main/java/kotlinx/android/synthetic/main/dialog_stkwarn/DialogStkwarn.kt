/*
 * Exposes four views of a dialog layout as read-only extension properties on Activity and
 * Fragment, keyed by resource ids from the imported R class. Each public getter casts its receiver
 * to AndroidExtensions and passes that same object to findViewByIdCached as both the owner
 * argument and the call's receiver, along with the id and the expected view class. The getters
 * keep no state of their own, so the call is made again on every property read.
 */
package kotlinx.android.synthetic.main.dialog_stkwarn

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.AndroidExtensions
import duia.living.sdk.R

public val Activity.id_choose_dialog_tip1: TextView
    get() {
        // Reading this property on an Activity that does not implement AndroidExtensions throws
        // ClassCastException here at run time, not at compile time.
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.id_choose_dialog_tip1, TextView::class.java)
    }

public val Fragment.id_choose_dialog_tip1: TextView
    get() {
        // The cast is applied to the Fragment itself, so the Fragment, not its host Activity, must
        // implement AndroidExtensions or this read throws ClassCastException.
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.id_choose_dialog_tip1, TextView::class.java)
    }

/**
 * This private form takes a receiver already typed as AndroidExtensions, so no cast is needed; the
 * public getters above call findViewByIdCached directly rather than going through it.
 */
private val AndroidExtensions.id_choose_dialog_tip1: TextView
    get() = findViewByIdCached(this, R.id.id_choose_dialog_tip1, TextView::class.java)

public val Activity.id_choose_dialog_tip2: TextView
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.id_choose_dialog_tip2, TextView::class.java)
    }

public val Fragment.id_choose_dialog_tip2: TextView
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.id_choose_dialog_tip2, TextView::class.java)
    }

private val AndroidExtensions.id_choose_dialog_tip2: TextView
    get() = findViewByIdCached(this, R.id.id_choose_dialog_tip2, TextView::class.java)

public val Activity.id_popup_window_anim_view: RelativeLayout
    get() {
        val owner = this as AndroidExtensions
        // The class argument here is RelativeLayout, matching the declared property type, instead
        // of TextView as in the two tip properties.
        return owner.findViewByIdCached(owner, R.id.id_popup_window_anim_view, RelativeLayout::class.java)
    }

public val Fragment.id_popup_window_anim_view: RelativeLayout
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.id_popup_window_anim_view, RelativeLayout::class.java)
    }

private val AndroidExtensions.id_popup_window_anim_view: RelativeLayout
    get() = findViewByIdCached(this, R.id.id_popup_window_anim_view, RelativeLayout::class.java)

public val Activity.id_popup_window_outside_view: RelativeLayout
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.id_popup_window_outside_view, RelativeLayout::class.java)
    }

public val Fragment.id_popup_window_outside_view: RelativeLayout
    get() {
        val owner = this as AndroidExtensions
        return owner.findViewByIdCached(owner, R.id.id_popup_window_outside_view, RelativeLayout::class.java)
    }

private val AndroidExtensions.id_popup_window_outside_view: RelativeLayout
    get() = findViewByIdCached(this, R.id.id_popup_window_outside_view, RelativeLayout::class.java)
