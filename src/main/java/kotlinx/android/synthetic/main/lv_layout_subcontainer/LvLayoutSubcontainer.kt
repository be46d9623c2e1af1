/*
 * Exposes three views of the sub container layout (close button, container and placeholder) as
 * typed properties on Activity and Fragment. Each public getter casts to ViewContainer and reads a
 * same-named private inline ViewContainer extension, which calls findViewByIdCached with an id
 * from duia.living.sdk.R.
 */
package kotlinx.android.synthetic.main.lv_layout_subcontainer

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.living.sdk.core.widget.LivingSubView

/**
 * 子标签管理容器
 */

val Activity.view_living_close: ImageView
	get() = (this as ViewContainer).view_living_close
/**
 * The cast to ViewContainer is unchecked, so any Activity using these properties must implement ViewContainer.
 */
val Activity.view_living_container: LivingSubView
	get() = (this as ViewContainer).view_living_container
val Activity.view_living_placeholder: View
	get() = (this as ViewContainer).view_living_placeholder
val Fragment.view_living_close: ImageView
	get() = (this as ViewContainer).view_living_close
val Fragment.view_living_container: LivingSubView
	get() = (this as ViewContainer).view_living_container
val Fragment.view_living_placeholder: View
	get() = (this as ViewContainer).view_living_placeholder
/**
 * view_living_container is typed as LivingSubView, so the layout must declare that id with that
 * class. view_living_placeholder is requested as a plain View, so only View members are available
 * without a further cast.
 */
private inline val ViewContainer.view_living_container: LivingSubView
	get() = findViewByIdCached(this, duia.living.sdk.R.id.view_living_container, LivingSubView::class.java)
private inline val ViewContainer.view_living_close: ImageView
	get() = findViewByIdCached(this, duia.living.sdk.R.id.view_living_close, ImageView::class.java)
private inline val ViewContainer.view_living_placeholder: View
	get() = findViewByIdCached(this, duia.living.sdk.R.id.view_living_placeholder, View::class.java)
