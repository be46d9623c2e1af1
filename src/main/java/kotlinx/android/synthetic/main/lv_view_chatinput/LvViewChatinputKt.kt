package kotlinx.android.synthetic.main.lv_view_chatinput

import com.cytavel.kace.ViewContainer

/**
Accessor for views with ID [duia.living.sdk.R.id.bmc_layout].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val android.app.Activity.bmc_layout: duia.living.sdk.core.view.control.bottommenu.BottomMenuControl
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.bmc_layout, duia.living.sdk.core.view.control.bottommenu.BottomMenuControl::class.java) }

/**
 * Private helper on ViewContainer that calls findViewByIdCached directly; the public Activity and Fragment
 * accessors cast to ViewContainer first, so a receiver that does not implement ViewContainer fails with
 * ClassCastException.
 */
private val ViewContainer.bmc_layout: duia.living.sdk.core.view.control.bottommenu.BottomMenuControl
    get() = findViewByIdCached(this, duia.living.sdk.R.id.bmc_layout, duia.living.sdk.core.view.control.bottommenu.BottomMenuControl::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.bmc_layout].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val androidx.fragment.app.Fragment.bmc_layout: duia.living.sdk.core.view.control.bottommenu.BottomMenuControl
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.bmc_layout, duia.living.sdk.core.view.control.bottommenu.BottomMenuControl::class.java) }

/**
Accessor for views with ID [duia.living.sdk.R.id.lin_bottomMenu].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val android.app.Activity.lin_bottomMenu: android.widget.LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.lin_bottomMenu, android.widget.LinearLayout::class.java) }

/**
 * The receiver is passed both as the cache owner and as the lookup root, so results are cached per
 * Activity or Fragment instance.
 */
private val ViewContainer.lin_bottomMenu: android.widget.LinearLayout
    get() = findViewByIdCached(this, duia.living.sdk.R.id.lin_bottomMenu, android.widget.LinearLayout::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.lin_bottomMenu].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val androidx.fragment.app.Fragment.lin_bottomMenu: android.widget.LinearLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.lin_bottomMenu, android.widget.LinearLayout::class.java) }

/**
Accessor for views with ID [duia.living.sdk.R.id.ll_emoji_layout].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val android.app.Activity.ll_emoji_layout: duia.living.sdk.chat.widget.EmojiLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.ll_emoji_layout, duia.living.sdk.chat.widget.EmojiLayout::class.java) }

/**
 * An EmojiLayout is expected here; the class argument must agree with the declared return type or
 * callers get the wrong view type.
 */
private val ViewContainer.ll_emoji_layout: duia.living.sdk.chat.widget.EmojiLayout
    get() = findViewByIdCached(this, duia.living.sdk.R.id.ll_emoji_layout, duia.living.sdk.chat.widget.EmojiLayout::class.java)

/**
Accessor for views with ID [duia.living.sdk.R.id.ll_emoji_layout].
 */
@Suppress("NOTHING_TO_INLINE")
public inline val androidx.fragment.app.Fragment.ll_emoji_layout: duia.living.sdk.chat.widget.EmojiLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, duia.living.sdk.R.id.ll_emoji_layout, duia.living.sdk.chat.widget.EmojiLayout::class.java) }
