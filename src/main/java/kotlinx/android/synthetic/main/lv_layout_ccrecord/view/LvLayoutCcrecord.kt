/*
 * Exposes the replay_videoView TextureView on any View by passing that view, its R.id constant and
 * TextureView's Class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.lv_layout_ccrecord.view

import android.view.TextureView
import android.view.View
import com.cytavel.kace.ViewExtensions

@Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
val View.replay_videoView: TextureView
  get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.replay_videoView, TextureView::class.java)
