/*
 * Gives an Activity or Fragment typed access to the chat message list layout: an animation view,
 * the message and input views, and a red-packet group with its icon and close icon. Each public
 * property casts its receiver to ViewContainer and reads a private inline getter. That getter
 * calls findViewByIdCached with the id and the class to return. The custom widget classes come
 * from the living SDK packages, and their class literals tell the lookup what type to produce.
 */
package kotlinx.android.synthetic.main.lv_view_chat_message_list

import android.app.Activity
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R
import duia.living.sdk.chat.widget.DuiaChatInputView
import duia.living.sdk.chat.widget.DuiaChatMessageView
import duia.living.sdk.core.widget.LivingOtherAnimView

/**
 * Every Fragment and Activity accessor in this file, not just view_chatmessage, needs a receiver
 * that implements ViewContainer; the cast is only checked when the getter runs.
 */
public val Fragment.living_other_anim_view: LivingOtherAnimView
  get() = (this as ViewContainer).living_other_anim_view

public val Activity.living_other_anim_view: LivingOtherAnimView
  get() = (this as ViewContainer).living_other_anim_view

private inline val ViewContainer.living_other_anim_view: LivingOtherAnimView
  get() = findViewByIdCached(this, R.id.living_other_anim_view, LivingOtherAnimView::class.java)

/**
 * The receiver must be a ViewContainer, and a plain Fragment throws ClassCastException here.
 */
public val Fragment.view_chatmessage: DuiaChatMessageView
  get() = (this as ViewContainer).view_chatmessage

public val Activity.view_chatmessage: DuiaChatMessageView
  get() = (this as ViewContainer).view_chatmessage

private inline val ViewContainer.view_chatmessage: DuiaChatMessageView
  get() = findViewByIdCached(this, R.id.view_chatmessage, DuiaChatMessageView::class.java)

public val Fragment.view_chatinput: DuiaChatInputView
  get() = (this as ViewContainer).view_chatinput

public val Activity.view_chatinput: DuiaChatInputView
  get() = (this as ViewContainer).view_chatinput

private inline val ViewContainer.view_chatinput: DuiaChatInputView
  get() = findViewByIdCached(this, R.id.view_chatinput, DuiaChatInputView::class.java)

public val Fragment.living_red_packet_cl: ConstraintLayout
  get() = (this as ViewContainer).living_red_packet_cl

public val Activity.living_red_packet_cl: ConstraintLayout
  get() = (this as ViewContainer).living_red_packet_cl

/**
 * The red-packet container and its two icons are separate lookups; reading the container does not
 * yield the icons, and each id goes to findViewByIdCached on its own.
 */
private inline val ViewContainer.living_red_packet_cl: ConstraintLayout
  get() = findViewByIdCached(this, R.id.living_red_packet_cl, ConstraintLayout::class.java)

public val Fragment.living_red_packet_icon: ImageView
  get() = (this as ViewContainer).living_red_packet_icon

public val Activity.living_red_packet_icon: ImageView
  get() = (this as ViewContainer).living_red_packet_icon

private inline val ViewContainer.living_red_packet_icon: ImageView
  get() = findViewByIdCached(this, R.id.living_red_packet_icon, ImageView::class.java)

public val Fragment.living_red_packet_icon_close: ImageView
  get() = (this as ViewContainer).living_red_packet_icon_close

public val Activity.living_red_packet_icon_close: ImageView
  get() = (this as ViewContainer).living_red_packet_icon_close

private inline val ViewContainer.living_red_packet_icon_close: ImageView
  get() = findViewByIdCached(this, R.id.living_red_packet_icon_close, ImageView::class.java)
