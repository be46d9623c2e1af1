/*
 * Shows one button per SKU. The list comes from MainRepository's cache when that has entries, and
 * otherwise from the network; a failed or empty load turns the status text into a retry button.
 * Tapping a SKU runs onSkuChosen, which saves the SKU and its record id and marks the guide as
 * shown. It then routes to the main screen and finishes, so Back does not return to the guide.
 */
package com.evdanix.guide.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.http.HttpObserver;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.ssx.bean.BigMainBean;
import com.evdanix.ssx.lib_common.ui.base.BaseActivity;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;

import appconfig.AppConfigManager;

import guide.GuideStateHolder;

import java.util.List;

import repository.MainRepository;

/**
 * The first-run guide: the user picks the exam category (SKU) to study; the choice is stored, the
 * guide counts as shown, and the main screen opens on that SKU.
 */
public class GuideActivity extends BaseActivity {

    private LinearLayout options;
    private TextView status;

    @Override
    protected int getLayoutId() {
        return R.layout.guide_activity_guide;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        options = findViewById(R.id.guide_options);
        status = findViewById(R.id.guide_status);
        // A non-empty cache skips the request; the cached list must not be null, since isEmpty is
        // called on it.
        List<BigMainBean> cached = MainRepository.getCachedBigMainList();
        if (!cached.isEmpty()) {
            showOptions(cached);
        } else {
            loadOptions();
        }
    }

    private void loadOptions() {
        // Clearing the click listener stops taps during loading from starting a second request.
        status.setText(R.string.guide_loading);
        status.setOnClickListener(null);
        new MainRepository().getBigMainList(AppConfigManager.getInstance().getAppType())
                .subscribe(new HttpObserver<>(this::showOptions, error -> {
                    // A failed list is offered again on a tap.
                    status.setText(R.string.guide_load_failed);
                    // Each retry tap starts a fresh load, which clears this listener again.
                    status.setOnClickListener(v -> loadOptions());
                }));
    }

    private void showOptions(List<BigMainBean> skus) {
        // Removing old buttons keeps a reload from doubling the list.
        options.removeAllViews();
        // A non-empty list empties and hides the status. An empty one shows the failure text, and
        // the next line makes it a retry.
        status.setText(skus.isEmpty() ? getString(R.string.guide_load_failed) : "");
        status.setVisibility(skus.isEmpty() ? View.VISIBLE : View.GONE);
        if (skus.isEmpty()) {
            status.setOnClickListener(v -> loadOptions());
        }
        for (BigMainBean sku : skus) {
            Button button = new Button(this);
            button.setText(sku.getSkuName());
            // Keeps SKU names as written rather than uppercased.
            button.setAllCaps(false);
            // Each lambda captures its own loop variable, so each button reports its own SKU.
            button.setOnClickListener(v -> onSkuChosen(sku));
            options.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    void onSkuChosen(BigMainBean sku) {
        // All the state is saved before navigating, so the main screen reads the chosen SKU and
        // LoginHelper.showGuide already false.
        ChannelHelper2.saveSku(getApplicationContext(), sku.getSku());
        ChannelHelper2.saveSkuRecordId(getApplicationContext(), sku.getId());
        GuideStateHolder.getInstance().setGuideShown(getApplicationContext(), true);
        LoginHelper.showGuide = false;
        ARouter.getInstance().build("/ssx/main/SSXMainNewActivity").navigation(this);
        // Finishing removes the guide from the back stack.
        finish();
    }
}
