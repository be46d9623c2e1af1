/*
 * Exposes the record chat message list layout's views, such as prompt views, an animation view, a
 * bottom menu and a chat message view, as extension properties. Each id has three getters. The
 * Activity and Fragment forms cast the receiver to ViewContainer and pass it, with the id and the
 * class of the declared type, to findViewByIdCached. The private ViewContainer form calls the same
 * method without a cast. The file keeps no state of its own, and each read goes through
 * ViewContainer's lookup.
 */
package kotlinx.android.synthetic.main.lv_record_chat_message_list

import android.app.Activity
import androidx.fragment.app.Fragment
import com.evdanix.novicetips.PromptView
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R
import duia.living.sdk.chat.widget.DuiaChatMessageView
import duia.living.sdk.core.view.control.bottommenu.BottomMenuControl
import duia.living.sdk.core.widget.LivingOtherAnimView

/**
 * Every accessor here casts the receiver to ViewContainer, so a host that is not a ViewContainer throws
 * ClassCastException.
 */
public val Activity.pv_record_guide_consult: PromptView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pv_record_guide_consult, PromptView::class.java)

/**
 * A fragment must be a ViewContainer as well. The cast is unchecked.
 */
public val Fragment.pv_record_guide_consult: PromptView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pv_record_guide_consult, PromptView::class.java)

/**
 * The public getters above do not delegate to this one, and each repeats the call. Changing an id
 * or type means editing all three forms.
 */
private val ViewContainer.pv_record_guide_consult: PromptView
    get() = findViewByIdCached(this, R.id.pv_record_guide_consult, PromptView::class.java)

/**
 * A second PromptView with its own id. Reading it needs the same ViewContainer receiver as the others.
 */
public val Activity.pv_record_guide_data: PromptView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pv_record_guide_data, PromptView::class.java)

/**
 * The fragment itself is passed as the lookup target, not its host activity.
 */
public val Fragment.pv_record_guide_data: PromptView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pv_record_guide_data, PromptView::class.java)

private val ViewContainer.pv_record_guide_data: PromptView
    get() = findViewByIdCached(this, R.id.pv_record_guide_data, PromptView::class.java)

/**
 * Keep the R.id reference identical in the Activity, Fragment and private forms of this property.
 */
public val Activity.pv_vod_guide_shareJF: PromptView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pv_vod_guide_shareJF, PromptView::class.java)

public val Fragment.pv_vod_guide_shareJF: PromptView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pv_vod_guide_shareJF, PromptView::class.java)

private val ViewContainer.pv_vod_guide_shareJF: PromptView
    get() = findViewByIdCached(this, R.id.pv_vod_guide_shareJF, PromptView::class.java)

/**
 * pv_vod_guide_tolight and pv_vod_guide_tonight are separate ids. Swapping them still compiles but
 * returns the other prompt view.
 */
public val Activity.pv_vod_guide_tolight: PromptView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pv_vod_guide_tolight, PromptView::class.java)

public val Fragment.pv_vod_guide_tolight: PromptView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pv_vod_guide_tolight, PromptView::class.java)

private val ViewContainer.pv_vod_guide_tolight: PromptView
    get() = findViewByIdCached(this, R.id.pv_vod_guide_tolight, PromptView::class.java)

/**
 * The same three-getter pattern applies, with the receiver passed both as the cast target and as
 * the first argument.
 */
public val Activity.pv_vod_guide_tonight: PromptView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pv_vod_guide_tonight, PromptView::class.java)

public val Fragment.pv_vod_guide_tonight: PromptView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pv_vod_guide_tonight, PromptView::class.java)

private val ViewContainer.pv_vod_guide_tonight: PromptView
    get() = findViewByIdCached(this, R.id.pv_vod_guide_tonight, PromptView::class.java)

/**
 * The class literal LivingOtherAnimView must match the declared return type if either changes.
 */
public val Activity.record_other_anim_view: LivingOtherAnimView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.record_other_anim_view, LivingOtherAnimView::class.java)

public val Fragment.record_other_anim_view: LivingOtherAnimView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.record_other_anim_view, LivingOtherAnimView::class.java)

private val ViewContainer.record_other_anim_view: LivingOtherAnimView
    get() = findViewByIdCached(this, R.id.record_other_anim_view, LivingOtherAnimView::class.java)

/**
 * Returns BottomMenuControl, a type from the living sdk. The same ViewContainer cast requirement applies.
 */
public val Activity.view_bottomMenu: BottomMenuControl
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_bottomMenu, BottomMenuControl::class.java)

/**
 * The Fragment receiver must be a ViewContainer for this read to succeed.
 */
public val Fragment.view_bottomMenu: BottomMenuControl
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_bottomMenu, BottomMenuControl::class.java)

private val ViewContainer.view_bottomMenu: BottomMenuControl
    get() = findViewByIdCached(this, R.id.view_bottomMenu, BottomMenuControl::class.java)

/**
 * Returns the layout's DuiaChatMessageView with the id view_chatmessage, typed for direct use
 * without a further cast.
 */
public val Activity.view_chatmessage: DuiaChatMessageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_chatmessage, DuiaChatMessageView::class.java)

public val Fragment.view_chatmessage: DuiaChatMessageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_chatmessage, DuiaChatMessageView::class.java)

/**
 * This is the last private variant and has the same scope: it is visible only within this file.
 */
private val ViewContainer.view_chatmessage: DuiaChatMessageView
    get() = findViewByIdCached(this, R.id.view_chatmessage, DuiaChatMessageView::class.java)
