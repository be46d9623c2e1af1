/*
 * Builds the clock-in share picture off-screen, entirely inside the constructor. The layout is
 * inflated with no parent, filled in, measured at a fixed width with a free height, laid out and
 * drawn into a bitmap. The bitmap is then written as a PNG to a fixed cache file. The callback is
 * called directly on the calling thread. Any exception along the way, from inflation to the file
 * write, becomes onError instead of onSuccess.
 */
package com.evdanix.ai_class.ui.studycalendar.other;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.tool_core.utils.DateUtils2;

import java.io.File;
import java.io.FileOutputStream;

import session.UserSession;

/**
 * Makes the clock-in share image: the user's name, the streak of days, the server's share text
 * and the date, drawn from ai_punch_card_share_layout1 into a PNG in the app's cache; the
 * callback gets its path.
 */
public class LoginUtils {
    /**
     * The picture's width in pixels; the height comes from the content.
     */
    private static final int WIDTH = 750;

    public LoginUtils(Activity activity, int consecutiveDays, String shareDoc, CouponUtils callback) {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.ai_punch_card_share_layout1, null, false);
            ((TextView) view.findViewById(R.id.tv_punch_card_nick)).setText(UserSession.getUserName());
            ((TextView) view.findViewById(R.id.tv_punch_card_num)).setText("已连续打卡" + consecutiveDays + "天");
            ((TextView) view.findViewById(R.id.tv_punch_card_content)).setText(shareDoc);
            ((TextView) view.findViewById(R.id.tv_punch_card_time)).setText(DateUtils2.formatTime(System.currentTimeMillis(), "yyyy.MM.dd"));
            // EXACTLY pins the width to WIDTH and UNSPECIFIED lets the text decide the height.
            // Without measure and layout, a detached view has zero size and draws nothing.
            view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // createBitmap throws on a height of 0, so Math.max(1, ...) keeps an empty layout
            // drawable as a one-pixel-high image.
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // A fixed name, so each new image overwrites the previous one in the cache.
            File file = new File(activity.getCacheDir(), "daka_share.png");
            FileOutputStream out = new FileOutputStream(file);
            // The finally closes the stream even when compress throws; that exception then reaches
            // the outer catch and onError.
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            callback.onSuccess(file.getAbsolutePath());
        } catch (Exception e) {
            callback.onError();
        }
    }
}
