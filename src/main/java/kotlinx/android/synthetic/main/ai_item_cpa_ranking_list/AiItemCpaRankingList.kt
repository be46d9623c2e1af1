package kotlinx.android.synthetic.main.ai_item_cpa_ranking_list

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The Activity receiver is cast to ViewContainer, so the getter throws ClassCastException when the Activity
 * does not implement ViewContainer.
 */
public val Activity.iv_left: ImageView
    get() = (this as ViewContainer).iv_left
/**
 * The Fragment getter has the same cast, so the Fragment must also implement ViewContainer.
 */
public val Fragment.iv_left: ImageView
    get() = (this as ViewContainer).iv_left
/**
 * The lookup goes through findViewByIdCached on the ViewContainer instance, so all public accessors share
 * one lookup path.
 */
private val ViewContainer.iv_left: ImageView
    get() = findViewByIdCached(this, R.id.iv_left, ImageView::class.java)
public val Activity.tv_name: TextView
    get() = (this as ViewContainer).tv_name
public val Fragment.tv_name: TextView
    get() = (this as ViewContainer).tv_name
private val ViewContainer.tv_name: TextView
    get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)
public val Activity.tv_ranking: TextView
    get() = (this as ViewContainer).tv_ranking
public val Fragment.tv_ranking: TextView
    get() = (this as ViewContainer).tv_ranking
private val ViewContainer.tv_ranking: TextView
    get() = findViewByIdCached(this, R.id.tv_ranking, TextView::class.java)
public val Activity.tv_score1: TextView
    get() = (this as ViewContainer).tv_score1
public val Fragment.tv_score1: TextView
    get() = (this as ViewContainer).tv_score1
private val ViewContainer.tv_score1: TextView
    get() = findViewByIdCached(this, R.id.tv_score1, TextView::class.java)
