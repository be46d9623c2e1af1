/*
 * Adds et_input and tv_send getters to any View, looking each up by its R.id through
 * ViewExtensions.findViewByIdCached on every read.
 */
package kotlinx.android.synthetic.main.ai_dialog_input_remark.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

val View.et_input: EditText get() = ViewExtensions.findViewByIdCached(this, R.id.et_input, EditText::class.java)

val View.tv_send: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_send, TextView::class.java)
