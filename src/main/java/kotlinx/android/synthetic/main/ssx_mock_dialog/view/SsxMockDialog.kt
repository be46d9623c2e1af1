package kotlinx.android.synthetic.main.ssx_mock_dialog.view

import android.view.View
import android.widget.ImageView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.c_2

//generate code
public val View.ssx_mock_iv_close: ImageView
    get() = c_2.a(this, R.id.ssx_mock_iv_close, ImageView::class.java)

/**
 * This View-based variant fits dialogs whose content view is not an Activity or Fragment, since no
 * a_2 cast is needed.
 */
public val View.ssx_mock_iv_tip: ImageView
    get() = c_2.a(this, R.id.ssx_mock_iv_tip, ImageView::class.java)
