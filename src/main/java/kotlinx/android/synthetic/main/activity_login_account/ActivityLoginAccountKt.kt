/*
 * Gives Activities and Fragments that implement com.cytavel.kace.ViewContainer typed access to the
 * account-login layout's container, guidelines, back icon and text views. Each public getter first
 * casts its receiver to ViewContainer. Inside run it then calls findViewByIdCached with that
 * container, an R.id and the widget class, and returns the result under the declared type. The
 * cast comes before any lookup, so a receiver of the wrong type fails without reaching the view
 * hierarchy. No getter keeps a reference, and every read repeats both the cast and the call.
 */
package kotlinx.android.synthetic.main.activity_login_account

/**
 * The properties in this file follow the same three-way pattern: a private ViewContainer getter, then
 * Activity and Fragment getters that cast to ViewContainer. A renamed id in the layout has to be changed in
 * all three.
 */
private val com.cytavel.kace.ViewContainer.cl_account_login: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewByIdCached(this, duia.duiaapp.login.R.id.cl_account_login, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * Reading this from an Activity that is not a ViewContainer throws ClassCastException, so only activities
 * of that type may use the import.
 */
val android.`app`.Activity.cl_account_login: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as com.cytavel.kace.ViewContainer).run {
        // The argument is the same object seen as a ViewContainer, not a separate holder. The
        // Activity and the container it is cast to are one instance.
        findViewByIdCached(this, duia.duiaapp.login.R.id.cl_account_login, androidx.constraintlayout.widget.ConstraintLayout::class.java)
    }

/**
 * The Fragment object itself must implement ViewContainer. The cast is applied to the Fragment, so
 * a Fragment whose view implements it still fails.
 */
val androidx.fragment.app.Fragment.cl_account_login: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.cl_account_login, androidx.constraintlayout.widget.ConstraintLayout::class.java)
    }

/**
 * cl_get_ver is typed as plain View, unlike cl_account_login, so callers get only View members. A
 * narrower type needs the class argument and the declared type changed in all three getters.
 */
private val com.cytavel.kace.ViewContainer.cl_get_ver: android.`view`.View
    get() = findViewByIdCached(this, duia.duiaapp.login.R.id.cl_get_ver, android.`view`.View::class.java)

val android.`app`.Activity.cl_get_ver: android.`view`.View
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.cl_get_ver, android.`view`.View::class.java)
    }

val androidx.fragment.app.Fragment.cl_get_ver: android.`view`.View
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.cl_get_ver, android.`view`.View::class.java)
    }

/**
 * Both guidelines are requested as Guideline, so callers can move them through that class's own
 * setters without a further cast.
 */
private val com.cytavel.kace.ViewContainer.guideline_verify_1: androidx.constraintlayout.widget.Guideline
    get() = findViewByIdCached(this, duia.duiaapp.login.R.id.guideline_verify_1, androidx.constraintlayout.widget.Guideline::class.java)

/**
 * Example: reading guideline_verify_1 twice casts this twice and makes two findViewByIdCached
 * calls, because the getter has no backing field. Hold the result in a local if it is read
 * repeatedly, such as in a loop.
 */
val android.`app`.Activity.guideline_verify_1: androidx.constraintlayout.widget.Guideline
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.guideline_verify_1, androidx.constraintlayout.widget.Guideline::class.java)
    }

/**
 * As with the other Fragment getters, the cast happens on every read. A Fragment outside ViewContainer fails
 * at the first access rather than at compile time.
 */
val androidx.fragment.app.Fragment.guideline_verify_1: androidx.constraintlayout.widget.Guideline
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.guideline_verify_1, androidx.constraintlayout.widget.Guideline::class.java)
    }

private val com.cytavel.kace.ViewContainer.guideline_verify_2: androidx.constraintlayout.widget.Guideline
    get() = findViewByIdCached(this, duia.duiaapp.login.R.id.guideline_verify_2, androidx.constraintlayout.widget.Guideline::class.java)

val android.`app`.Activity.guideline_verify_2: androidx.constraintlayout.widget.Guideline
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.guideline_verify_2, androidx.constraintlayout.widget.Guideline::class.java)
    }

val androidx.fragment.app.Fragment.guideline_verify_2: androidx.constraintlayout.widget.Guideline
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.guideline_verify_2, androidx.constraintlayout.widget.Guideline::class.java)
    }

/**
 * The back icon and the text views below have the same shape. Only the R.id reference, not the
 * property name, decides which view is returned.
 */
private val com.cytavel.kace.ViewContainer.iv_account_login_back: androidx.appcompat.widget.AppCompatImageView
    get() = findViewByIdCached(this, duia.duiaapp.login.R.id.iv_account_login_back, androidx.appcompat.widget.AppCompatImageView::class.java)

val android.`app`.Activity.iv_account_login_back: androidx.appcompat.widget.AppCompatImageView
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.iv_account_login_back, androidx.appcompat.widget.AppCompatImageView::class.java)
    }

val androidx.fragment.app.Fragment.iv_account_login_back: androidx.appcompat.widget.AppCompatImageView
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.iv_account_login_back, androidx.appcompat.widget.AppCompatImageView::class.java)
    }

private val com.cytavel.kace.ViewContainer.tv_account_changing_mode: androidx.appcompat.widget.AppCompatTextView
    get() = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_account_changing_mode, androidx.appcompat.widget.AppCompatTextView::class.java)

val android.`app`.Activity.tv_account_changing_mode: androidx.appcompat.widget.AppCompatTextView
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.tv_account_changing_mode, androidx.appcompat.widget.AppCompatTextView::class.java)
    }

val androidx.fragment.app.Fragment.tv_account_changing_mode: androidx.appcompat.widget.AppCompatTextView
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.tv_account_changing_mode, androidx.appcompat.widget.AppCompatTextView::class.java)
    }

/**
 * The property name and the R.id name are identical here, as in every getter of this file, so a
 * search for the id finds all three getters.
 */
private val com.cytavel.kace.ViewContainer.tv_verify_title: androidx.appcompat.widget.AppCompatTextView
    get() = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_title, androidx.appcompat.widget.AppCompatTextView::class.java)

val android.`app`.Activity.tv_verify_title: androidx.appcompat.widget.AppCompatTextView
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_title, androidx.appcompat.widget.AppCompatTextView::class.java)
    }

val androidx.fragment.app.Fragment.tv_verify_title: androidx.appcompat.widget.AppCompatTextView
    get() = (this as com.cytavel.kace.ViewContainer).run {
        // Like the other getters, this declares a non-null AppCompatTextView, so call sites get no
        // null check from the compiler.
        findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_title, androidx.appcompat.widget.AppCompatTextView::class.java)
    }
