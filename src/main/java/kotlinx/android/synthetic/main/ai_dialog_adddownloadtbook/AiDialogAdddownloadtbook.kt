package kotlinx.android.synthetic.main.ai_dialog_adddownloadtbook

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.a_2

/**
 * These ids belong to the add-download dialog layout; the Activity and Fragment forms only work if
 * that layout is the one attached to the receiver.
 */
public val Activity.view_content: TextView
    get() = getView_content((this as a_2))

public val Fragment.view_content: TextView
    get() = getView_content((this as a_2))

private fun getView_content(target: a_2): TextView = target.findViewByIdCached(target, R.id.view_content, TextView::class.java)

public val Activity.view_nagetive: TextView
    get() = getView_nagetive((this as a_2))

public val Fragment.view_nagetive: TextView
    get() = getView_nagetive((this as a_2))

private fun getView_nagetive(target: a_2): TextView = target.findViewByIdCached(target, R.id.view_nagetive, TextView::class.java)

/**
 * The names view_posivite and view_nagetive must match the layout ids exactly, so renaming either
 * side alone breaks the lookup.
 */
public val Activity.view_posivite: TextView
    get() = getView_posivite((this as a_2))

public val Fragment.view_posivite: TextView
    get() = getView_posivite((this as a_2))

private fun getView_posivite(target: a_2): TextView = target.findViewByIdCached(target, R.id.view_posivite, TextView::class.java)

public val Activity.view_title: TextView
    get() = getView_title((this as a_2))

public val Fragment.view_title: TextView
    get() = getView_title((this as a_2))

private fun getView_title(target: a_2): TextView = target.findViewByIdCached(target, R.id.view_title, TextView::class.java)
