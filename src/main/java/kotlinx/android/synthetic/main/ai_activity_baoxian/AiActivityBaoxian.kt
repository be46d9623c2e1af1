package kotlinx.android.synthetic.main.ai_activity_baoxian

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

// Activities and fragments are expected to implement ViewContainer, which looks views up through its cache.
public val Activity.fl_flutter: FrameLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_flutter, FrameLayout::class.java)

/**
 * The cast is unchecked. A Fragment that does not implement ViewContainer throws ClassCastException on first
 * access, not at compile time.
 */
public val Fragment.fl_flutter: FrameLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_flutter, FrameLayout::class.java)

/**
 * This overload is for a receiver already typed as ViewContainer, so no cast is needed. Being private, it is
 * visible only in this file.
 */
private val ViewContainer.fl_flutter: FrameLayout
  get() = findViewByIdCached(this, R.id.fl_flutter, FrameLayout::class.java)
