package kotlinx.android.synthetic.main.duiaapp_view_edit_user_photo.view

import android.view.View
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * This View-receiver form searches only below the given View, so it also works for dialog or
 * inflated content that does not belong to a ViewContainer.
 */
public val View.view_camero: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_camero, TextView::class.java)

public val View.view_cancel: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_cancel, TextView::class.java)

public val View.view_picture: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_picture, TextView::class.java)
