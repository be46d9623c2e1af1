/*
 * Detects the soft keyboard opening and closing by watching how tall a decor view's visible
 * display frame is, and reports jumps of more than 300 px to the caller's listener. It also holds
 * small helpers for the status bar height, dp conversion, screen height and showing or hiding the
 * keyboard. Only one layout listener is kept, in a companion field, so setDGlobalLayoutListener
 * installs at most one until release removes it from the given decor view and clears the field.
 */
package com.evdanix.duiavideomiddle.danmu

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

class DKeyGlobalLayoutListener {
	companion object{
		var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

		fun setDGlobalLayoutListener(context: Context, titleBarHeight: Int, mDecorView: View, mRoot: View, mdGlobalLayoutListener: DGlobalLayoutListener?) {
			if (mdGlobalLayoutListener == null) return
			// Returns without installing when a listener is already held, so repeated calls do
			// nothing until release has run.
			if (mGlobalLayoutListener != null) return
			// Captured by the lambda below; 0 means no baseline yet, so the first layout pass only
			// records the height.
			var mOldDecorViewHeight = 0
			mGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
				val r = Rect()

				mDecorView.getWindowVisibleDisplayFrame(r)
				val currentDecorViewHeight = r.height()


				if (mOldDecorViewHeight == 0) {
					mOldDecorViewHeight = currentDecorViewHeight
					return@OnGlobalLayoutListener
				}

				if (mOldDecorViewHeight != currentDecorViewHeight) {
					// This is positive when the visible frame shrank. Example: 1800 to 1000 gives
					// 800, which is SHOW; 1000 to 1800 gives -800, whose absolute value also
					// exceeds 300, so HIDE. Changes of 300 or less are not reported but still
					// become the new baseline.
					val heightDifferent = mOldDecorViewHeight - currentDecorViewHeight
					if (heightDifferent > 300) {
						mdGlobalLayoutListener?.changKBordState(KeyBordState.KEYBORD_SHOW, heightDifferent)
					} else if (Math.abs(heightDifferent) > 300) {
						mdGlobalLayoutListener?.changKBordState(KeyBordState.KEYBORD_HIDE, heightDifferent)
					}
					mOldDecorViewHeight = currentDecorViewHeight
				}
			}
			mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener)
		}


		fun getStatusBarHeight(context: Context): Int {
			var result = 0
			try {
				// Reads the internal status bar dimension id through reflection; any failure is
				// printed and 0 is returned.
				val c = Class.forName("com.android.internal.R\$dimen")
				val obj = c.newInstance()
				val field = c.getField("status_bar_height")
				val y = Integer.parseInt(field.get(obj).toString())

				result = context.getResources().getDimensionPixelSize(y)
			} catch (e: Exception) {
				e.printStackTrace()
			}

			return result
		}

		fun dp2px(context: Context, dpValue: Int): Int {
			val scale = context.getResources().getDisplayMetrics().density
			// Adding 0.5 rounds to the nearest pixel; 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
			return (dpValue * scale + 0.5).toInt()
		}

		fun getScreenHeight(context: Context): Int {
			val dm = context.getResources().getDisplayMetrics()
			return dm.heightPixels
		}

		// 显示键盘
		fun showSoftKeyBoard(view: View) {
			val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			manager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
			manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
		}

		// 关闭键盘
		fun closeSoftKeyBoard(view: View) {
			val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
			manager.hideSoftInputFromWindow(view.windowToken, 0)
		}

		/**
		 * Pass the same decor view the listener was added to; with a null view the field is still
		 * cleared, but the listener stays attached.
		 */
		fun release(decorView: View?) {
			if (mGlobalLayoutListener != null) {
				if (decorView != null) {
					val viewTreeObserver = decorView.viewTreeObserver
					if (viewTreeObserver != null) {
						viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)// 移除键盘监听
					}
				}
				mGlobalLayoutListener = null
			}
		}
	}
	enum class KeyBordState{
		KEYBORD_SHOW,				//键盘显示
		KEYBORD_HIDE			// 键盘隐藏
	}

	interface DGlobalLayoutListener{
		fun changKBordState(kbs: KeyBordState, kbHeight: Int)
	}
}
