package kotlinx.android.synthetic.main.recruit_view_resume_qualicert_layout

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.a_2

/**
 * The receiver is cast to a_2 unchecked, so an Activity that does not implement a_2 fails here
 * with ClassCastException.
 */
public val Activity.rl_certificate: RelativeLayout
    get() {
        val config = this as a_2
        return config.findViewByIdCached(config, R.id.rl_certificate, RelativeLayout::class.java)
    }

/**
 * Same cast as the Activity variant; a Fragment not implementing a_2 throws on access.
 */
public val Fragment.rl_certificate: RelativeLayout
    get() {
        val config = this as a_2
        return config.findViewByIdCached(config, R.id.rl_certificate, RelativeLayout::class.java)
    }

/**
 * Private helper taking the a_2 directly; the public getters repeat its lookup inline rather than
 * calling it.
 */
private fun getRl_certificate(config: a_2): RelativeLayout {
    return config.findViewByIdCached(config, R.id.rl_certificate, RelativeLayout::class.java)
}

public val Activity.tv_certificate: TextView
    get() {
        val config = this as a_2
        return config.findViewByIdCached(config, R.id.tv_certificate, TextView::class.java)
    }

public val Fragment.tv_certificate: TextView
    get() {
        val config = this as a_2
        return config.findViewByIdCached(config, R.id.tv_certificate, TextView::class.java)
    }

private fun getTv_certificate(config: a_2): TextView {
    return config.findViewByIdCached(config, R.id.tv_certificate, TextView::class.java)
}

public val Activity.view_bottom_line: View
    get() {
        val config = this as a_2
        return config.findViewByIdCached(config, R.id.view_bottom_line, View::class.java)
    }

public val Fragment.view_bottom_line: View
    get() {
        val config = this as a_2
        return config.findViewByIdCached(config, R.id.view_bottom_line, View::class.java)
    }

private fun getView_bottom_line(config: a_2): View {
    return config.findViewByIdCached(config, R.id.view_bottom_line, View::class.java)
}
