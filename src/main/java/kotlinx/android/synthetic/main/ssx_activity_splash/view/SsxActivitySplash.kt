package kotlinx.android.synthetic.main.ssx_activity_splash.view

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.c_2

/**
 * Each getter passes the receiver view, the layout id and the expected class to c_2.a, so the
 * returned view is typed as FrameLayout here.
 */
public val View.ssx_banner_content: FrameLayout
    get() = c_2.a(this, R.id.ssx_banner_content, FrameLayout::class.java)

public val View.ssx_splash_image: ImageView
    get() = c_2.a(this, R.id.ssx_splash_image, ImageView::class.java)

public val View.web_temp: WebView
    get() = c_2.a(this, R.id.web_temp, WebView::class.java)
