package kotlinx.android.synthetic.main.ai_item_course_home_last_replace

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

public val Activity.item_place_view: View
  get() {
    // The unchecked cast throws ClassCastException when this Activity is not also a ViewContainer.
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.item_place_view, View::class.java)
  }

public val Fragment.item_place_view: View
  get() {
    // The same cast applies to this Fragment and fails the same way.
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.item_place_view, View::class.java)
  }

/**
 * This private overload serves callers that already hold a ViewContainer, so it needs no cast.
 */
private val ViewContainer.item_place_view: View
  get() = findViewByIdCached(this, R.id.item_place_view, View::class.java)
