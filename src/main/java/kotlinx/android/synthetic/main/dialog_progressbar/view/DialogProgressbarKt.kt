/*
 * Gives any View typed properties for its progressBar and tv_show children, each found by id
 * through ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.dialog_progressbar.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

/**
 * The receiver View is the search root, so it must contain the R.id.progressBar child.
 */
public val View.progressBar: ProgressBar
    get() = ViewExtensions.findViewByIdCached<ProgressBar>(this, R.id.progressBar, ProgressBar::class.java)

public val View.tv_show: TextView
    get() = ViewExtensions.findViewByIdCached<TextView>(this, R.id.tv_show, TextView::class.java)
