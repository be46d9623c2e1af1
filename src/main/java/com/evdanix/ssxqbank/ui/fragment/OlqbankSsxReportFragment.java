/*
 * Extends the inherited report setup by showing the hint row and filling it with one of two fixed
 * messages, picked by comparing the result with 60.
 */
package com.evdanix.ssxqbank.ui.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.evdanix.online_qbank.ui.fragment.Online_qbankReportFragment;
import com.evdanix.ssxqbank.ResourceIds;

public class OlqbankSsxReportFragment extends Online_qbankReportFragment{
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void initData() {
        super.initData();
        online_tishi_layout.setVisibility(View.VISIBLE);
        online_tishi.setTextColor(getResources().getColor(ResourceIds.ColorIds.color6));
        // Chapter papers are judged by right_rate and topic papers by scoreAll; a value below 60
        // picks the first message, and any other paperType leaves the text unset.
        if (paperType.equals("chapter") || paperType.equals("chapter_xiaomiewrong")) {
            if (right_rate < 60) {
                online_tishi.setText("\"为了美好的明天，我们再来一遍\"");
            } else {
                online_tishi.setText("\"学霸，你好棒呦!\"");
            }
        } else if (paperType.equals("topic") || paperType.equals("topic_xiaomiewrong")) {
            if (scoreAll < 60) {
                online_tishi.setText("\"为了美好的明天，我们再来一遍\"");
            } else {
                online_tishi.setText("\"学霸，你好棒呦!\"");
            }
        }
    }
}
