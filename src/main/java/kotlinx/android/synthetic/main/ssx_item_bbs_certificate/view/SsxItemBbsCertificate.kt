/*
 * Exposes six child widgets of a bbs certificate item layout as extension properties on any View.
 * Each getter passes the receiver, an id from the app's R class and the expected widget class to
 * ViewExtensions.findViewByIdCached, and returns the result typed as that widget. Extension
 * properties hold no state, so every read repeats the call.
 */
package kotlinx.android.synthetic.main.ssx_item_bbs_certificate.view

import android.view.View
import com.cytavel.kace.ViewExtensions

/**
 * Typed as the library's CircleImageView rather than plain ImageView, so the class argument and
 * the declared type must be changed together if the widget changes.
 */
public val View.ssx_iv_bbs_certificate_avatar: com.evdanix.ssx.lib_common.ui.widget.CircleImageView
    get() = ViewExtensions.findViewByIdCached(this,
        com.evdanix.ssx.app_ssx.R.id.ssx_iv_bbs_certificate_avatar,
        com.evdanix.ssx.lib_common.ui.widget.CircleImageView::class.java)

public val View.ssx_iv_bbs_certificate_cover: android.widget.ImageView
    get() = ViewExtensions.findViewByIdCached(this,
        com.evdanix.ssx.app_ssx.R.id.ssx_iv_bbs_certificate_cover,
        android.widget.ImageView::class.java)

public val View.tv_topic_time: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_topic_time,
        android.widget.TextView::class.java)

public val View.tv_topic_title: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_topic_title,
        android.widget.TextView::class.java)

public val View.tv_user_name: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_user_name,
        android.widget.TextView::class.java)

public val View.tv_view_num: android.widget.TextView
    get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_view_num,
        android.widget.TextView::class.java)
