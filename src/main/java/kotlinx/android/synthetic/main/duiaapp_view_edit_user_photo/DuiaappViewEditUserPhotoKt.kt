package kotlinx.android.synthetic.main.duiaapp_view_edit_user_photo

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * The cast throws ClassCastException for any Activity that is not a ViewContainer. Only use this property
 * on activities that implement it.
 */
public val Activity.view_camero: TextView
    get() = (this as ViewContainer).view_camero

/**
 * The shared lookup behind both the Activity and Fragment getters, so both return the same widget
 * for the same receiver.
 */
private val ViewContainer.view_camero: TextView
    get() = findViewByIdCached(this, R.id.view_camero, TextView::class.java)

/**
 * The Fragment getter has the same cast rule as the Activity one. A Fragment that is not a ViewContainer
 * throws ClassCastException.
 */
public val Fragment.view_camero: TextView
    get() = (this as ViewContainer).view_camero

public val Activity.view_cancel: TextView
    get() = (this as ViewContainer).view_cancel

private val ViewContainer.view_cancel: TextView
    get() = findViewByIdCached(this, R.id.view_cancel, TextView::class.java)

public val Fragment.view_cancel: TextView
    get() = (this as ViewContainer).view_cancel

public val Activity.view_picture: TextView
    get() = (this as ViewContainer).view_picture

private val ViewContainer.view_picture: TextView
    get() = findViewByIdCached(this, R.id.view_picture, TextView::class.java)

public val Fragment.view_picture: TextView
    get() = (this as ViewContainer).view_picture
