/*
 * Adds typed properties for the three ids of the recommend dialog to Activity and Fragment
 * receivers, plus private ViewContainer forms. Each public getter casts its receiver to
 * ViewContainer and calls that container's findViewByIdCached. It passes the same object as both
 * container and root, together with an id from duia.duiaapp.login.R and the expected class. The
 * cast runs on every access, so the receiver must already implement ViewContainer when a property
 * is read.
 */
package kotlinx.android.synthetic.main.dialog_recommend

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R

public val Activity.recommen_content: LinearLayout
    get() {
        // The cast fails with ClassCastException unless the Activity implements ViewContainer. Only such
        // Activities can use this property.
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.recommen_content, LinearLayout::class.java)
    }

/**
 * The Fragment form follows the same steps as the Activity form, and a Fragment that is not a
 * ViewContainer fails at the cast with ClassCastException.
 */
public val Fragment.recommen_content: LinearLayout
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.recommen_content, LinearLayout::class.java)
    }

public val Activity.tv_recommend_donot: TextView
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.tv_recommend_donot, TextView::class.java)
    }

public val Fragment.tv_recommend_donot: TextView
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.tv_recommend_donot, TextView::class.java)
    }

public val Activity.tv_recommend_ok: TextView
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.tv_recommend_ok, TextView::class.java)
    }

public val Fragment.tv_recommend_ok: TextView
    get() {
        val appConfig = this as ViewContainer
        return appConfig.findViewByIdCached(this, R.id.tv_recommend_ok, TextView::class.java)
    }

/**
 * These private forms need no cast because the receiver is already typed as ViewContainer, and
 * they can be reached only from within this file.
 */
private val ViewContainer.recommen_content: LinearLayout
    get() = findViewByIdCached(this, R.id.recommen_content, LinearLayout::class.java)

private val ViewContainer.tv_recommend_donot: TextView
    get() = findViewByIdCached(this, R.id.tv_recommend_donot, TextView::class.java)

private val ViewContainer.tv_recommend_ok: TextView
    get() = findViewByIdCached(this, R.id.tv_recommend_ok, TextView::class.java)
