package com.evdanix.duiba.duiabang_core.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that draws its text (icon code points) with the app's icon font from
 * assets/iconfont.ttf when the app ships it, else with the default typeface.
 */
class IconFontTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        iconFont(context)?.let { typeface = it }
    }

    companion object {
        private var font: Typeface? = null
        private var loaded = false

        private fun iconFont(context: Context): Typeface? {
            if (!loaded) {
                loaded = true
                font = try {
                    Typeface.createFromAsset(context.assets, "iconfont.ttf")
                } catch (e: Exception) {
                    null
                }
            }
            return font
        }
    }
}
