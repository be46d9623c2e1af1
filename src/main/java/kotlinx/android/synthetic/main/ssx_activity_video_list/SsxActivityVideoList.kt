/*
 * Exposes views of the video list layout as typed extension properties on Activity and Fragment.
 * Each public getter casts its receiver to ViewContainer and reads a private ViewContainer
 * property. That property passes the container, a layout id and the expected class to
 * findViewByIdCached. The Activity and Fragment forms of each name share that one private
 * property, so both resolve the same id the same way.
 */
package kotlinx.android.synthetic.main.ssx_activity_video_list

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Activity
 */
public val Activity.rv_video_list: RecyclerView
    get() = (this as ViewContainer)._rv_video_list

/**
 * Reached from both the Activity and the Fragment getter, and each casts its receiver to ViewContainer
 * first, so a receiver that is not a ViewContainer fails with ClassCastException.
 */
private val ViewContainer._rv_video_list: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_video_list, RecyclerView::class.java)

/**
 * Fragment
 */
public val Fragment.rv_video_list: RecyclerView
    get() = (this as ViewContainer)._rv_video_list

/**
 * Activity
 */
public val Activity.ssx_video_list_content_fl: FrameLayout
    get() = (this as ViewContainer)._ssx_video_list_content_fl

/**
 * Both the Activity and the Fragment ssx_video_list_content_fl getters land here, so they resolve
 * the same R.id.ssx_video_list_content_fl with FrameLayout as the expected class.
 */
private val ViewContainer._ssx_video_list_content_fl: FrameLayout
    get() = findViewByIdCached(this, R.id.ssx_video_list_content_fl, FrameLayout::class.java)

/**
 * Fragment
 */
public val Fragment.ssx_video_list_content_fl: FrameLayout
    get() = (this as ViewContainer)._ssx_video_list_content_fl

/**
 * Activity
 */
public val Activity.ssx_video_list_srl_list: SmartRefreshLayout
    get() = (this as ViewContainer)._ssx_video_list_srl_list

/**
 * The expected class passed here is the library SmartRefreshLayout type, which is also the
 * declared type of both public getters that read it.
 */
private val ViewContainer._ssx_video_list_srl_list: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.ssx_video_list_srl_list, SmartRefreshLayout::class.java)

/**
 * Fragment
 */
public val Fragment.ssx_video_list_srl_list: SmartRefreshLayout
    get() = (this as ViewContainer)._ssx_video_list_srl_list

/**
 * Activity
 */
public val Activity.tb_video_list: View
    get() = (this as ViewContainer)._tb_video_list

/**
 * Only this lookup asks for plain View, so callers get no narrower type for tb_video_list and must
 * cast it themselves to reach widget-specific members.
 */
private val ViewContainer._tb_video_list: View
    get() = findViewByIdCached(this, R.id.tb_video_list, View::class.java)

/**
 * Fragment
 */
public val Fragment.tb_video_list: View
    get() = (this as ViewContainer)._tb_video_list
