package kotlinx.android.synthetic.main.lv_view_chatinput.view

/**
Accessor for views with ID [duia.living.sdk.R.id.bmc_layout].
 */
public inline val android.view.View.bmc_layout: duia.living.sdk.core.view.control.bottommenu.BottomMenuControl
    /**
     * View variant with no cache: each read calls ViewExtensions.findViewByIdCached again, so hoist the value into a local
     * when used repeatedly.
     */
    inline get() =
            com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.bmc_layout, duia.living.sdk.core.view.control.bottommenu.BottomMenuControl::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.lin_bottomMenu].
 */
public inline val android.view.View.lin_bottomMenu: android.widget.LinearLayout
    /**
     * Resolves under the given view, unlike the Activity form, which resolves through the ViewContainer
     * cache.
     */
    inline get() =
            com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.lin_bottomMenu, android.widget.LinearLayout::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.ll_emoji_layout].
 */
public inline val android.view.View.ll_emoji_layout: duia.living.sdk.chat.widget.EmojiLayout
    /**
     * Same ID as the Activity and Fragment accessors, reached here from any view that contains it.
     */
    inline get() =
            com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.ll_emoji_layout, duia.living.sdk.chat.widget.EmojiLayout::class.java)
