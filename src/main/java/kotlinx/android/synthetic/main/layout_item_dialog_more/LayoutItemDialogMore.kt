package kotlinx.android.synthetic.main.layout_item_dialog_more

import android.app.Activity
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

@Suppress(
    "NOTHING_TO_INLINE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNCHECKED_CAST",
    "unused",
    "UnusedImport",
)
/**
 * Private so that callers only go through the typed Activity and Fragment accessors.
 */
private inline val ViewContainer.ll_container_gooddetail: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_container_gooddetail, LinearLayout::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement ViewContainer.
 */
public val Activity.ll_container_gooddetail: LinearLayout
    get() = (this as ViewContainer).ll_container_gooddetail

/**
 * The cast throws ClassCastException when the Fragment does not implement ViewContainer.
 */
public val Fragment.ll_container_gooddetail: LinearLayout
    get() = (this as ViewContainer).ll_container_gooddetail
