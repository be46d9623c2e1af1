package kotlinx.android.synthetic.main.lv_dialog_emoji

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

/**
 * The cast fails with ClassCastException when the Activity is not a ViewContainer. The Activity and
 * Fragment variants both need receivers of that type.
 */
public val Activity.lv_emoji_rv: RecyclerView
    get() = (this as ViewContainer).lv_emoji_rv

public val Fragment.lv_emoji_rv: RecyclerView
    get() = (this as ViewContainer).lv_emoji_rv

/**
 * This is private, so callers go through the public Activity and Fragment variants, which share
 * this one lookup.
 */
private val ViewContainer.lv_emoji_rv: RecyclerView
    get() = findViewByIdCached(this, R.id.lv_emoji_rv, RecyclerView::class.java)
