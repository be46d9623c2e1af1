package kotlinx.android.synthetic.main.lv_layout_ccrecord

import android.app.Activity
import android.view.TextureView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer

// The activity is cast to the cached view lookup owner
val Activity.replay_videoView: TextureView
 get() {
  // The unchecked cast throws ClassCastException when this activity is not a ViewContainer, so only hosts
  // that implement it may use this property.
  return (this as ViewContainer).replay_videoView
 }

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val Fragment.replay_videoView: TextureView
 get() {
  // A fragment that is not a ViewContainer fails here with ClassCastException at the first access, not at
  // compile time.
  return (this as ViewContainer).replay_videoView
 }

/**
 * Every Activity and Fragment accessor for this view passes through this one lookup, keyed by the
 * layout id and the expected TextureView class.
 */
private inline val ViewContainer.replay_videoView: TextureView
  get() = findViewByIdCached(this, duia.living.sdk.R.id.replay_videoView, TextureView::class.java)
