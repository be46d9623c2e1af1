package kotlinx.android.synthetic.main.ssx_material_fragment

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

//generate code
public val Activity.fcv_teach_material_sub: FragmentContainerView
    get() {
        // A host Activity that is not a ViewContainer throws ClassCastException on this cast before any
        // view lookup happens.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.fcv_teach_material_sub, FragmentContainerView::class.java)
    }

public val Fragment.fcv_teach_material_sub: FragmentContainerView
    get() {
        // When the Fragment is not a ViewContainer, reading this property throws ClassCastException.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.fcv_teach_material_sub, FragmentContainerView::class.java)
    }

private val ViewContainer.fcv_teach_material_sub: FragmentContainerView
    get() = findViewByIdCached(this, R.id.fcv_teach_material_sub, FragmentContainerView::class.java)


/**
 * The accessor name keeps the lowercase m because it must match the R.id name exactly.
 */
public val Activity.tvmaterialName: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tvmaterialName, TextView::class.java)
    }

public val Fragment.tvmaterialName: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tvmaterialName, TextView::class.java)
    }

/**
 * This is private, so code outside this file reaches tvmaterialName through the Activity or
 * Fragment getters instead.
 */
private val ViewContainer.tvmaterialName: TextView
    get() = findViewByIdCached(this, R.id.tvmaterialName, TextView::class.java)
