package kotlinx.android.synthetic.main.ssx_mock_dialog.view

import android.view.View
import android.widget.ImageView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

//generate code
public val View.ssx_mock_iv_close: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_mock_iv_close, ImageView::class.java)

/**
 * This View-based variant fits dialogs whose content view is not an Activity or Fragment, since no
 * ViewContainer cast is needed.
 */
public val View.ssx_mock_iv_tip: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_mock_iv_tip, ImageView::class.java)
