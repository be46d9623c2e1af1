/*
 * Exposes the chat item layout's views as extensions on any View, so they can be read from a
 * layout's root view. Each read calls ViewExtensions.findViewByIdCached with the receiver, the
 * resource id and the expected class, and returns the result typed non-null. Nothing is stored in
 * the properties.
 */
package kotlinx.android.synthetic.main.lv_item_chatview.view

/**
 * The View variants take no ViewContainer cast and call ViewExtensions.findViewByIdCached on the given view, which fits item views
 * inflated outside an Activity or Fragment.
 */
val android.view.View.iv_chat_gift: com.facebook.drawee.view.SimpleDraweeView get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_chat_gift, com.facebook.drawee.view.SimpleDraweeView::class.java)


val android.view.View.iv_chat_headimg: com.facebook.drawee.view.SimpleDraweeView get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_chat_headimg, com.facebook.drawee.view.SimpleDraweeView::class.java)


val android.view.View.iv_chat_kou: com.facebook.drawee.view.SimpleDraweeView get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.iv_chat_kou, com.facebook.drawee.view.SimpleDraweeView::class.java)


val android.view.View.tv_chat_message: android.widget.TextView get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_chat_message, android.widget.TextView::class.java)


val android.view.View.tv_chat_message_gift: android.widget.TextView get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_chat_message_gift, android.widget.TextView::class.java)


/**
 * Typed ImageView like its Activity counterpart, in spite of the tv prefix.
 */
val android.view.View.tv_chat_vip: android.widget.ImageView get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_chat_vip, android.widget.ImageView::class.java)
