/*
 * Adds extension properties on View for the dialog_loginprivacy layout. Each property looks up one
 * id from duia.duiaapp.login.R through ViewExtensions.findViewByIdCached, passing the receiver and
 * the class that matches its declared type. Any View can be the receiver.
 */
package kotlinx.android.synthetic.main.dialog_loginprivacy.view

import android.view.View
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

internal val View.tv_privacy_agree: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_privacy_agree, TextView::class.java)

internal val View.tv_privacy_privacy: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_privacy_privacy, TextView::class.java)

internal val View.tv_privacy_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_privacy_title, TextView::class.java)

internal val View.tv_privacy_unagree: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_privacy_unagree, TextView::class.java)

/**
 * v_gruide_replcace is typed as plain View, so callers get only View members unless they cast.
 */
internal val View.v_gruide_replcace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_gruide_replcace, View::class.java)
