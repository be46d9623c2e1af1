/*
 * Gives any View four getters, one for each id from com.evdanix.ssx.app_ssx.R, and each calls
 * ViewExtensions.findViewByIdCached with that View, the id and the class the getter returns.
 * Unlike the getters built on tool_core ids, these ids come from the app_ssx module's R.
 */
package kotlinx.android.synthetic.main.ssx_web_msg_show_activity.view

inline val android.view.View.msgwebView: android.webkit.WebView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.msgwebView, android.webkit.WebView::class.java)

inline val android.view.View.layout_action_bar: android.view.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.layout_action_bar, android.view.View::class.java)

inline val android.view.View.bt_webmessage: android.widget.Button
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.bt_webmessage, android.widget.Button::class.java)

inline val android.view.View.fl_messagebt: android.widget.FrameLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.fl_messagebt, android.widget.FrameLayout::class.java)
