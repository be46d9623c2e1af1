/*
 * Offers the same two lookups as extension properties on View, each calling the imported
 * findViewByIdCached on the receiver with no cast.
 */
package kotlinx.android.synthetic.main.activity_change_nick.view

import android.view.View
import android.widget.EditText
import com.cytavel.kace.findViewByIdCached
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView

public val View.act_edit_user_username_et: EditText
    get() = findViewByIdCached(R.id.act_edit_user_username_et, EditText::class.java)

public val View.changenick_title: TitleView
    get() = findViewByIdCached(R.id.changenick_title, TitleView::class.java)
