/*
 * Reaches the ssx_dialog_jumpwxlp views from any View receiver with one findViewById per read,
 * giving null when the id is absent below the receiver.
 */
package kotlinx.android.synthetic.main.ssx_dialog_jumpwxlp.view

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ssx.app_ssx.R

val View.cl_dialog_wxlp get() = findViewById<ConstraintLayout>(R.id.cl_dialog_wxlp)

val View.iv_pt_close_wxlp get() = findViewById<ImageView>(R.id.iv_pt_close_wxlp)

val View.iv_pt_image_content_wxlp get() = findViewById<ImageView>(R.id.iv_pt_image_content_wxlp)
