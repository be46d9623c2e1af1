package kotlinx.android.synthetic.main.ai_item_cpa_ranking_list

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.a_2

/**
 * The Activity receiver is cast to a_2, so the getter throws ClassCastException when the Activity
 * does not implement a_2.
 */
public val Activity.iv_left: ImageView
    get() = (this as a_2).iv_left
/**
 * The Fragment getter has the same cast, so the Fragment must also implement a_2.
 */
public val Fragment.iv_left: ImageView
    get() = (this as a_2).iv_left
/**
 * The lookup goes through findViewByIdCached on the a_2 instance, so all public accessors share
 * one lookup path.
 */
private val a_2.iv_left: ImageView
    get() = findViewByIdCached(this, R.id.iv_left, ImageView::class.java)
public val Activity.tv_name: TextView
    get() = (this as a_2).tv_name
public val Fragment.tv_name: TextView
    get() = (this as a_2).tv_name
private val a_2.tv_name: TextView
    get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)
public val Activity.tv_ranking: TextView
    get() = (this as a_2).tv_ranking
public val Fragment.tv_ranking: TextView
    get() = (this as a_2).tv_ranking
private val a_2.tv_ranking: TextView
    get() = findViewByIdCached(this, R.id.tv_ranking, TextView::class.java)
public val Activity.tv_score1: TextView
    get() = (this as a_2).tv_score1
public val Fragment.tv_score1: TextView
    get() = (this as a_2).tv_score1
private val a_2.tv_score1: TextView
    get() = findViewByIdCached(this, R.id.tv_score1, TextView::class.java)
