package kotlinx.android.synthetic.main.ai_activity_baoxian

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R.id as ViewIds
import com.cytavel.kace.a_2

// Activities and fragments are expected to implement a_2, which looks views up through its cache.
public val Activity.fl_flutter: FrameLayout
  get() = (this as a_2).findViewByIdCached(this, ViewIds.fl_flutter, FrameLayout::class.java)

/**
 * The cast is unchecked. A Fragment that does not implement a_2 throws ClassCastException on first
 * access, not at compile time.
 */
public val Fragment.fl_flutter: FrameLayout
  get() = (this as a_2).findViewByIdCached(this, ViewIds.fl_flutter, FrameLayout::class.java)

/**
 * This overload is for a receiver already typed as a_2, so no cast is needed. Being private, it is
 * visible only in this file.
 */
private val a_2.fl_flutter: FrameLayout
  get() = findViewByIdCached(this, ViewIds.fl_flutter, FrameLayout::class.java)
