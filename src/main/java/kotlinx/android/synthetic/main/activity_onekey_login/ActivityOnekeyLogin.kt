package kotlinx.android.synthetic.main.activity_onekey_login

import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * Only works when the Activity also implements ViewContainer; any other Activity fails this cast with a
 * ClassCastException.
 */
public val Activity.rl_parent: RelativeLayout
    get() {
        return (this as ViewContainer).rl_parent
    }

/**
 * Same ViewContainer requirement as the Activity accessor, so a Fragment without it throws on the cast.
 */
public val Fragment.rl_parent: RelativeLayout
    get() {
        return (this as ViewContainer).rl_parent
    }

/**
 * Shared by the Activity and Fragment accessors, so both resolve R.id.rl_parent through one cached
 * lookup.
 */
private inline val ViewContainer.rl_parent: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_parent, android.widget.RelativeLayout::class.java)
