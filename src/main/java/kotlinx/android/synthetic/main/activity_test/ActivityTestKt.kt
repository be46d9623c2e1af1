package kotlinx.android.synthetic.main.activity_test

import android.app.Activity
import android.widget.Button

import androidx.fragment.app.Fragment

import com.cytavel.kace.a_2

import duia.duiaapp.login.R

/**
 * The cast throws ClassCastException for any Activity that is not an a_2, so only a_2 receivers
 * can use this property.
 */
public val Activity.bt: Button
    get() = (this as a_2).bt

/**
 * Fragments follow the same rule: a Fragment that is not an a_2 fails at the cast.
 */
public val Fragment.bt: Button
    get() = (this as a_2).bt

/**
 * Both public forms of bt end here, so the id and type are set in one place.
 */
private val a_2.bt: Button
    get() = findViewByIdCached(this, R.id.bt, Button::class.java)

public val Activity.bt1: Button
    get() = (this as a_2).bt1

public val Fragment.bt1: Button
    get() = (this as a_2).bt1

private val a_2.bt1: Button
    get() = findViewByIdCached(this, R.id.bt1, Button::class.java)
