package kotlinx.android.synthetic.main.ai_item_course_home_last_replace

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.a_2

public val Activity.item_place_view: View
  get() {
    // The unchecked cast throws ClassCastException when this Activity is not also an a_2.
    val owner = this as a_2
    return owner.findViewByIdCached(owner, R.id.item_place_view, View::class.java)
  }

public val Fragment.item_place_view: View
  get() {
    // The same cast applies to this Fragment and fails the same way.
    val owner = this as a_2
    return owner.findViewByIdCached(owner, R.id.item_place_view, View::class.java)
  }

/**
 * This private overload serves callers that already hold an a_2, so it needs no cast.
 */
private val a_2.item_place_view: View
  get() = findViewByIdCached(this, R.id.item_place_view, View::class.java)
