/*
 * A LinearLayout that, while its shade flag is true, takes touch gestures away from its children;
 * the flag starts false and only setShade changes it.
 */
package com.evdanix.duiba.luntan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * ShadeLayout
 * 作用是遮罩整个子view
 */

public class ShadeLayout extends LinearLayout {
	private boolean shade = false;

	public ShadeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShadeLayout(Context context) {
		super(context);
	}

	/**
	 * 
	 * @param shade 为 true 时拦截子 view 的触摸事件
	 */
	public void setShade(boolean shade) {
		this.shade = shade;
	}
	public boolean getShade(){
		return shade;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true steals the gesture from the children, so they get no further touch events
		// from it.
		return shade;
	}
}
