/*
 * Fills the greeting and study-day text at the top of the home list from the login state and a day
 * count. A tap on the day text sends logged-out users to the login screen.
 */
package com.evdanix.ssx.app_ssx.adapters.home.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.SsxHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;

import duia.duiaapp.login.core.helper.LoginHelper;

import java.util.Locale;

public class UserInfoHolder extends AbsHolder<Integer> implements View.OnClickListener {

    TextView greetingView;
    TextView studyRecordView;

    protected UserInfoHolder() {
        super(null);
    }

    @Override
    public void fillViews(Context context, Integer data) {
        if (LoginHelper.getInstance().isLogin()) {
            greetingView.setText(String.format(Locale.CHINA, "Hi,%1$s!", LoginHelper.getInstance().getUserInfo().username));
            // Only a positive count shows the streak; for example, 5 gives "你已坚持学习5天". Zero or a
            // negative count falls back to the same study-record string that logged-out users see.
            if (data > 0) {
                studyRecordView.setText(String.format(Locale.CHINA, "你已坚持学习%1$d天", data));
            } else {
                studyRecordView.setText(studyRecordView.getContext().getString(R.string.asyn_my_study_record));
            }
        } else {
            greetingView.setText(greetingView.getContext().getString(R.string.greet_when_unlogin));
            studyRecordView.setText(studyRecordView.getContext().getString(R.string.asyn_my_study_record));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap by a logged-in user does nothing here; a logged-out tap opens login with the app
        // channel and fixed source tags for the home page.
        if (id == R.id.tv_home_learned_days) {
            if (!LoginHelper.getInstance().isLogin()) {
                SsxHelper.jumpToLogin(v.getContext(), ChannelHelper2.getChannel(v.getContext()), "home_page", "r_syzcwz_homeregister");
            }
        }
    }
}
