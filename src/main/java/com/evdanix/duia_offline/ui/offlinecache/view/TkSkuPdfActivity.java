/*
 * Hosts TkPdfFragment for one SKU, with download type 4 and the top view shown, and supplies the
 * title bar and bottom bar for edit mode. It never calls the fragment directly: clicks post
 * MyClassRecordEventBean states (2 enter edit, 1 exit edit, 3 select all, 5 deselect, 11 delete).
 * It listens for states 6 and 7 to relabel the select-all button, and for TkPdfF2AEvent to hide
 * the edit controls. The title's right-hand text acts as the edit-mode flag that the click handler
 * and the back key both read.
 */
package com.evdanix.duia_offline.ui.offlinecache.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evdanix.duia_offline.R;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.MyClassRecordEventBean;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.TkPdfF2AEvent;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.view.TitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TkSkuPdfActivity extends DActivity {
    private TitleView titleView;
    private String skuName;
    /**
     * The value is -1 when the intent carries no skuId extra.
     */
    private int skuId;
    private LinearLayout bottomLayout;
    private TextView selectAllView;
    private TextView deleteView;
    /**
     * Set to the cancel label by enterEdit.
     */
    private String editText = "编辑";

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.offline_activity_tk_sku_pdf;
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        titleView = (TitleView) FBIA(R.id.title_view);
        bottomLayout = (LinearLayout) FBIA(R.id.ll_bottom_layout);
        selectAllView = (TextView) FBIA(R.id.tv_select_all);
        deleteView = (TextView) FBIA(R.id.tv_delete);
        // skuId becomes only_id, the type is fixed at 4 and the top view is shown. The fragment is
        // put into v_replace with replace, so it takes the place of whatever is already in that
        // container.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new TkPdfFragment();
        Bundle bundle =  new Bundle();
        bundle.putInt("only_id",skuId);
        bundle.putInt("only_type",4);
        bundle.putBoolean("only_showTop",true);
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.v_replace,fragment);
        fragmentTransaction.commit();

    }



    @Override
    public void initDataBeforeView() {
        skuName = getIntent().getStringExtra("skuName");
        skuId = getIntent().getIntExtra("skuId",-1);
    }

    @Override
    public void initDataAfterView() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        titleView.setBgColor(R.color.cl_ffffff)
                .setMiddleTv(skuName+"题库错题下载",R.color.cl_333333)
                .setLeftImageView(R.drawable.offline_title_back, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightTv(getString(R.string.offline_cache_modify), R.color.offline_topic_cl, 14, 16, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A cancel label means edit mode is on and a modify label means it is off.
                        // Any other text, such as the empty string set by onTkPdfF2AEvent, makes
                        // the click do nothing.
                        if (titleView.getRightTvStr().equals(getString(R.string.offline_cache_cancel))) {
                            exitEdit();//退出编辑
                        } else if (titleView.getRightTvStr().equals(getString(R.string.offline_cache_modify))) {
                            enterEdit();//进入编辑
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        // Both bottom-bar buttons are routed to this activity's onClick.
        ViewClickHelper.bindClick(selectAllView,this);
        ViewClickHelper.bindClick(deleteView,this);
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode instead of closing the screen.
        if (titleView.getRightTvStr().equals(getString(R.string.offline_cache_cancel))) {
            exitEdit();//退出编辑
        } else {
            super.onBackPressed();
        }
    }
    /**
     * With priority 100, greenrobot delivers this event here ahead of lower-priority subscribers
     * in the same thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,priority = 100)
    public void receiveEvent(MyClassRecordEventBean event){
        switch (event.getState()){
            case 6:
                selectAllView.setText("全选");
                break;
            case 7:
                selectAllView.setText("取消全选");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTkPdfF2AEvent(TkPdfF2AEvent event){
        // An empty right label matches neither string, so the title's right-hand click stops
        // toggling edit mode.
        titleView.setRightTvStr("");
        bottomLayout.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_select_all) {
            toggleSelectAll();

        } else if (i == R.id.tv_delete) {
            requestDelete();
        }

    }


    public void requestDelete() {
        EventBusHelper.post(new MyClassRecordEventBean(11));
    }
    public void toggleSelectAll() {
        // The button's current label is the toggle state. "全选" posts state 3 and switches to
        // "取消全选"; any other label posts state 5 and switches back.
        String selectStatus = selectAllView.getText().toString();
        if (selectStatus.equals("全选")) {
            EventBusHelper.post(new MyClassRecordEventBean(3));
            selectAllView.setText("取消全选");
        } else {
            EventBusHelper.post(new MyClassRecordEventBean(5));
            selectAllView.setText("全选");
        }

    }
    public void enterEdit() {
        // The cancel label makes the next title click or back press exit edit mode. The select-all
        // label is reset because state 2 clears every check in the fragment.
        editText = getString(R.string.offline_cache_cancel);
        titleView.setRightTvStr(editText);
        selectAllView.setText("全选");
        bottomLayout.setVisibility(View.VISIBLE);
        EventBusHelper.post(new MyClassRecordEventBean(2));
    }

    public void exitEdit() {
        // Restores the modify label, hides the bottom bar and posts state 1, so the fragment
        // leaves edit mode and clears every check.
        titleView.setRightTvStr(getString(R.string.offline_cache_modify));
        bottomLayout.setVisibility(View.GONE);
        EventBusHelper.post(new MyClassRecordEventBean(1));
    }
}
