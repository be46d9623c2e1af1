package kotlinx.android.synthetic.main.lv_include_stk_info.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.kace.c_2
import duia.living.sdk.R

/**
 * Unlike the Activity and Fragment variants, these use c_2.a on any View and need no a_2 receiver.
 */
val View.r_info: RelativeLayout
    get() = c_2.a(this, R.id.r_info, RelativeLayout::class.java)

val View.tv_stk_info: TextView
    get() = c_2.a(this, R.id.tv_stk_info, TextView::class.java)

val View.tv_stk_info_allInfo: TextView
    get() = c_2.a(this, R.id.tv_stk_info_allInfo, TextView::class.java)

val View.tv_stk_info_status: TextView
    get() = c_2.a(this, R.id.tv_stk_info_status, TextView::class.java)

val View.v_line: View
    get() = c_2.a(this, R.id.v_line, View::class.java)
