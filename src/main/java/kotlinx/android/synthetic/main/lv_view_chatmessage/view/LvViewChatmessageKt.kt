/*
 * Gives any View a typed accessor for the chat content AutoPollRecyclerView, looked up by its ID
 * from that View.
 */
package kotlinx.android.synthetic.main.lv_view_chatmessage.view

/**
Accessor for views with ID [duia.living.sdk.R.id.rv_chat_content].
 */
public inline val android.view.View.rv_chat_content: duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView
    /**
     * Being inline, each read repeats the findViewByIdCached call, so keep the result in a local
     * when it is used repeatedly.
     */
    inline get() =
            com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.rv_chat_content, duia.living.sdk.living.chat.view.autorecycleview.AutoPollRecyclerView::class.java)
