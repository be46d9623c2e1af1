/*
 * Gives code that holds any inflated View the verify-code widgets under the same property names as
 * the Activity and Fragment variants. Each read calls ViewExtensions.findViewByIdCached with the
 * receiver, an R.id and the widget class.
 */
package kotlinx.android.synthetic.main.activity_include_verify_code_login.view

/**
 * This package offers View-receiver variants of the verify-code fields. They can be read on any
 * inflated root, such as an included layout, without the ViewContainer cast that the Activity and Fragment
 * variants require.
 */
val android.`view`.View.btn_verity_login: androidx.appcompat.widget.AppCompatButton
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.btn_verity_login,
        androidx.appcompat.widget.AppCompatButton::class.java)

val android.`view`.View.et_verify_code: androidx.appcompat.widget.AppCompatEditText
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.et_verify_code,
        androidx.appcompat.widget.AppCompatEditText::class.java)

val android.`view`.View.iv_verify_clean: androidx.appcompat.widget.AppCompatImageView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.iv_verify_clean,
        androidx.appcompat.widget.AppCompatImageView::class.java)

/**
 * The divider is requested as plain View, so no widget-specific API is available on it.
 */
val android.`view`.View.line_verify_2: android.`view`.View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.line_verify_2,
        android.`view`.View::class.java)

/**
 * The password-update view package has a property with the same name and id, so star-importing
 * both packages leaves the name ambiguous.
 */
val android.`view`.View.tv_get_phone_ver: androidx.appcompat.widget.AppCompatTextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_get_phone_ver,
        androidx.appcompat.widget.AppCompatTextView::class.java)

/**
 * Like every getter here, this repeats the lookup on each read, because no field holds the view.
 */
val android.`view`.View.tv_verify_count_down: androidx.appcompat.widget.AppCompatTextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_count_down,
        androidx.appcompat.widget.AppCompatTextView::class.java)
