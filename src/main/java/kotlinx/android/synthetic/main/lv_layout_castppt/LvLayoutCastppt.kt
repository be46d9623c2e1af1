package kotlinx.android.synthetic.main.lv_layout_castppt

import android.app.Activity
import androidx.fragment.app.Fragment
import com.gensee.view.GSDocViewGx
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

/**
 * The cast to ViewContainer fails at runtime for any Activity not implementing it, before any lookup runs.
 */
val Activity.cast_docView: GSDocViewGx?
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.cast_docView, GSDocViewGx::class.java)
    }

/**
 * The result is nullable because the cached lookup may find no view with this id.
 */
val Fragment.cast_docView: GSDocViewGx?
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.cast_docView, GSDocViewGx::class.java)
    }

private val ViewContainer.cast_docView: GSDocViewGx?
    get() = findViewByIdCached(this, R.id.cast_docView, GSDocViewGx::class.java)
