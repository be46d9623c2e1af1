package kotlinx.android.synthetic.main.activity_test

import android.app.Activity
import android.widget.Button

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R

/**
 * The cast throws ClassCastException for any Activity that is not a ViewContainer, so only ViewContainer receivers
 * can use this property.
 */
public val Activity.bt: Button
    get() = (this as ViewContainer).bt

/**
 * Fragments follow the same rule: a Fragment that is not a ViewContainer fails at the cast.
 */
public val Fragment.bt: Button
    get() = (this as ViewContainer).bt

/**
 * Both public forms of bt end here, so the id and type are set in one place.
 */
private val ViewContainer.bt: Button
    get() = findViewByIdCached(this, R.id.bt, Button::class.java)

public val Activity.bt1: Button
    get() = (this as ViewContainer).bt1

public val Fragment.bt1: Button
    get() = (this as ViewContainer).bt1

private val ViewContainer.bt1: Button
    get() = findViewByIdCached(this, R.id.bt1, Button::class.java)
