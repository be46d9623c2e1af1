/*
 * Exposes three views of the home user-info layout as typed properties on any Activity or androidx
 * Fragment. Each public getter casts its receiver to AndroidExtensions and reads a private
 * extension of the same name. That extension's inline getter passes the host, the layout id and
 * the expected view class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.sc_home_user_info

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.AndroidExtensions

/**
 * The Activity and Fragment versions differ only in receiver type, and both lead to one private
 * getter. A host that does not implement AndroidExtensions throws ClassCastException at the cast.
 */
public val Activity.iv_home_study_rank: ImageView
    get() = (this as AndroidExtensions).iv_home_study_rank

public val Fragment.iv_home_study_rank: ImageView
    get() = (this as AndroidExtensions).iv_home_study_rank

// Cached lookup through the host's AndroidExtensions implementation
private val AndroidExtensions.iv_home_study_rank: ImageView
  inline get() = findViewByIdCached(this, R.id.iv_home_study_rank, ImageView::class.java)

public val Activity.tv_home_greet: TextView
    get() = (this as AndroidExtensions).tv_home_greet

public val Fragment.tv_home_greet: TextView
    get() = (this as AndroidExtensions).tv_home_greet

private val AndroidExtensions.tv_home_greet: TextView
  inline get() = findViewByIdCached(this, R.id.tv_home_greet, TextView::class.java)

public val Activity.tv_home_learned_days: TextView
    get() = (this as AndroidExtensions).tv_home_learned_days

public val Fragment.tv_home_learned_days: TextView
    get() = (this as AndroidExtensions).tv_home_learned_days

private val AndroidExtensions.tv_home_learned_days: TextView
  inline get() = findViewByIdCached(this, R.id.tv_home_learned_days, TextView::class.java)
