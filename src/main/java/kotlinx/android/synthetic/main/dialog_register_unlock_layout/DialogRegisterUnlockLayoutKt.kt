package kotlinx.android.synthetic.main.dialog_register_unlock_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R

/**
 * The close control is declared as an ImageView. Changing its layout element type requires
 * changing both the return type and the class argument together.
 */
public val Activity.iv_register_unlock_close: ImageView
    get() {
        // The cast throws ClassCastException unless the host Activity implements ViewContainer.
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.iv_register_unlock_close, ImageView::class.java)
    }

public val Fragment.iv_register_unlock_close: ImageView
    get() {
        // A Fragment that does not implement ViewContainer fails at this cast on first access.
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.iv_register_unlock_close, ImageView::class.java)
    }

public val Activity.tv_start_register: TextView
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.tv_start_register, TextView::class.java)
    }

public val Fragment.tv_start_register: TextView
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.tv_start_register, TextView::class.java)
    }

/**
 * The receiver is already a ViewContainer here, so the lookup runs without a cast.
 */
private val ViewContainer.iv_register_unlock_close: ImageView
    get() = findViewByIdCached(this, R.id.iv_register_unlock_close, ImageView::class.java)

private val ViewContainer.tv_start_register: TextView
    get() = findViewByIdCached(this, R.id.tv_start_register, TextView::class.java)
