/*
 * Exposes an EditText and a TitleView on Activity and Fragment with the same pattern. Each public
 * getter casts its receiver to AndroidExtensions and reads a private inline property that calls
 * findViewByIdCached with the id and class.
 */
package kotlinx.android.synthetic.main.activity_change_nick

import android.app.Activity
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.cytavel.kace.AndroidExtensions
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView

/**
 * Throws ClassCastException if the Activity does not implement AndroidExtensions.
 */
public val Activity.act_edit_user_username_et: EditText
    get() = (this as AndroidExtensions).act_edit_user_username_et

public val Fragment.act_edit_user_username_et: EditText
    get() = (this as AndroidExtensions).act_edit_user_username_et

private inline val AndroidExtensions.act_edit_user_username_et: EditText
    get() = findViewByIdCached(this, R.id.act_edit_user_username_et, EditText::class.java)

public val Activity.changenick_title: TitleView
    get() = (this as AndroidExtensions).changenick_title

public val Fragment.changenick_title: TitleView
    get() = (this as AndroidExtensions).changenick_title

private inline val AndroidExtensions.changenick_title: TitleView
    get() = findViewByIdCached(this, R.id.changenick_title, TitleView::class.java)
