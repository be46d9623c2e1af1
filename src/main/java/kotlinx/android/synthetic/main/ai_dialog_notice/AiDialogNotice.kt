/*
 * Exposes the views of the ai_dialog_notice layout as typed properties on Activity, Fragment and
 * ViewContainer receivers. Every getter passes the receiver, an R.id value and the expected view
 * class to findViewByIdCached, so the class argument fixes the returned type. The public Activity
 * and Fragment forms cast their receiver to ViewContainer first, which makes that interface a
 * precondition on the host. The private ViewContainer forms call the method directly. Nothing is
 * stored here; each read calls the lookup again.
 */
package kotlinx.android.synthetic.main.ai_dialog_notice

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.ai_class.view.AlignTextView
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer with an unchecked "as", so reading this on an Activity that is not
 * a ViewContainer throws ClassCastException rather than yielding null.
 */
public val Activity.iv_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * Same rule for fragments: the Fragment subclass itself must be a ViewContainer, otherwise the read throws
 * ClassCastException.
 */
public val Fragment.iv_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * Private and declared on ViewContainer, so no cast is needed, and the receiver is both the call
 * target and the first argument.
 */
private val ViewContainer.iv_close: ImageView
    get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * Typed as ImageView through the class argument; the property name matches the id name, as with
 * every getter here.
 */
public val Activity.iv_notice_bg: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_notice_bg, ImageView::class.java)

/**
 * Fragment form of the getter above, with the same cast rule on the Fragment subclass.
 */
public val Fragment.iv_notice_bg: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_notice_bg, ImageView::class.java)

private val ViewContainer.iv_notice_bg: ImageView
    get() = findViewByIdCached(this, R.id.iv_notice_bg, ImageView::class.java)

/**
 * tv_bt is requested as a plain TextView, so only TextView members are available.
 */
public val Activity.tv_bt: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_bt, TextView::class.java)

public val Fragment.tv_bt: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_bt, TextView::class.java)

private val ViewContainer.tv_bt: TextView
    get() = findViewByIdCached(this, R.id.tv_bt, TextView::class.java)

/**
 * Unlike the other text views here, tv_content is requested as AlignTextView, so callers get that
 * subtype without casting; the two-button layout's tv_content is a plain TextView.
 */
public val Activity.tv_content: AlignTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, AlignTextView::class.java)

public val Fragment.tv_content: AlignTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, AlignTextView::class.java)

private val ViewContainer.tv_content: AlignTextView
    get() = findViewByIdCached(this, R.id.tv_content, AlignTextView::class.java)

/**
 * tv_content_replace and v_content_replace are separate ids, one read as a TextView and the other
 * as a plain View.
 */
public val Activity.tv_content_replace: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content_replace, TextView::class.java)

public val Fragment.tv_content_replace: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content_replace, TextView::class.java)

private val ViewContainer.tv_content_replace: TextView
    get() = findViewByIdCached(this, R.id.tv_content_replace, TextView::class.java)

/**
 * tv_title, iv_close and v_line are also declared with the same receivers in the two-button
 * package, so a caller that star-imports both packages gets an ambiguous reference for these
 * names.
 */
public val Activity.tv_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Fragment.tv_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private val ViewContainer.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * The three tv_title_second_* getters follow one pattern and differ only in id.
 */
public val Activity.tv_title_second_data: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_second_data, TextView::class.java)

public val Fragment.tv_title_second_data: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_second_data, TextView::class.java)

private val ViewContainer.tv_title_second_data: TextView
    get() = findViewByIdCached(this, R.id.tv_title_second_data, TextView::class.java)

public val Activity.tv_title_second_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_second_name, TextView::class.java)

public val Fragment.tv_title_second_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_second_name, TextView::class.java)

private val ViewContainer.tv_title_second_name: TextView
    get() = findViewByIdCached(this, R.id.tv_title_second_name, TextView::class.java)

public val Activity.tv_title_second_time: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_second_time, TextView::class.java)

public val Fragment.tv_title_second_time: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_second_time, TextView::class.java)

private val ViewContainer.tv_title_second_time: TextView
    get() = findViewByIdCached(this, R.id.tv_title_second_time, TextView::class.java)

/**
 * Requested as View, so any subtype-specific call needs a cast.
 */
public val Activity.v_content_replace: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_content_replace, View::class.java)

public val Fragment.v_content_replace: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_content_replace, View::class.java)

private val ViewContainer.v_content_replace: View
    get() = findViewByIdCached(this, R.id.v_content_replace, View::class.java)

/**
 * v_line is typed View as well; the Activity and Fragment forms share the cast rule.
 */
public val Activity.v_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

public val Fragment.v_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

/**
 * Like the other ViewContainer forms, it is private, so only code in this file can use it.
 */
private val ViewContainer.v_line: View
    get() = findViewByIdCached(this, R.id.v_line, View::class.java)
