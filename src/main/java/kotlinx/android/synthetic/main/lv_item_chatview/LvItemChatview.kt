/*
 * Gives Activity and Fragment code typed access to the views of the chat item layout by resource
 * id. Each view name comes in three forms: a public Activity extension, a public Fragment
 * extension and a private ViewContainer extension. All three end in the same findViewByIdCached
 * call with the id and the expected class. The public forms cast their receiver to ViewContainer
 * and run the lookup with that container as both receiver and first argument. No property stores
 * anything, so every read repeats the call, and a read before the layout exists gets whatever
 * findViewByIdCached returns then.
 */
package kotlinx.android.synthetic.main.lv_item_chatview

/**
 * The receiver is cast to ViewContainer, so an Activity that does not implement it fails with a
 * ClassCastException before any lookup happens.
 */
val android.app.Activity.iv_chat_gift: com.facebook.drawee.view.SimpleDraweeView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.iv_chat_gift, com.facebook.drawee.view.SimpleDraweeView::class.java) }


/**
 * A Fragment is not a ViewContainer by its type, so this cast works only for fragment classes that
 * implement it; for any other fragment the read throws a ClassCastException.
 */
val androidx.fragment.app.Fragment.iv_chat_gift: com.facebook.drawee.view.SimpleDraweeView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.iv_chat_gift, com.facebook.drawee.view.SimpleDraweeView::class.java) }


/**
 * This private variant needs no cast because the receiver already is ViewContainer; it is not visible
 * outside this file.
 */
private val com.cytavel.kace.ViewContainer.iv_chat_gift: com.facebook.drawee.view.SimpleDraweeView get() = findViewByIdCached(this, duia.living.sdk.R.id.iv_chat_gift, com.facebook.drawee.view.SimpleDraweeView::class.java)


/**
 * The three-form pattern repeats for each view with only the id and the class changed, so adding a
 * view means adding all three forms with the same id and class.
 */
val android.app.Activity.iv_chat_headimg: com.facebook.drawee.view.SimpleDraweeView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.iv_chat_headimg, com.facebook.drawee.view.SimpleDraweeView::class.java) }


val androidx.fragment.app.Fragment.iv_chat_headimg: com.facebook.drawee.view.SimpleDraweeView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.iv_chat_headimg, com.facebook.drawee.view.SimpleDraweeView::class.java) }


private val com.cytavel.kace.ViewContainer.iv_chat_headimg: com.facebook.drawee.view.SimpleDraweeView get() = findViewByIdCached(this, duia.living.sdk.R.id.iv_chat_headimg, com.facebook.drawee.view.SimpleDraweeView::class.java)


val android.app.Activity.iv_chat_kou: com.facebook.drawee.view.SimpleDraweeView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.iv_chat_kou, com.facebook.drawee.view.SimpleDraweeView::class.java) }


val androidx.fragment.app.Fragment.iv_chat_kou: com.facebook.drawee.view.SimpleDraweeView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.iv_chat_kou, com.facebook.drawee.view.SimpleDraweeView::class.java) }


private val com.cytavel.kace.ViewContainer.iv_chat_kou: com.facebook.drawee.view.SimpleDraweeView get() = findViewByIdCached(this, duia.living.sdk.R.id.iv_chat_kou, com.facebook.drawee.view.SimpleDraweeView::class.java)


/**
 * tv_chat_message and tv_chat_message_gift use separate ids, so each read finds its own TextView
 * even though both share the TextView type.
 */
val android.app.Activity.tv_chat_message: android.widget.TextView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.tv_chat_message, android.widget.TextView::class.java) }


val androidx.fragment.app.Fragment.tv_chat_message: android.widget.TextView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.tv_chat_message, android.widget.TextView::class.java) }


private val com.cytavel.kace.ViewContainer.tv_chat_message: android.widget.TextView get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_chat_message, android.widget.TextView::class.java)


val android.app.Activity.tv_chat_message_gift: android.widget.TextView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.tv_chat_message_gift, android.widget.TextView::class.java) }


val androidx.fragment.app.Fragment.tv_chat_message_gift: android.widget.TextView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.tv_chat_message_gift, android.widget.TextView::class.java) }


private val com.cytavel.kace.ViewContainer.tv_chat_message_gift: android.widget.TextView get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_chat_message_gift, android.widget.TextView::class.java)


/**
 * Despite the tv prefix, this property is typed ImageView, and ImageView is also the class handed
 * to the lookup, so callers get ImageView members and not TextView ones.
 */
val android.app.Activity.tv_chat_vip: android.widget.ImageView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.tv_chat_vip, android.widget.ImageView::class.java) }


val androidx.fragment.app.Fragment.tv_chat_vip: android.widget.ImageView get() = (this as com.cytavel.kace.ViewContainer).run { findViewByIdCached(this, duia.living.sdk.R.id.tv_chat_vip, android.widget.ImageView::class.java) }


private val com.cytavel.kace.ViewContainer.tv_chat_vip: android.widget.ImageView get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_chat_vip, android.widget.ImageView::class.java)
