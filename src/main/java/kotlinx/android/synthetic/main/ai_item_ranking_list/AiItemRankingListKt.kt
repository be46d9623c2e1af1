/*
 * Binds six views of the ranking-list item layout to Activity and Fragment receivers, with one
 * property per id. Each getter casts its receiver to AndroidExtensions and hands itself, the id
 * and the widget class to findViewByIdCached, returning a non-null typed view. The Activity,
 * Fragment and private AndroidExtensions forms share each name, and Kotlin resolves them by the
 * receiver's static type.
 */
package kotlinx.android.synthetic.main.ai_item_ranking_list

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.AndroidExtensions

/**
 * This is the only ImageView in this file; the rest are TextViews. A receiver that does not
 * implement AndroidExtensions fails the cast with ClassCastException.
 */
val Activity.iv_left: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_left, ImageView::class.java)

val Fragment.iv_left: ImageView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_left, ImageView::class.java)

private val AndroidExtensions.iv_left : ImageView
    get() = findViewByIdCached(this, R.id.iv_left, ImageView::class.java)

/**
 * The R.id constant must exist in the imported R class, or this file does not compile.
 */
val Activity.tv_name: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_name, TextView::class.java)

val Fragment.tv_name: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_name, TextView::class.java)

private val AndroidExtensions.tv_name : TextView
    get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)

val Activity.tv_ranking: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_ranking, TextView::class.java)

val Fragment.tv_ranking: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_ranking, TextView::class.java)

private val AndroidExtensions.tv_ranking : TextView
    get() = findViewByIdCached(this, R.id.tv_ranking, TextView::class.java)

/**
 * tv_score1 and tv_score2 are separate ids; swapping them would still compile but would bind the
 * wrong text field.
 */
val Activity.tv_score1: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_score1, TextView::class.java)

val Fragment.tv_score1: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_score1, TextView::class.java)

private val AndroidExtensions.tv_score1 : TextView
    get() = findViewByIdCached(this, R.id.tv_score1, TextView::class.java)

val Activity.tv_score2: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_score2, TextView::class.java)

val Fragment.tv_score2: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_score2, TextView::class.java)

private val AndroidExtensions.tv_score2 : TextView
    get() = findViewByIdCached(this, R.id.tv_score2, TextView::class.java)

/**
 * Each access calls findViewByIdCached again, so whether the same view object is reused between
 * calls depends on that helper, not on these getters.
 */
val Activity.tv_total_score: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_total_score, TextView::class.java)

val Fragment.tv_total_score: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_total_score, TextView::class.java)

private val AndroidExtensions.tv_total_score : TextView
    get() = findViewByIdCached(this, R.id.tv_total_score, TextView::class.java)
