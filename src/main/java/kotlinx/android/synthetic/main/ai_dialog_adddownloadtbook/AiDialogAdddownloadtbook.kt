/*
 * Gives Activity and Fragment typed access to a dialog's title, content, positive and negative
 * text views. Each public property casts its receiver to ViewContainer and calls one private
 * getter, which looks the view up by id as a TextView.
 */
package kotlinx.android.synthetic.main.ai_dialog_adddownloadtbook

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

public val Activity.view_content: TextView
    get() = getView_content((this as ViewContainer))

public val Fragment.view_content: TextView
    get() = getView_content((this as ViewContainer))

private fun getView_content(target: ViewContainer): TextView = target.findViewByIdCached(target, R.id.view_content, TextView::class.java)

/**
 * The property name matches R.id.view_nagetive exactly, so renaming the id in the layout means
 * updating the R.id reference in the getter.
 */
public val Activity.view_nagetive: TextView
    get() = getView_nagetive((this as ViewContainer))

public val Fragment.view_nagetive: TextView
    get() = getView_nagetive((this as ViewContainer))

private fun getView_nagetive(target: ViewContainer): TextView = target.findViewByIdCached(target, R.id.view_nagetive, TextView::class.java)

/**
 * Same rule for view_posivite: the spelling must match the layout id.
 */
public val Activity.view_posivite: TextView
    get() = getView_posivite((this as ViewContainer))

public val Fragment.view_posivite: TextView
    get() = getView_posivite((this as ViewContainer))

private fun getView_posivite(target: ViewContainer): TextView = target.findViewByIdCached(target, R.id.view_posivite, TextView::class.java)

public val Activity.view_title: TextView
    get() = getView_title((this as ViewContainer))

public val Fragment.view_title: TextView
    get() = getView_title((this as ViewContainer))

/**
 * All four getters expect TextView, so each dialog button and label must stay a TextView.
 */
private fun getView_title(target: ViewContainer): TextView = target.findViewByIdCached(target, R.id.view_title, TextView::class.java)
