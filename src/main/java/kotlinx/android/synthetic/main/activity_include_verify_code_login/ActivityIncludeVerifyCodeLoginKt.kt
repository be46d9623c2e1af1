package kotlinx.android.synthetic.main.activity_include_verify_code_login

/**
 * This private variant is declared on the ViewContainer receiver directly. The public Activity and Fragment
 * variants below repeat the same call instead of delegating to it, so an id or type change must be
 * made in all three.
 */
private val com.cytavel.kace.ViewContainer.btn_verity_login: androidx.appcompat.widget.AppCompatButton
    get() = findViewByIdCached(this, duia.duiaapp.login.R.id.btn_verity_login, androidx.appcompat.widget.AppCompatButton::class.java)

/**
 * The cast to com.cytavel.kace.ViewContainer throws ClassCastException for any Activity that is not a ViewContainer.
 * This property may only be read on activities that satisfy that type.
 */
val android.`app`.Activity.btn_verity_login: androidx.appcompat.widget.AppCompatButton
    get() = (this as com.cytavel.kace.ViewContainer).run {
        // Inside run, `this` is the receiver already cast to ViewContainer. It is passed on as the first
        // argument together with the id and the expected class.
        findViewByIdCached(this, duia.duiaapp.login.R.id.btn_verity_login, androidx.appcompat.widget.AppCompatButton::class.java)
    }

/**
 * The Fragment variant has the same cast rule: a Fragment that is not a ViewContainer fails at the first
 * read with ClassCastException, not at compile time.
 */
val androidx.fragment.app.Fragment.btn_verity_login: androidx.appcompat.widget.AppCompatButton
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.btn_verity_login, androidx.appcompat.widget.AppCompatButton::class.java)
    }

/**
 * The id and class here must stay identical to those in the public Activity and Fragment getters
 * below. Otherwise the three spellings of et_verify_code would resolve different views.
 */
private val com.cytavel.kace.ViewContainer.et_verify_code: androidx.appcompat.widget.AppCompatEditText
    get() = findViewByIdCached(this, duia.duiaapp.login.R.id.et_verify_code, androidx.appcompat.widget.AppCompatEditText::class.java)

val android.`app`.Activity.et_verify_code: androidx.appcompat.widget.AppCompatEditText
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.et_verify_code, androidx.appcompat.widget.AppCompatEditText::class.java)
    }

val androidx.fragment.app.Fragment.et_verify_code: androidx.appcompat.widget.AppCompatEditText
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.et_verify_code, androidx.appcompat.widget.AppCompatEditText::class.java)
    }

private val com.cytavel.kace.ViewContainer.iv_verify_clean: androidx.appcompat.widget.AppCompatImageView
    get() = findViewByIdCached(this, duia.duiaapp.login.R.id.iv_verify_clean, androidx.appcompat.widget.AppCompatImageView::class.java)

val android.`app`.Activity.iv_verify_clean: androidx.appcompat.widget.AppCompatImageView
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.iv_verify_clean, androidx.appcompat.widget.AppCompatImageView::class.java)
    }

val androidx.fragment.app.Fragment.iv_verify_clean: androidx.appcompat.widget.AppCompatImageView
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.iv_verify_clean, androidx.appcompat.widget.AppCompatImageView::class.java)
    }

private val com.cytavel.kace.ViewContainer.line_verify_2: android.`view`.View
    get() = findViewByIdCached(this, duia.duiaapp.login.R.id.line_verify_2, android.`view`.View::class.java)

val android.`app`.Activity.line_verify_2: android.`view`.View
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.line_verify_2, android.`view`.View::class.java)
    }

val androidx.fragment.app.Fragment.line_verify_2: android.`view`.View
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.line_verify_2, android.`view`.View::class.java)
    }

/**
 * The same name exists in the update-password view package and in this file. Callers choose which
 * one applies through the import, not through the receiver type alone.
 */
private val com.cytavel.kace.ViewContainer.tv_get_phone_ver: androidx.appcompat.widget.AppCompatTextView
    get() = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_get_phone_ver, androidx.appcompat.widget.AppCompatTextView::class.java)

val android.`app`.Activity.tv_get_phone_ver: androidx.appcompat.widget.AppCompatTextView
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.tv_get_phone_ver, androidx.appcompat.widget.AppCompatTextView::class.java)
    }

val androidx.fragment.app.Fragment.tv_get_phone_ver: androidx.appcompat.widget.AppCompatTextView
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.tv_get_phone_ver, androidx.appcompat.widget.AppCompatTextView::class.java)
    }

private val com.cytavel.kace.ViewContainer.tv_verify_count_down: androidx.appcompat.widget.AppCompatTextView
    get() = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_count_down, androidx.appcompat.widget.AppCompatTextView::class.java)

val android.`app`.Activity.tv_verify_count_down: androidx.appcompat.widget.AppCompatTextView
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_count_down, androidx.appcompat.widget.AppCompatTextView::class.java)
    }

val androidx.fragment.app.Fragment.tv_verify_count_down: androidx.appcompat.widget.AppCompatTextView
    get() = (this as com.cytavel.kace.ViewContainer).run {
        findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_count_down, androidx.appcompat.widget.AppCompatTextView::class.java)
    }
