/*
 * Exposes the views of the textbook list item layout as extension properties on Activity and
 * Fragment. Every public property casts its receiver to ViewContainer and hands it to one private
 * getter per view, which asks that container for the view by layout id and expected class. The
 * Activity and Fragment forms of a name share that getter, so an id or class change is made once,
 * in the getter. No state is held in this file; each read repeats the cast and the lookup.
 */
package kotlinx.android.synthetic.main.ai_classdown_view_textbook_listview_item

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer, so calling this on an Activity that does not implement ViewContainer throws
 * ClassCastException before any lookup happens.
 */
public val Activity.iv_textbook_readstate: SimpleDraweeView
    get() = getIv_textbook_readstate((this as ViewContainer))

/**
 * Same cast as the Activity form: the Fragment must implement ViewContainer, otherwise access fails with
 * ClassCastException.
 */
public val Fragment.iv_textbook_readstate: SimpleDraweeView
    get() = getIv_textbook_readstate((this as ViewContainer))

/**
 * The target is passed both as the receiver and as the first argument, so lookups go through
 * findViewByIdCached on the same ViewContainer instance.
 */
private fun getIv_textbook_readstate(target: ViewContainer): SimpleDraweeView = target.findViewByIdCached(target, R.id.iv_textbook_readstate, SimpleDraweeView::class.java)

/**
 * An extension property has no backing field, so nothing is stored here; every read of
 * pb_text_readprogress runs the cast and the lookup again.
 */
public val Activity.pb_text_readprogress: ProgressBar
    get() = getPb_text_readprogress((this as ViewContainer))

public val Fragment.pb_text_readprogress: ProgressBar
    get() = getPb_text_readprogress((this as ViewContainer))

/**
 * The lookup is typed as ProgressBar, so the layout's pb_text_readprogress must remain a
 * ProgressBar to match the declared class.
 */
private fun getPb_text_readprogress(target: ViewContainer): ProgressBar = target.findViewByIdCached(target, R.id.pb_text_readprogress, ProgressBar::class.java)

public val Activity.sdv_textbook_img: SimpleDraweeView
    get() = getSdv_textbook_img((this as ViewContainer))

public val Fragment.sdv_textbook_img: SimpleDraweeView
    get() = getSdv_textbook_img((this as ViewContainer))

/**
 * Like iv_textbook_readstate, this view is requested as a Fresco SimpleDraweeView, so the layout
 * must declare that class for both ids.
 */
private fun getSdv_textbook_img(target: ViewContainer): SimpleDraweeView = target.findViewByIdCached(target, R.id.sdv_textbook_img, SimpleDraweeView::class.java)

public val Activity.tv_textbook_name: TextView
    get() = getTv_textbook_name((this as ViewContainer))

public val Fragment.tv_textbook_name: TextView
    get() = getTv_textbook_name((this as ViewContainer))

/**
 * Three getters in this file request TextView: the name, read-page and read-state views.
 */
private fun getTv_textbook_name(target: ViewContainer): TextView = target.findViewByIdCached(target, R.id.tv_textbook_name, TextView::class.java)

public val Activity.tv_textbook_readpage: TextView
    get() = getTv_textbook_readpage((this as ViewContainer))

public val Fragment.tv_textbook_readpage: TextView
    get() = getTv_textbook_readpage((this as ViewContainer))

private fun getTv_textbook_readpage(target: ViewContainer): TextView = target.findViewByIdCached(target, R.id.tv_textbook_readpage, TextView::class.java)

public val Activity.tv_textbook_readstate: TextView
    get() = getTv_textbook_readstate((this as ViewContainer))

public val Fragment.tv_textbook_readstate: TextView
    get() = getTv_textbook_readstate((this as ViewContainer))

private fun getTv_textbook_readstate(target: ViewContainer): TextView = target.findViewByIdCached(target, R.id.tv_textbook_readstate, TextView::class.java)

public val Activity.view_image: View
    get() = getView_image((this as ViewContainer))

public val Fragment.view_image: View
    get() = getView_image((this as ViewContainer))

/**
 * View is the widest class requested here, so the layout may use any widget for view_image;
 * callers get a plain View and must cast to reach subtype methods.
 */
private fun getView_image(target: ViewContainer): View = target.findViewByIdCached(target, R.id.view_image, View::class.java)
