/*
 * Exposes the widgets of the password-update layout as read-only extension properties on any View.
 * Each getter passes its View receiver, one id from the login R class and the expected widget
 * class to ViewExtensions.findViewByIdCached, then returns the result under that static type.
 * Extension properties cannot have a backing field, so every read makes the lookup call again
 * instead of keeping a reference here.
 */
package kotlinx.android.synthetic.main.activity_include_update_pwd.view

val android.`view`.View.btn_update_pwd_Done: androidx.appcompat.widget.AppCompatButton
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.btn_update_pwd_Done,
        androidx.appcompat.widget.AppCompatButton::class.java)

val android.`view`.View.et_update_new_pwd: androidx.appcompat.widget.AppCompatEditText
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.et_update_new_pwd,
        androidx.appcompat.widget.AppCompatEditText::class.java)

val android.`view`.View.et_update_pwd_ver: androidx.appcompat.widget.AppCompatEditText
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.et_update_pwd_ver,
        androidx.appcompat.widget.AppCompatEditText::class.java)

/**
 * Each getter names its id twice, in the property name and in R.id. Only the R.id reference
 * decides which view is looked up.
 */
val android.`view`.View.iv_update_new_pwd_clean: androidx.appcompat.widget.AppCompatImageView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.iv_update_new_pwd_clean,
        androidx.appcompat.widget.AppCompatImageView::class.java)

val android.`view`.View.iv_update_new_pwd_show: androidx.appcompat.widget.AppCompatImageView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.iv_update_new_pwd_show,
        androidx.appcompat.widget.AppCompatImageView::class.java)

val android.`view`.View.iv_update_pwd_clean: androidx.appcompat.widget.AppCompatImageView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.iv_update_pwd_clean,
        androidx.appcompat.widget.AppCompatImageView::class.java)

/**
 * Both divider entries ask for plain View, so callers get only the View API for them.
 */
val android.`view`.View.line_update_pwd_1: android.`view`.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.line_update_pwd_1,
        android.`view`.View::class.java)

val android.`view`.View.line_update_pwd_2: android.`view`.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.line_update_pwd_2,
        android.`view`.View::class.java)

/**
 * The verify-code view package declares a View property with this same name and id. A file that
 * star-imports both packages must settle the name with an explicit import or an alias.
 */
val android.`view`.View.tv_get_phone_ver: androidx.appcompat.widget.AppCompatTextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_get_phone_ver,
        androidx.appcompat.widget.AppCompatTextView::class.java)

val android.`view`.View.tv_update_pwd_count_down: androidx.appcompat.widget.AppCompatTextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_update_pwd_count_down,
        androidx.appcompat.widget.AppCompatTextView::class.java)
