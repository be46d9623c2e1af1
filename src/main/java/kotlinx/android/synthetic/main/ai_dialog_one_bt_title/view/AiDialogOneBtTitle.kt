package kotlinx.android.synthetic.main.ai_dialog_one_bt_title.view

import android.view.View
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.c_2

/**
 * Unlike the Activity and Fragment forms, this needs no a_2 cast. Any View receiver is accepted
 * and passed to c_2.a.
 */
public val View.tv_action: TextView
    get() {
        return c_2.a(this, R.id.tv_action, TextView::class.java)
    }

public val View.tv_title: TextView
    get() {
        return c_2.a(this, R.id.tv_title, TextView::class.java)
    }

public val View.v_line: View
    get() {
        return c_2.a(this, R.id.v_line, View::class.java)
    }

public val View.v_replace: View
    get() {
        return c_2.a(this, R.id.v_replace, View::class.java)
    }
