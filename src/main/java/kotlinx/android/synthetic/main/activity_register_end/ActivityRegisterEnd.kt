package kotlinx.android.synthetic.main.activity_register_end

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * The cast to ViewContainer throws ClassCastException for an Activity that does not implement it.
 */
public val Activity.tv_register_count: TextView
    get() {
        return (this as ViewContainer).tv_register_count
    }

/**
 * The receiver must implement ViewContainer as well, or the cast fails at runtime.
 */
public val Fragment.tv_register_count: TextView
    get() {
        return (this as ViewContainer).tv_register_count
    }

/**
 * If the view's real class is not TextView, the class passed here and the declared type disagree.
 */
private inline val ViewContainer.tv_register_count: TextView
    get() = findViewByIdCached(this, R.id.tv_register_count, android.widget.TextView::class.java)

/**
 * Needs the ViewContainer receiver too; both register-end views go through the same cache.
 */
public val Activity.tv_start_study: TextView
    get() {
        return (this as ViewContainer).tv_start_study
    }

public val Fragment.tv_start_study: TextView
    get() {
        return (this as ViewContainer).tv_start_study
    }

private inline val ViewContainer.tv_start_study: TextView
    get() = findViewByIdCached(this, R.id.tv_start_study, android.widget.TextView::class.java)
