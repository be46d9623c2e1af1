/*
 * Exposes four item_vod_stk ids as properties on Activity and Fragment. Each read casts the
 * receiver to AndroidExtensions and passes findViewByIdCached the id and the expected class, so
 * the caller gets the result already typed. The same names exist as View properties in the .view
 * package, and the receiver's type decides which one applies.
 */
package kotlinx.android.synthetic.main.item_vod_stk

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.AndroidExtensions
import duia.living.sdk.R

public val Activity.tv_stkvod: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_stkvod, TextView::class.java)

public val Fragment.tv_stkvod: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_stkvod, TextView::class.java)

private val AndroidExtensions.tv_stkvod: TextView
  get() = (this.findViewByIdCached(this, R.id.tv_stkvod, TextView::class.java))

public val Activity.tv_time: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_time, TextView::class.java)

public val Fragment.tv_time: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_time, TextView::class.java)

private val AndroidExtensions.tv_time: TextView
  get() = (this.findViewByIdCached(this, R.id.tv_time, TextView::class.java))

/**
 * v_stkvod_line asks for the plain View class, so callers get only View members on it.
 */
public val Activity.v_stkvod_line: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_stkvod_line, View::class.java)

public val Fragment.v_stkvod_line: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_stkvod_line, View::class.java)

private val AndroidExtensions.v_stkvod_line: View
  get() = (this.findViewByIdCached(this, R.id.v_stkvod_line, View::class.java))

/**
 * v_stkvod_round has a v_ prefix, but it is requested and returned as a TextView.
 */
public val Activity.v_stkvod_round: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_stkvod_round, TextView::class.java)

public val Fragment.v_stkvod_round: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.v_stkvod_round, TextView::class.java)

private val AndroidExtensions.v_stkvod_round: TextView
  get() = (this.findViewByIdCached(this, R.id.v_stkvod_round, TextView::class.java))
