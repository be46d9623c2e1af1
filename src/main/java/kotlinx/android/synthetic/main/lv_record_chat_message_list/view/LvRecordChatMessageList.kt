/*
 * Exposes the child views of the lv_record_chat_message_list layout as read-only extension
 * properties on View, each typed to the widget class it expects. A caller holding the inflated
 * root reads a property, and the getter passes that receiver, one R.id constant and a Class token
 * to ViewExtensions.findViewByIdCached, returning that call's result. No state is kept in this
 * file itself.
 */
package kotlinx.android.synthetic.main.lv_record_chat_message_list.view

import android.view.View
import com.evdanix.novicetips.PromptView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R
import duia.living.sdk.chat.widget.DuiaChatMessageView
import duia.living.sdk.core.view.control.bottommenu.BottomMenuControl
import duia.living.sdk.core.widget.LivingOtherAnimView

/**
 * Every property in this file resolves its view from the receiver View through ViewExtensions.findViewByIdCached with the
 * matching R.id and the expected class, so the receiver must be, or contain, the inflated
 * lv_record_chat_message_list layout.
 */
val View.pv_record_guide_consult: PromptView
    get() = ViewExtensions.findViewByIdCached(this, R.id.pv_record_guide_consult, PromptView::class.java)

val View.pv_record_guide_data: PromptView
    get() = ViewExtensions.findViewByIdCached(this, R.id.pv_record_guide_data, PromptView::class.java)

val View.pv_vod_guide_shareJF: PromptView
    get() = ViewExtensions.findViewByIdCached(this, R.id.pv_vod_guide_shareJF, PromptView::class.java)

val View.pv_vod_guide_tolight: PromptView
    get() = ViewExtensions.findViewByIdCached(this, R.id.pv_vod_guide_tolight, PromptView::class.java)

val View.pv_vod_guide_tonight: PromptView
    get() = ViewExtensions.findViewByIdCached(this, R.id.pv_vod_guide_tonight, PromptView::class.java)

val View.record_other_anim_view: LivingOtherAnimView
    get() = ViewExtensions.findViewByIdCached(this, R.id.record_other_anim_view, LivingOtherAnimView::class.java)

/**
 * Extension properties cannot have backing fields, so every read of this or any sibling property
 * repeats the findViewByIdCached call instead of returning a stored view.
 */
val View.view_bottomMenu: BottomMenuControl
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_bottomMenu, BottomMenuControl::class.java)

val View.view_chatmessage: DuiaChatMessageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_chatmessage, DuiaChatMessageView::class.java)
