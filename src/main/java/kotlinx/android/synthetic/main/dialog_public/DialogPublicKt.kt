package kotlinx.android.synthetic.main.dialog_public

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * Activity and Fragment variants differ only in receiver type. Keep each pair's id and view class
 * identical so both return the same kind of view.
 */
public val Activity.bottom_center_line: View
    get() {
        // The cast throws ClassCastException when this Activity is not also a ViewContainer, so each
        // Activity using these properties must implement ViewContainer.
        val appConfig = this as ViewContainer
        // The Activity is passed both as the ViewContainer and as the lookup root. Both arguments are the
        // same object.
        return appConfig.findViewByIdCached(this, R.id.bottom_center_line, View::class.java)
    }

public val Fragment.bottom_center_line: View
    get() {
        // The cast throws ClassCastException unless this Fragment is also a ViewContainer. The getter has
        // no fallback lookup for other Fragments.
        val appConfig = this as ViewContainer
        // The id comes from duia.living.sdk.R. Renaming the view in that module's layout breaks
        // this reference at compile time.
        return appConfig.findViewByIdCached(this, R.id.bottom_center_line, View::class.java)
    }

public val Activity.bottom_line: View
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.bottom_line, View::class.java)
    }

public val Fragment.bottom_line: View
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.bottom_line, View::class.java)
    }

/**
 * The declared type LinearLayout is passed as the class argument. It must match the layout's
 * element, or callers get the wrong type.
 */
public val Activity.bottom_ll: LinearLayout
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.bottom_ll, LinearLayout::class.java)
    }

public val Fragment.bottom_ll: LinearLayout
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.bottom_ll, LinearLayout::class.java)
    }

/**
 * Every getter repeats the same cast-then-lookup pattern. Only the id and the view class change
 * between them.
 */
public val Activity.public_content: TextView
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.public_content, TextView::class.java)
    }

public val Fragment.public_content: TextView
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.public_content, TextView::class.java)
    }

public val Activity.public_left_btn: TextView
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.public_left_btn, TextView::class.java)
    }

public val Fragment.public_left_btn: TextView
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.public_left_btn, TextView::class.java)
    }

public val Activity.public_right_btn: TextView
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.public_right_btn, TextView::class.java)
    }

public val Fragment.public_right_btn: TextView
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.public_right_btn, TextView::class.java)
    }

public val Activity.public_title: TextView
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.public_title, TextView::class.java)
    }

public val Fragment.public_title: TextView
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.public_title, TextView::class.java)
    }

/**
 * This private form needs no cast because the receiver is already typed as ViewContainer. It uses the same
 * id and class as the public getters.
 */
private val ViewContainer.bottom_center_line: View
    get() = findViewByIdCached(this, R.id.bottom_center_line, View::class.java)

private val ViewContainer.bottom_line: View
    get() = findViewByIdCached(this, R.id.bottom_line, View::class.java)

private val ViewContainer.bottom_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.bottom_ll, LinearLayout::class.java)

private val ViewContainer.public_content: TextView
    get() = findViewByIdCached(this, R.id.public_content, TextView::class.java)

private val ViewContainer.public_left_btn: TextView
    get() = findViewByIdCached(this, R.id.public_left_btn, TextView::class.java)

private val ViewContainer.public_right_btn: TextView
    get() = findViewByIdCached(this, R.id.public_right_btn, TextView::class.java)

private val ViewContainer.public_title: TextView
    get() = findViewByIdCached(this, R.id.public_title, TextView::class.java)
