package kotlinx.android.synthetic.main.lv_layout_castppt

import android.app.Activity
import androidx.fragment.app.Fragment
import com.gensee.view.GSDocViewGx
import com.cytavel.kace.a_2
import duia.living.sdk.R

/**
 * The cast to a_2 fails at runtime for any Activity not implementing it, before any lookup runs.
 */
val Activity.cast_docView: GSDocViewGx?
    get() {
        val extensions = this as a_2
        return extensions.findViewByIdCached(extensions, R.id.cast_docView, GSDocViewGx::class.java)
    }

/**
 * The result is nullable because the cached lookup may find no view with this id.
 */
val Fragment.cast_docView: GSDocViewGx?
    get() {
        val extensions = this as a_2
        return extensions.findViewByIdCached(extensions, R.id.cast_docView, GSDocViewGx::class.java)
    }

private val a_2.cast_docView: GSDocViewGx?
    get() = findViewByIdCached(this, R.id.cast_docView, GSDocViewGx::class.java)
