package kotlinx.android.synthetic.main.lv_view_chat_message_list.view

/**
Accessor for views with ID [duia.living.sdk.R.id.living_other_anim_view].
 */
public inline val android.view.View.living_other_anim_view: duia.living.sdk.core.widget.LivingOtherAnimView
    /**
     * The lookup starts from the receiver view, so this resolves only when the ID lies inside that
     * view's own hierarchy; the result is cast to LivingOtherAnimView.
     */
    inline get() =
            com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.living_other_anim_view, duia.living.sdk.core.widget.LivingOtherAnimView::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.living_red_packet_cl].
 */
public inline val android.view.View.living_red_packet_cl: androidx.constraintlayout.widget.ConstraintLayout
    /**
     * Inline, so every call site expands to a fresh lookup through ViewExtensions.findViewByIdCached rather than holding a
     * reference.
     */
    inline get() =
            com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.living_red_packet_cl, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.living_red_packet_icon].
 */
public inline val android.view.View.living_red_packet_icon: android.widget.ImageView
    /**
     * Same ID pattern as the close icon; both resolve against the same receiver, so they must come
     * from one inflated message-list layout.
     */
    inline get() =
            com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.living_red_packet_icon, android.widget.ImageView::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.living_red_packet_icon_close].
 */
public inline val android.view.View.living_red_packet_icon_close: android.widget.ImageView
    inline get() =
            com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.living_red_packet_icon_close, android.widget.ImageView::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.view_chatinput].
 */
public inline val android.view.View.view_chatinput: duia.living.sdk.chat.widget.DuiaChatInputView
    /**
     * The declared type is DuiaChatInputView; if the layout's view under this ID is a different
     * class, the lookup's class argument no longer matches it.
     */
    inline get() =
            com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.view_chatinput, duia.living.sdk.chat.widget.DuiaChatInputView::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.view_chatmessage].
 */
public inline val android.view.View.view_chatmessage: duia.living.sdk.chat.widget.DuiaChatMessageView
    /**
     * Typed as DuiaChatMessageView, which is distinct from the AutoPollRecyclerView found under
     * rv_chat_content.
     */
    inline get() =
            com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.view_chatmessage, duia.living.sdk.chat.widget.DuiaChatMessageView::class.java)
