/*
 * Fetches the bt and bt1 Buttons under a View by passing each id and Button::class.java to
 * ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_test.view

import android.view.View
import android.widget.Button

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

public fun View.getBt(): Button = ViewExtensions.findViewByIdCached(this, R.id.bt, Button::class.java)

public fun View.getBt1(): Button = ViewExtensions.findViewByIdCached(this, R.id.bt1, Button::class.java)
