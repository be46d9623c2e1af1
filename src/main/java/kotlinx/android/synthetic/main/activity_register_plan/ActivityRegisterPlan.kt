package kotlinx.android.synthetic.main.activity_register_plan

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * The cast requires the Activity to implement ViewContainer, otherwise ClassCastException.
 */
public val Activity.tv_need_custom: TextView
    get() {
        return (this as ViewContainer).tv_need_custom
    }

/**
 * The Fragment must implement ViewContainer too; the cast is unchecked at compile time.
 */
public val Fragment.tv_need_custom: TextView
    get() {
        return (this as ViewContainer).tv_need_custom
    }

/**
 * The cache key is R.id.tv_need_custom, so another layout reusing this id resolves to the same
 * entry.
 */
private inline val ViewContainer.tv_need_custom: TextView
    get() = findViewByIdCached(this, R.id.tv_need_custom, android.widget.TextView::class.java)

/**
 * Same ViewContainer cast rule as tv_need_custom.
 */
public val Activity.tv_not_custom: TextView
    get() {
        return (this as ViewContainer).tv_not_custom
    }

public val Fragment.tv_not_custom: TextView
    get() {
        return (this as ViewContainer).tv_not_custom
    }

private inline val ViewContainer.tv_not_custom: TextView
    get() = findViewByIdCached(this, R.id.tv_not_custom, android.widget.TextView::class.java)
