/*
 * Container view that inflates the buffering layout into itself and keeps a reference to its
 * background panel, which it hides and drops when the view leaves the window.
 */
package com.evdanix.living_sdk.living.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evdanix.living_sdk.LivingRes;

/**
 * 功能描述: 对View的缓冲进行控制<br>
 */
public class DuiaSDKBufferView extends RelativeLayout{
	private Context context;
	private RelativeLayout living_ppt_bg;
	public DuiaSDKBufferView(Context context) {
		super(context);
		this.context=context;
		// Inflating with this as parent attaches the layout's children directly, so findViewById
		// on the next line can find the panel.
		LayoutInflater.from(context).inflate(LivingRes.Layout2.duia_sdk_buffer_view, this);
		living_ppt_bg=(RelativeLayout)findViewById(LivingRes.Id2.living_ppt_bg);
	}

	public DuiaSDKBufferView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		LayoutInflater.from(context).inflate(LivingRes.Layout2.duia_sdk_buffer_view, this);
		living_ppt_bg=(RelativeLayout)findViewById(LivingRes.Id2.living_ppt_bg);
	}
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(living_ppt_bg.getVisibility()==View.VISIBLE){
			living_ppt_bg.setVisibility(View.GONE);
		}
		living_ppt_bg=null;
	}
}
