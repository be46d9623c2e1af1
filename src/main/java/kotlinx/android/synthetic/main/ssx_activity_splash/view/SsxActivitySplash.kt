package kotlinx.android.synthetic.main.ssx_activity_splash.view

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Each getter passes the receiver view, the layout id and the expected class to ViewExtensions.findViewByIdCached, so the
 * returned view is typed as FrameLayout here.
 */
public val View.ssx_banner_content: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_banner_content, FrameLayout::class.java)

public val View.ssx_splash_image: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_splash_image, ImageView::class.java)

public val View.web_temp: WebView
    get() = ViewExtensions.findViewByIdCached(this, R.id.web_temp, WebView::class.java)
