/*
 * Gives any View typed access to five children of the face-count dialog layout. Each getter
 * resolves its id from duia.duiaapp.login.R and calls ViewExtensions.findViewByIdCached on every
 * read.
 */
package kotlinx.android.synthetic.main.dialog_face_count.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

public val View.rl_content_layout: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

public val View.tv_ok: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_ok, TextView::class.java)

public val View.tv_teacher: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_teacher, TextView::class.java)

public val View.tv_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * Declared as plain View, so the lookup asks for no widget subtype here.
 */
public val View.view_middle_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_middle_line, View::class.java)
