/*
 * Gives Activity and Fragment typed access to the ssx_dialog_jumpwxlp views, repeating the id
 * lookup on every read.
 */
package kotlinx.android.synthetic.main.ssx_dialog_jumpwxlp

import android.app.Activity
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R

/**
 * Searches only the activity's window, so it yields null when this layout is not in it.
 */
val Activity.cl_dialog_wxlp get() = findViewById<ConstraintLayout>(R.id.cl_dialog_wxlp)

/**
 * requireView throws IllegalStateException if the fragment's view is not yet created or already
 * destroyed.
 */
val Fragment.cl_dialog_wxlp get() = requireView().findViewById<ConstraintLayout>(R.id.cl_dialog_wxlp)

val Activity.iv_pt_close_wxlp get() = findViewById<ImageView>(R.id.iv_pt_close_wxlp)

val Fragment.iv_pt_close_wxlp get() = requireView().findViewById<ImageView>(R.id.iv_pt_close_wxlp)

val Activity.iv_pt_image_content_wxlp get() = findViewById<ImageView>(R.id.iv_pt_image_content_wxlp)

val Fragment.iv_pt_image_content_wxlp get() = requireView().findViewById<ImageView>(R.id.iv_pt_image_content_wxlp)
