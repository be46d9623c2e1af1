/*
 * Footer for a list that shows either a hint text or a progress view inside an inflated content
 * layout, switched by setState or by showHint and showProgress. The bottom-margin methods read and
 * write the content's margin, clamped to 0 through 100 dp, and collapseContent sets the content
 * height to zero.
 */
package com.evdanix.duiba.kjb_lib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdanix.duiba.luntan.R;
import com.evdanix.duiba.kjb_lib.util.KjbHelper;

public class ImgListViewFooter extends LinearLayout {
	private View contentView;
	private View progressBar;
	private TextView hintView;
	private Context context;
	public ImgListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	
	
	
	/**
	 * State 1 shows the ready hint, state 2 the progress view alone, and any other value the
	 * normal hint; everything is hidden first so only one of them stays visible.
	 */
	public void setState(int state) {
		hintView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.INVISIBLE);
		if (state == 1) {
            hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.kjb_lib_xlistview_footer_hint_ready);
		} else if (state == 2) {
            progressBar.setVisibility(View.VISIBLE);
		} else {
            hintView.setVisibility(View.VISIBLE);
			hintView.setText(R.string.xlistview_footer_hint_normal);
		}
	}
	
	public void setBottomMargin(int height) {
		if (height < 0) height = 0;
		// For example, if 100 dp converts to 200 pixels, 350 becomes 200 and -20 becomes 0.
		if(height>KjbHelper.dipToPx(getContext(),100)){
			height=KjbHelper.dipToPx(getContext(),100);
		}
		// The cast assumes the content view's parent in the layout is a LinearLayout.
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}
	
	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		return lp.bottomMargin;
	}
	
	
	
	/**
	 * normal status
	 */
	public void showHint() {
		hintView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * loading status 
	 */
	public void showProgress() {
		// GONE, unlike the INVISIBLE used elsewhere in this class, also removes the hint's space
		// from the layout.
		hintView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}
	
	/**
	 * collapse the footer content
	 */
	public void collapseContent() {
		LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}
	
	private void initView(Context context) {
		this.context=context;
		LinearLayout moreView = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.kjb_lib_xlistview_footer, null);
		addView(moreView);
		// Inflating with a null parent drops the root's layout parameters, so full width and
		// wrapped height are set here.
		moreView.setLayoutParams(new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		contentView = moreView.findViewById(R.id.xlistview_footer_content);
		progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintView = (TextView)moreView.findViewById(R.id.xlistview_footer_hint_textview);
	}
	
}
