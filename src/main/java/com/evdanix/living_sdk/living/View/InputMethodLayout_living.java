/*
 * Reports soft-keyboard show and hide by watching how this RelativeLayout's bottom edge moves
 * between layout passes. The constructors read the display height, and the first changed layout
 * records its bottom as a baseline and reports INIT. Each later changed layout compares the bottom
 * with that baseline or the display height and reports SHOW or HIDE through keyboardSateChange,
 * which forwards a state to the listener only when it differs from the last one.
 */
package com.evdanix.living_sdk.living.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * 自定义布局，根据布局高度的变化判断软键盘的显示与隐藏
 * 
 *
 */
public class InputMethodLayout_living extends RelativeLayout {
	private static final String TAG = "InputMethodLayout";

	/**
	 * Keyboard is hidden.
	 */
	public static final byte KEYBOARD_STATE_HIDE = -2;
	/**
	 * Initial state.
	 */
	public static final byte KEYBOARD_STATE_INIT = -1;
	/**
	 * Keyboard is shown.
	 */
	public static final byte KEYBOARD_STATE_SHOW = -3;
	/**
	 * An exception.
	 */
	public static final byte KEYBOARD_STATE_EXCEPTION = -4;

	private boolean hasKeybord;
	private int height;
	/**
	 * Starts at 0, which matches no state constant, so the first INIT always reaches the listener.
	 */
	private int lastState = 0;
	private int viewHeight;
	private boolean isInit;
	private long lastStateChangeTime = 0;

	public void setOnkeyboarddStateListener(onKeyboardsChangeListener onkeyboarddsChangelistener) {
		this.keyboarddsChangeListener = onkeyboarddsChangelistener;
	}

	public interface onKeyboardsChangeListener {
		public void onKeyBoardStateChange(int state);
	}

	private onKeyboardsChangeListener keyboarddsChangeListener;
	private Context context;

	public InputMethodLayout_living(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		height = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
	}

	public InputMethodLayout_living(Context context) {
		super(context);
		this.context = context;
		height = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();

	}

	public InputMethodLayout_living(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		height = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			// On this first pass the bottom equals the baseline, so INIT is followed at once by
			// HIDE in either branch below.
			if (!isInit) {
				isInit = true;
				viewHeight = b;
				keyboardSateChange(KEYBOARD_STATE_INIT);
			}

			// When the baseline is taller than the display, the keyboard counts as shown only when
			// the bottom drops below both the display height and the right edge.
			if (viewHeight > height) {
				if (b < height && b < r) {
					keyboardSateChange(KEYBOARD_STATE_SHOW);
				} else {
					keyboardSateChange(KEYBOARD_STATE_HIDE);
				}
			} else {
				// With a baseline of 1800 on a 1920 display, a bottom of 1000 reports SHOW and a
				// return to 1800 reports HIDE.
				if (b < viewHeight) {
					keyboardSateChange(KEYBOARD_STATE_SHOW);
				} else {
					keyboardSateChange(KEYBOARD_STATE_HIDE);
				}
			}
		}
	}

	public void keyboardSateChange(int state) {
		if (lastState != state) {
			lastState = state;
			if (keyboarddsChangeListener != null) {
				keyboarddsChangeListener.onKeyBoardStateChange(state);
			}
		}
	}

}
