/*
 * Shows a planning picture, loaded by Glide from a raw resource into the page's image view, with a
 * back image that closes the page.
 */
package com.evdanix.ssx.app_ssx.ui.planning;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ui.base.BaseActivity;

@Route(path = "/ssx/home/planning/PlanningActivity")
public class PlanningActivity extends BaseActivity {

    private ImageView backButton;
    private ImageView planningImage;

    @Override
    protected int getLayoutId() {
        return R.layout.ssx_activity_planning;
    }

    @Override
    public void initView() {
        super.initView();

        planningImage = findViewById(R.id.image_planning);
        backButton = findViewById(R.id.planning_back);

        // The raw resource is passed by its id, so Glide reads it from the app package.
        Glide.with(this).load(R.raw.ssx_planning).into(planningImage);

        // Back only finishes this activity, returning to whichever screen started it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlanningActivity.this.finish();
            }
        });

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }
}
