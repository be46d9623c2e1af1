package kotlinx.android.synthetic.main.view_login_agree.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytavel.kace.c_2
import duia.duiaapp.login.R

/**
 * The lookup goes through c_2.a on this view rather than through an activity or fragment. Every
 * property in this file works the same way, with only the id and the expected type changing.
 */
public val View.cb_login_agreement: CheckBox
  get() =
      c_2.a(this, R.id.cb_login_agreement, CheckBox::class.java)

public val View.ll_login_agreement: ConstraintLayout
  get() =
      c_2.a(this, R.id.ll_login_agreement, ConstraintLayout::class.java)

public val View.textView2: TextView
  get() =
      c_2.a(this, R.id.textView2, TextView::class.java)

public val View.tv_user_affair: TextView
  get() =
      c_2.a(this, R.id.tv_user_affair, TextView::class.java)

public val View.user_Privacy: TextView
  get() =
      c_2.a(this, R.id.user_Privacy, TextView::class.java)

public val View.user_affair: TextView
  get() =
      c_2.a(this, R.id.user_affair, TextView::class.java)
