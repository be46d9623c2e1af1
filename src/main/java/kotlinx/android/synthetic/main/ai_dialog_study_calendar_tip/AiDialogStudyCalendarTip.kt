package kotlinx.android.synthetic.main.ai_dialog_study_calendar_tip

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.a_2

/**
 * The receiver is cast to a_2, so calling this on an Activity that is not an a_2 throws
 * ClassCastException at runtime.
 */
public val Activity.study_calendar_i_know_tv: TextView
    get() = (this as a_2).study_calendar_i_know_tv

public val Fragment.study_calendar_i_know_tv: TextView
    get() = (this as a_2).study_calendar_i_know_tv

/**
 * Lookup goes through findViewByIdCached, so repeated reads on the same a_2 reuse the cached view.
 */
private inline val a_2.study_calendar_i_know_tv: TextView
    get() = findViewByIdCached(this, R.id.study_calendar_i_know_tv, TextView::class.java)
