package kotlinx.android.synthetic.main.view_login_agree.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * The lookup goes through ViewExtensions.findViewByIdCached on this view rather than through an activity or fragment. Every
 * property in this file works the same way, with only the id and the expected type changing.
 */
public val View.cb_login_agreement: CheckBox
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.cb_login_agreement, CheckBox::class.java)

public val View.ll_login_agreement: ConstraintLayout
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.ll_login_agreement, ConstraintLayout::class.java)

public val View.textView2: TextView
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.textView2, TextView::class.java)

public val View.tv_user_affair: TextView
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.tv_user_affair, TextView::class.java)

public val View.user_Privacy: TextView
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.user_Privacy, TextView::class.java)

public val View.user_affair: TextView
  get() =
      ViewExtensions.findViewByIdCached(this, R.id.user_affair, TextView::class.java)
