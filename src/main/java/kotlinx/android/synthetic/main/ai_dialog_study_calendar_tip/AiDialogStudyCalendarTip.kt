package kotlinx.android.synthetic.main.ai_dialog_study_calendar_tip

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer, so calling this on an Activity that is not a ViewContainer throws
 * ClassCastException at runtime.
 */
public val Activity.study_calendar_i_know_tv: TextView
    get() = (this as ViewContainer).study_calendar_i_know_tv

public val Fragment.study_calendar_i_know_tv: TextView
    get() = (this as ViewContainer).study_calendar_i_know_tv

/**
 * Lookup goes through findViewByIdCached, so repeated reads on the same ViewContainer reuse the cached view.
 */
private inline val ViewContainer.study_calendar_i_know_tv: TextView
    get() = findViewByIdCached(this, R.id.study_calendar_i_know_tv, TextView::class.java)
