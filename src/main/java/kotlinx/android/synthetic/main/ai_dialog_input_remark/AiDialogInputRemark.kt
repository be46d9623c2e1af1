package kotlinx.android.synthetic.main.ai_dialog_input_remark

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer before the lookup. An Activity that does not implement ViewContainer throws
 * ClassCastException here instead of returning a view.
 */
val Activity.et_input: EditText get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_input, EditText::class.java)

/**
 * Same cast as the Activity form, so the Fragment itself must implement ViewContainer. The Fragment, not its
 * host Activity, is passed as the lookup owner.
 */
val Fragment.et_input: EditText get() = (this as ViewContainer).findViewByIdCached(this, R.id.et_input, EditText::class.java)

/**
 * This is private, so only code in this file can call it on a ViewContainer receiver directly. Outside
 * callers go through the Activity or Fragment forms above.
 */
private val ViewContainer.et_input: EditText get() = findViewByIdCached(this, R.id.et_input, EditText::class.java)

val Activity.tv_send: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_send, TextView::class.java)

val Fragment.tv_send: TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_send, TextView::class.java)

private val ViewContainer.tv_send: TextView get() = findViewByIdCached(this, R.id.tv_send, TextView::class.java)
