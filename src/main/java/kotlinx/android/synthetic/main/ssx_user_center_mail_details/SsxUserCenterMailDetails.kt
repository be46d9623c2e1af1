/*
 * Lets an Activity or Fragment read four views by id: each public getter casts its host to
 * AndroidExtensions and hands the read to a private extension that calls findViewByIdCached with
 * the id and expected class. The host must implement AndroidExtensions before any getter is used.
 */
package kotlinx.android.synthetic.main.ssx_user_center_mail_details

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.AndroidExtensions

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensions.
 */
public val Activity.rv_list: RecyclerView
  get() = (this as AndroidExtensions).rv_list
/**
 * A Fragment host must implement AndroidExtensions too, or this cast fails at the first read.
 */
public val Fragment.rv_list: RecyclerView
  get() = (this as AndroidExtensions).rv_list
/**
 * The cast in the public getters gives the receiver the static type AndroidExtensions, so the same
 * name resolves here rather than back to the Activity or Fragment getter.
 */
private val AndroidExtensions.rv_list: RecyclerView
  inline get() = findViewByIdCached(this, R.id.rv_list, RecyclerView::class.java)

public val Activity.tv_expressChoose: TextView
  get() = (this as AndroidExtensions).tv_expressChoose
public val Fragment.tv_expressChoose: TextView
  get() = (this as AndroidExtensions).tv_expressChoose
/**
 * Inline, so this lookup is copied into both public getters above.
 */
private val AndroidExtensions.tv_expressChoose: TextView
  inline get() = findViewByIdCached(this, R.id.tv_expressChoose, TextView::class.java)

public val Activity.tv_payNum: TextView
  get() = (this as AndroidExtensions).tv_payNum
public val Fragment.tv_payNum: TextView
  get() = (this as AndroidExtensions).tv_payNum
private val AndroidExtensions.tv_payNum: TextView
  inline get() = findViewByIdCached(this, R.id.tv_payNum, TextView::class.java)

public val Activity.tv_status: TextView
  get() = (this as AndroidExtensions).tv_status
public val Fragment.tv_status: TextView
  get() = (this as AndroidExtensions).tv_status
private val AndroidExtensions.tv_status: TextView
  inline get() = findViewByIdCached(this, R.id.tv_status, TextView::class.java)
