/*
 * Hosts the special area list screen: a title bar whose back button finishes the activity, and a
 * SpecialAreaMainFragment added into fl_ssx_area once in initView. The fragment is asked to
 * refresh its data on every resume.
 */
package com.evdanix.ssx.app_ssx.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdanix.specialarea.view.fragment.SpecialAreaMainFragment;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ui.base.BaseActivity;

/**
 * 专区列表
 */
@Route(path = "/ssx/user/SpecialAreaActivity")
public class SpecialAreaActivity extends BaseActivity implements View.OnClickListener {
    TextView titleView;
    ImageView backView;
    SpecialAreaMainFragment mainFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.ssx_activity_special_area;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.ss_bar_title);
        backView = findViewById(R.id.ssx_bar_back);
        backView.setOnClickListener(this);
        titleView.setText(getResources().getString(R.string.ssx_vip));
        super.initView();
        // onResume dereferences mainFragment, so it has to be created here before the first
        // resume.
        mainFragment = SpecialAreaMainFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_ssx_area, mainFragment)
                .show(mainFragment)
                .commit();

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ssx_bar_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and on every return to this screen, so the list reloads after
        // the user leaves and comes back.
        mainFragment.refreshData();
    }
}
