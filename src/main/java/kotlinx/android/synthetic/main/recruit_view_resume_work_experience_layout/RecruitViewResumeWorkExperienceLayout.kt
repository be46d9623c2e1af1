/*
 * Exposes eleven ids of the work-experience resume layout as typed extension properties on
 * Activity and Fragment. The getters have no backing field, so every read casts the receiver to
 * ViewContainer and calls its findViewByIdCached with the resource id and the expected view class,
 * returning what that call yields. The private get helpers do the same lookup for a caller that
 * already holds a ViewContainer. Each id is a compile-time R.id reference, so renaming or removing
 * an id in the layout makes this file stop compiling.
 */
package kotlinx.android.synthetic.main.recruit_view_resume_work_experience_layout

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * Each id gets three accessors: Activity, Fragment and a private ViewContainer helper, all calling
 * findViewByIdCached with the ViewContainer as both receiver and argument.
 */
public val Activity.iv_quan: ImageView
    get() {
        // The cast assumes the Activity implements ViewContainer; any other Activity throws
        // ClassCastException when this property is read.
        val config = this as ViewContainer
        // The same container object is both the receiver and the first argument, and the ImageView
        // class token matches the property's declared type.
        return config.findViewByIdCached(config, R.id.iv_quan, ImageView::class.java)
    }

/**
 * The cast applies to the Fragment object itself, not to its host Activity or its root view, so a
 * Fragment whose Activity implements ViewContainer still fails here.
 */
public val Fragment.iv_quan: ImageView
    get() {
        // A Fragment must also implement ViewContainer; the cast is not checked, so a plain Fragment fails
        // at access time.
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.iv_quan, ImageView::class.java)
    }

/**
 * Takes the container already typed, so it skips the cast the public getters perform; as a private
 * top-level function it is visible only within this file.
 */
private fun getIv_quan(config: ViewContainer): ImageView {
    return config.findViewByIdCached(config, R.id.iv_quan, ImageView::class.java)
}

/**
 * Every access repeats the cast and the lookup call, so code that touches this view many times can
 * keep it in a local val instead.
 */
public val Activity.rl_item_work_content: RelativeLayout
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.rl_item_work_content, RelativeLayout::class.java)
    }

public val Fragment.rl_item_work_content: RelativeLayout
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.rl_item_work_content, RelativeLayout::class.java)
    }

private fun getRl_item_work_content(config: ViewContainer): RelativeLayout {
    return config.findViewByIdCached(config, R.id.rl_item_work_content, RelativeLayout::class.java)
}

/**
 * Same pattern as above; only the id and the TextView class token differ between these text
 * accessors.
 */
public val Activity.tv_company_name: TextView
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.tv_company_name, TextView::class.java)
    }

public val Fragment.tv_company_name: TextView
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.tv_company_name, TextView::class.java)
    }

private fun getTv_company_name(config: ViewContainer): TextView {
    return config.findViewByIdCached(config, R.id.tv_company_name, TextView::class.java)
}

public val Activity.tv_date: TextView
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.tv_date, TextView::class.java)
    }

public val Fragment.tv_date: TextView
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.tv_date, TextView::class.java)
    }

private fun getTv_date(config: ViewContainer): TextView {
    return config.findViewByIdCached(config, R.id.tv_date, TextView::class.java)
}

/**
 * The Activity and Fragment variants of each id must name the same R.id value, or the two
 * receivers would resolve different views under one property name.
 */
public val Activity.tv_gznr: TextView
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.tv_gznr, TextView::class.java)
    }

public val Fragment.tv_gznr: TextView
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.tv_gznr, TextView::class.java)
    }

private fun getTv_gznr(config: ViewContainer): TextView {
    return config.findViewByIdCached(config, R.id.tv_gznr, TextView::class.java)
}

public val Activity.tv_job_content: TextView
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.tv_job_content, TextView::class.java)
    }

public val Fragment.tv_job_content: TextView
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.tv_job_content, TextView::class.java)
    }

private fun getTv_job_content(config: ViewContainer): TextView {
    return config.findViewByIdCached(config, R.id.tv_job_content, TextView::class.java)
}

public val Activity.tv_job_name: TextView
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.tv_job_name, TextView::class.java)
    }

public val Fragment.tv_job_name: TextView
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.tv_job_name, TextView::class.java)
    }

private fun getTv_job_name(config: ViewContainer): TextView {
    return config.findViewByIdCached(config, R.id.tv_job_name, TextView::class.java)
}

public val Activity.tv_work_type: TextView
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.tv_work_type, TextView::class.java)
    }

public val Fragment.tv_work_type: TextView
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.tv_work_type, TextView::class.java)
    }

private fun getTv_work_type(config: ViewContainer): TextView {
    return config.findViewByIdCached(config, R.id.tv_work_type, TextView::class.java)
}

/**
 * A property with this name and these receivers is also declared in the qualification-certificate
 * package; both compile because they live in different packages, both read R.id.view_bottom_line,
 * and the import at the call site decides which one is used.
 */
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

/**
 * The qualification-certificate file has a helper with the same name, which does not clash because
 * private top-level functions are file-private.
 */
private fun getView_bottom_line(config: ViewContainer): View {
    return config.findViewByIdCached(config, R.id.view_bottom_line, View::class.java)
}

/**
 * Declared as plain View, so callers get only View members, such as visibility, without a further
 * cast.
 */
public val Activity.view_middle_line: View
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.view_middle_line, View::class.java)
    }

public val Fragment.view_middle_line: View
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.view_middle_line, View::class.java)
    }

private fun getView_middle_line(config: ViewContainer): View {
    return config.findViewByIdCached(config, R.id.view_middle_line, View::class.java)
}

public val Activity.view_top_line: View
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.view_top_line, View::class.java)
    }

public val Fragment.view_top_line: View
    get() {
        val config = this as ViewContainer
        return config.findViewByIdCached(config, R.id.view_top_line, View::class.java)
    }

/**
 * Last of the helpers; a new id added here follows the same three declarations: Activity getter,
 * Fragment getter and private helper.
 */
private fun getView_top_line(config: ViewContainer): View {
    return config.findViewByIdCached(config, R.id.view_top_line, View::class.java)
}
