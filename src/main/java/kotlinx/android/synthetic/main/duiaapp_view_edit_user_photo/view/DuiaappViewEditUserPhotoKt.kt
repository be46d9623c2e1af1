package kotlinx.android.synthetic.main.duiaapp_view_edit_user_photo.view

import android.view.View
import android.widget.TextView
import com.cytavel.kace.c_2
import duia.duiaapp.login.R.id as ViewIds

/**
 * This View-receiver form searches only below the given View, so it also works for dialog or
 * inflated content that does not belong to an a_2.
 */
public val View.view_camero: TextView
    get() = c_2.a(this, ViewIds.view_camero, TextView::class.java)

public val View.view_cancel: TextView
    get() = c_2.a(this, ViewIds.view_cancel, TextView::class.java)

public val View.view_picture: TextView
    get() = c_2.a(this, ViewIds.view_picture, TextView::class.java)
