/*
 * Lets an Activity or Fragment read five views by id as typed properties: a ConstraintLayout, a
 * ListView and three TextViews. None of the getters has a backing field. Each read hands the
 * receiver, an id from R and the expected class to the container's findViewByIdCached and returns
 * the result. The View-receiver versions of the same ids sit in the view subpackage and go through
 * ViewExtensions instead.
 */
package kotlinx.android.synthetic.main.ai_view_share_query_cpa_result

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Each id gets three accessors. The Activity and Fragment ones cast to ViewContainer and throw
 * ClassCastException if the receiver does not implement it. The private one skips the cast.
 */
val android.app.Activity.cl_top: androidx.constraintlayout.widget.ConstraintLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_top, androidx.constraintlayout.widget.ConstraintLayout::class.java)
/**
 * The Fragment itself is both the cast receiver and the first argument, the same way the Activity
 * variant passes the Activity.
 */
val androidx.fragment.app.Fragment.cl_top: androidx.constraintlayout.widget.ConstraintLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_top, androidx.constraintlayout.widget.ConstraintLayout::class.java)
private val ViewContainer.cl_top: androidx.constraintlayout.widget.ConstraintLayout get() = findViewByIdCached(this, R.id.cl_top, androidx.constraintlayout.widget.ConstraintLayout::class.java)
/**
 * The ai_view_share_query_result package also declares listView for Activity and Fragment with the
 * same R.id.listView. Star-importing both packages makes the name ambiguous at call sites, even
 * though either one resolves the same id.
 */
val android.app.Activity.listView: android.widget.ListView get() = (this as ViewContainer).findViewByIdCached(this, R.id.listView, android.widget.ListView::class.java)
val androidx.fragment.app.Fragment.listView: android.widget.ListView get() = (this as ViewContainer).findViewByIdCached(this, R.id.listView, android.widget.ListView::class.java)
private val ViewContainer.listView: android.widget.ListView get() = findViewByIdCached(this, R.id.listView, android.widget.ListView::class.java)
val android.app.Activity.tv_dtitle: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_dtitle, android.widget.TextView::class.java)
val androidx.fragment.app.Fragment.tv_dtitle: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_dtitle, android.widget.TextView::class.java)
private val ViewContainer.tv_dtitle: android.widget.TextView get() = findViewByIdCached(this, R.id.tv_dtitle, android.widget.TextView::class.java)
val android.app.Activity.tv_item_name: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_item_name, android.widget.TextView::class.java)
val androidx.fragment.app.Fragment.tv_item_name: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_item_name, android.widget.TextView::class.java)
private val ViewContainer.tv_item_name: android.widget.TextView get() = findViewByIdCached(this, R.id.tv_item_name, android.widget.TextView::class.java)
/**
 * Each class literal names the property's declared type. If a view's type changes in the layout,
 * change both together, here and in the view subpackage.
 */
val android.app.Activity.tv_skuContent: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_skuContent, android.widget.TextView::class.java)
val androidx.fragment.app.Fragment.tv_skuContent: android.widget.TextView get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_skuContent, android.widget.TextView::class.java)
private val ViewContainer.tv_skuContent: android.widget.TextView get() = findViewByIdCached(this, R.id.tv_skuContent, android.widget.TextView::class.java)
