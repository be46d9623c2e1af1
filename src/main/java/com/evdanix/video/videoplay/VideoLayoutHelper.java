/*
 * Builds centered RelativeLayout params that span the screen width and keep the video's aspect
 * ratio.
 */
package com.evdanix.video.videoplay;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * 视频布局帮助类
 */
public class VideoLayoutHelper {

	/**创建布局*/
	@SuppressWarnings("deprecation")
	public static RelativeLayout.LayoutParams createLayoutParams(Context context, int videoWidth, int videoHeight) {
		int width = DisplayUtils.getScreenWidth(context);
		// This is integer math: a 1080-pixel screen and a 1920x1080 video give 1080*1080/1920 =
		// 607. A videoWidth of 0 throws ArithmeticException.
		int height = width * videoHeight / videoWidth;
		RelativeLayout.LayoutParams layoutParams;
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		layoutParams.width = width;
		layoutParams.height = height;
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		return layoutParams;
	}
}
