package kotlinx.android.synthetic.main.ai_dialog_one_bt_title.view

import android.view.View
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Unlike the Activity and Fragment forms, this needs no ViewContainer cast. Any View receiver is accepted
 * and passed to ViewExtensions.findViewByIdCached.
 */
public val View.tv_action: TextView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.tv_action, TextView::class.java)
    }

public val View.tv_title: TextView
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)
    }

public val View.v_line: View
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)
    }

public val View.v_replace: View
    get() {
        return ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
    }
