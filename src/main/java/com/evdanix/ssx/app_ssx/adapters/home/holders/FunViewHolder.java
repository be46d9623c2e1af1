/*
 * Binds the home functions view from a FunCenterBean and separately manages a three-in-one panel
 * whose visibility comes from a config value. fillViews touches only the functions view, so the
 * caller decides the panel's visibility by calling refreshThreeInOne. The two partial refresh
 * methods act only while the panel is visible.
 */
package com.evdanix.ssx.app_ssx.adapters.home.holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.ui.home.HomeFunctionsView;
import com.evdanix.ssx.lib_common.ssx.bean.FunCenterBean;
import com.evdanix.three_in_one.ui.ThreeInOneView;

import config.ConfigManager;

public class FunViewHolder extends AbsHolder<FunCenterBean> {

    private HomeFunctionsView functionsView;
    private ThreeInOneView threeInOneView;

    public FunViewHolder(View itemView) {
        super(itemView);
        functionsView = itemView.findViewById(R.id.home_functions_view);
        threeInOneView = itemView.findViewById(R.id.home_three_in_one_view);
    }

    @Override
    public void fillViews(Context context, FunCenterBean data) {
        functionsView.fillView(data);
    }

    public void refreshThreeInOne(Context context){
        String s = ConfigManager.getInstance().getConfig(context, "sanheyi");
        // A missing or empty config value counts as "true", so the panel shows by default. Because
        // the comparison is exact and case-sensitive, any other value, such as "false" or "TRUE",
        // hides it.
        String isVisible = TextUtils.isEmpty(s) ? "true":s;
        if ("true".equals(isVisible)){
            threeInOneView.setVisibility(View.VISIBLE);
            threeInOneView.refresh();
        }else {
            threeInOneView.setVisibility(View.GONE);
        }
    }

    public void refreshThreeInOneWithoutRightTop(Context context) {
        // Does nothing while the panel is hidden, so a config that hid the panel is not undone by
        // this refresh.
        if (threeInOneView.getVisibility() == View.VISIBLE) {
            threeInOneView.refreshWithoutRightTop();
        }
    }
    /**
     * 公开课状态刷新
     */
    public void refreshPublicClass(){
        if (threeInOneView.getVisibility() == View.VISIBLE) {
            threeInOneView.publicClassRefresh();
        }
    }
}
