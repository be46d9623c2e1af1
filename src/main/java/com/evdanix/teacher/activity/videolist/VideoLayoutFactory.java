/*
 * Builds RelativeLayout params as wide as the screen, with height scaled from the w:h ratio,
 * centred in the parent.
 */
package com.evdanix.teacher.activity.videolist;

import android.content.Context;
import android.widget.RelativeLayout;

public class VideoLayoutFactory {
	public static RelativeLayout.LayoutParams createLayoutParams(
			Context context, int w, int h) {
		int screenWidth = com.evdanix.video.videoplay.DisplayUtils.getScreenWidth(context);
		// This uses integer arithmetic, and w must be nonzero. For example, 1080 * 9 / 16 = 9720 /
		// 16 = 607.
		int screenHeight = screenWidth * h / w;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.width = screenWidth;
		params.height = screenHeight;
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		return params;
	}
}
