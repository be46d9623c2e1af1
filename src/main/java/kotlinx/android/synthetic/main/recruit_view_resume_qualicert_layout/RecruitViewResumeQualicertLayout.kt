package kotlinx.android.synthetic.main.recruit_view_resume_qualicert_layout

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer unchecked, so an Activity that does not implement ViewContainer fails here
 * with ClassCastException.
 */
public val Activity.rl_certificate: RelativeLayout
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.rl_certificate, RelativeLayout::class.java)
    }

/**
 * Same cast as the Activity variant; a Fragment not implementing ViewContainer throws on access.
 */
public val Fragment.rl_certificate: RelativeLayout
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.rl_certificate, RelativeLayout::class.java)
    }

/**
 * Private helper taking the ViewContainer directly; the public getters repeat its lookup inline rather than
 * calling it.
 */
private fun getRl_certificate(config: ViewContainer): RelativeLayout {
    return config.findViewByIdCached(config, R.id.rl_certificate, RelativeLayout::class.java)
}

public val Activity.tv_certificate: TextView
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.tv_certificate, TextView::class.java)
    }

public val Fragment.tv_certificate: TextView
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.tv_certificate, TextView::class.java)
    }

private fun getTv_certificate(config: ViewContainer): TextView {
    return config.findViewByIdCached(config, R.id.tv_certificate, TextView::class.java)
}

public val Activity.view_bottom_line: View
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.view_bottom_line, View::class.java)
    }

public val Fragment.view_bottom_line: View
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.view_bottom_line, View::class.java)
    }

private fun getView_bottom_line(config: ViewContainer): View {
    return config.findViewByIdCached(config, R.id.view_bottom_line, View::class.java)
}
