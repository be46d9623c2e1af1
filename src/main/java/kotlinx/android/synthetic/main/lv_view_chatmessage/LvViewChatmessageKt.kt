package kotlinx.android.synthetic.main.lv_view_chatmessage

import com.cytavel.kace.ViewContainer

/**
Accessor for views with ID [duia.living.sdk.R.id.rv_chat_content].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val android.app.Activity.rv_chat_content: duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.rv_chat_content, duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView::class.java) }

/**
 * Private ViewContainer form; the Fragment accessor casts this to ViewContainer, so any Fragment using it must
 * implement that interface or the cast throws.
 */
private val ViewContainer.rv_chat_content: duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView
    get() = findViewByIdCached(this, duia.living.sdk.R.id.rv_chat_content, duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.rv_chat_content].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val androidx.fragment.app.Fragment.rv_chat_content: duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.rv_chat_content, duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView::class.java) }
