package kotlinx.android.synthetic.main.lv_view_chatmessage

import com.cytavel.kace.a_2

/**
Accessor for views with ID [duia.living.sdk.R.id.rv_chat_content].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val android.app.Activity.rv_chat_content: duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView
    get() = (this as a_2).let { it.findViewByIdCached(it, duia.living.sdk.R.id.rv_chat_content, duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView::class.java) }

/**
 * Private a_2 form; the Fragment accessor casts this to a_2, so any Fragment using it must
 * implement that interface or the cast throws.
 */
private val a_2.rv_chat_content: duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView
    get() = findViewByIdCached(this, duia.living.sdk.R.id.rv_chat_content, duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.rv_chat_content].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val androidx.fragment.app.Fragment.rv_chat_content: duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView
    get() = (this as a_2).let { it.findViewByIdCached(it, duia.living.sdk.R.id.rv_chat_content, duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView::class.java) }
