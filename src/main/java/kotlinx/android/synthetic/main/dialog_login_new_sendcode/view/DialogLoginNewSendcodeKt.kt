package kotlinx.android.synthetic.main.dialog_login_new_sendcode.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Each access looks the view up again under this View through ViewExtensions.findViewByIdCached, with no
 * caching here, so callers that read it often should keep the result in a local.
 */
@Suppress("UNUSED")
inline val View.cl_send_layout: ConstraintLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.cl_send_layout, androidx.constraintlayout.widget.ConstraintLayout::class.java)

@Suppress("UNUSED")
inline val View.tv_content: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_content, android.widget.TextView::class.java)

@Suppress("UNUSED")
inline val View.tv_msgsend: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_msgsend, android.widget.TextView::class.java)

@Suppress("UNUSED")
inline val View.tv_voicesend: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_voicesend, android.widget.TextView::class.java)

/**
 * The view is typed as a plain View, so no narrower widget type is assumed for v_def.
 */
@Suppress("UNUSED")
inline val View.v_def: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.v_def, android.view.View::class.java)
