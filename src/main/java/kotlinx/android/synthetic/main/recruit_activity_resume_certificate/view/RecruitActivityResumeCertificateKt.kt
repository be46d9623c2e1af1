package kotlinx.android.synthetic.main.recruit_activity_resume_certificate.view

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * Each property looks its view up from the receiver on every read by passing ViewExtensions.findViewByIdCached the id and the
 * expected class. Importing another layout's view package alongside this one makes shared names
 * such as title_view ambiguous.
 */
inline val View.et_certificate_name: EditText
  get() = ViewExtensions.findViewByIdCached(this, R.id.et_certificate_name, EditText::class.java)

inline val View.rlt_purpose_root: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rlt_purpose_root, RelativeLayout::class.java)

inline val View.scr_base_info: ScrollView
  get() = ViewExtensions.findViewByIdCached(this, R.id.scr_base_info, ScrollView::class.java)

/**
 * TitleView comes from the tool_core module rather than the platform, so the requested class must
 * match the layout's declared widget.
 */
inline val View.title_view: TitleView
  get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

inline val View.tv_certificate_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_certificate_name, TextView::class.java)

inline val View.tv_save: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_save, TextView::class.java)

inline val View.v_line_six: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_six, View::class.java)

inline val View.v_line_title: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_title, View::class.java)

inline val View.v_replace_name: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_name, View::class.java)
