package com.evdanix.qbank.view.calculator

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The answer screen's calculator: digits, the four operations worked left to right, clear and
 * equals. settings.isEnabled tells whether its keys take input.
 */
class CalcDialog : DialogFragment() {

    class Settings {
        var isEnabled = true
            private set

        fun setEnabled(enabled: Boolean): Settings {
            isEnabled = enabled
            return this
        }
    }

    val settings = Settings()

    private var display: TextView? = null
    private var total: BigDecimal? = null
    private var pendingOp: Char? = null
    private var entry = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        val tv = TextView(ctx)
        tv.gravity = Gravity.END
        tv.textSize = 28f
        tv.text = "0"
        display = tv
        root.addView(tv)
        val grid = GridLayout(ctx)
        grid.columnCount = 4
        for (key in listOf("7", "8", "9", "÷", "4", "5", "6", "×", "1", "2", "3", "-", "C", "0", ".", "+", "=")) {
            val b = Button(ctx)
            b.text = key
            b.setOnClickListener { if (settings.isEnabled) press(key) }
            // the four columns share the dialog's width (at their own width they are wider than it)
            grid.addView(b, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply { width = 0 })
        }
        root.addView(grid)
        val dialog = Dialog(ctx)
        dialog.setContentView(root)
        // as wide as the screen allows: at wrap_content the weighted keys share no width at all
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /** Handles one key; returns the text shown. */
    fun press(key: String): String {
        when (key) {
            "C" -> { total = null; pendingOp = null; entry = "" }
            "+", "-", "×", "÷" -> { apply(); pendingOp = key[0] }
            "=" -> { apply(); pendingOp = null }
            "." -> if (!entry.contains(".")) entry = (if (entry.isEmpty()) "0" else entry) + "."
            else -> entry += key
        }
        val shown = if (entry.isNotEmpty()) entry else total?.stripTrailingZeros()?.toPlainString() ?: "0"
        display?.text = shown
        return shown
    }

    private fun apply() {
        if (entry.isEmpty()) return
        val value = BigDecimal(entry)
        val t = total
        total = if (t == null || pendingOp == null) value else when (pendingOp) {
            '+' -> t.add(value)
            '-' -> t.subtract(value)
            '×' -> t.multiply(value)
            else -> if (value.signum() == 0) t else t.divide(value, 10, RoundingMode.HALF_UP)
        }
        entry = ""
    }
}
