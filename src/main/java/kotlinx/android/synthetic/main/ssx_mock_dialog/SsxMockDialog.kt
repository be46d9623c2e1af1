/*
 * Lets an Activity or Fragment read the dialog's close and tip images by casting itself to
 * ViewContainer and calling its findViewByIdCached with itself as owner, the resource id and the
 * expected widget class. Each id has three getters chosen by the receiver's static type, and the
 * private ViewContainer ones skip the cast.
 */
package kotlinx.android.synthetic.main.ssx_mock_dialog

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

//generate code
public val Activity.ssx_mock_iv_close: ImageView
    get() {
        // The close icon is reachable only when the host implements ViewContainer. Other hosts throw
        // ClassCastException here.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_mock_iv_close, ImageView::class.java)
    }

public val Fragment.ssx_mock_iv_close: ImageView
    get() {
        // This follows the same cast rule as the Activity getter, so a Fragment that is not a
        // ViewContainer throws ClassCastException on every read.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_mock_iv_close, ImageView::class.java)
    }

private val ViewContainer.ssx_mock_iv_close: ImageView
    get() = findViewByIdCached(this, R.id.ssx_mock_iv_close, ImageView::class.java)


public val Activity.ssx_mock_iv_tip: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_mock_iv_tip, ImageView::class.java)
    }

public val Fragment.ssx_mock_iv_tip: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.ssx_mock_iv_tip, ImageView::class.java)
    }

private val ViewContainer.ssx_mock_iv_tip: ImageView
    get() = findViewByIdCached(this, R.id.ssx_mock_iv_tip, ImageView::class.java)
