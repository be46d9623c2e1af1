/*
 * Shows a textbook screen. It copies class details from the launching intent into fields, then
 * passes them as arguments to a TextbookDownFragment added to the fragment container. The title
 * bar's right icon opens a popup with "has read" and "unread" options. Each option toggles
 * readState and posts a ReadStatusEvent through the event bus so chapter lists can filter. A tip
 * layout appears when the fragment is added and is hidden by tapping tv_content.
 */
package com.evdanix.ai_class.ui.textdown.ui;

import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.ShareLockEntity;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.view.TitleView;
import event.ReadStatusEvent;
import network.NetworkUtils2;

/**
 * 教材页面
 */
public class TextbookActivity extends DActivity {
    private TitleView titleView;//标题栏
    private String skuId,coverUrl,classTypeId,title,classNo;//SKU ID,封面地址,班型ID,标题,班号
    private int classId;//班级ID
    private int vipStatus;//学号状态
    private ShareLockEntity shareLock;//分享锁信息

    /**
     * Tapping the same option twice returns to 0, so each option works as an on/off filter and the
     * two options exclude each other.
     */
    private int readState = 0;  // 0:默认去掉已读和未读   1:未读章节显示  2:已读章节显示
    private RelativeLayout readTipLayout;
    private LinearLayout hasReadLayout, unreadLayout;

    private PopupWindow popupWindow;

    /**
     * These static accessors let the anonymous title-bar listener in initView reach the popup and
     * title view through the activity instance.
     */
    static PopupWindow getPopupWindow(TextbookActivity textbookActivity) {
        return textbookActivity.popupWindow;
    }

    static TitleView getTitleView(TextbookActivity textbookActivity) {
        return textbookActivity.titleView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void findView(View parentView, Bundle savedInstanceState) {
        titleView = (TitleView) FBIA(R.id.title_view);

        // The popup content is inflated without a parent, so the two option rows must be looked up
        // in this view rather than in the activity layout.
        View popupWindow_view = View.inflate(this, R.layout.ai_pop_tbook_read, null);
        readTipLayout = (RelativeLayout) findViewById(R.id.rl_layout_readts);
        hasReadLayout = (LinearLayout) popupWindow_view.findViewById(R.id.tv_text_hasread);
        unreadLayout = (LinearLayout) popupWindow_view.findViewById(R.id.tv_text_unread);
        // The final true makes the popup focusable on creation; with the background drawable and
        // outside-touchable flag set below, a tap outside closes it.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //必须设置PopuwWindow背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置PopWindow能相应点击事件
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        //设置PopWindow能响应外部事件
        popupWindow.setOutsideTouchable(true);

        // The activity handles clicks on both popup rows and on tv_content, and onClick tells them
        // apart by view id.
        ViewClickHelper.bindClick(hasReadLayout, this);
        ViewClickHelper.bindClick(unreadLayout, this);
        ViewClickHelper.bindClick(findViewById(R.id.tv_content), this);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_classdown_activity_textbook;
    }

    @Override
    public void initDataAfterView() {
        // Argument keys match the intent extra names, so the fragment receives the values exactly
        // as the activity got them.
        Fragment fragment = new TextbookDownFragment();
        Bundle bundle = new Bundle();
        bundle.putString("skuId",skuId);
        bundle.putString("classTypeId",classTypeId);
        bundle.putString("title",title);
        bundle.putString("classNo",classNo);
        bundle.putString("coverUrl",coverUrl);
        bundle.putInt("classId",classId);
        bundle.putInt("vipStatus",vipStatus);
        // shareLock may be null when the extra was absent.
        bundle.putSerializable("shareLock",shareLock);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container,fragment)
                .commit();
        // The read-state tip is shown once the fragment is added and stays until tv_content is
        // tapped.
        readTipLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initDataBeforeView() {
        skuId = getIntent().getStringExtra("skuId");
        classTypeId = getIntent().getStringExtra("classTypeId");
        coverUrl= getIntent().getStringExtra("coverUrl");
        title= getIntent().getStringExtra("title");
        classNo= getIntent().getStringExtra("classNo");
        // Missing int extras default to 0; missing string extras stay null.
        classId = getIntent().getIntExtra("classId",0);
        vipStatus = getIntent().getIntExtra("vipStatus",0);
        shareLock = (ShareLockEntity) getIntent().getSerializableExtra("shareLock");
    }

    @Override
    public void initListener() {
        // The missing network is only reported with a toast; setup carries on without it.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            ToastHelper.showToast("当前网络不可用");
        }
    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {
        titleView.setBgColor(R.color.white)
                .setMiddleText("教材", R.color.cl_333333)
                .setLeftImageView(R.drawable.ai_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightImageView(R.drawable.ai_v3_0_yidu_showfl, new TitleView.TitleClickListener() {
            @Override
            public void onClick(View v) {
                // The check stops repeated icon taps from showing the popup again while it is
                // open; it drops 10 pixels below the right image.
                if(!getPopupWindow(TextbookActivity.this).isShowing()){
                    getPopupWindow(TextbookActivity.this).showAsDropDown(getTitleView(TextbookActivity.this).getRightImg(),0,10);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_content) {
            readTipLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_text_hasread) {
            ReadStatusEvent readEvent;
            // Example: from 0, a tap posts 2; a second tap posts 0; from 1 (unread filter on), a
            // tap switches straight to 2.
            if (readState == 2) {
                readState = 0;
            } else {
                readState = 2;
            }
            readEvent = new ReadStatusEvent(readState);
            EventBusHelper.post(readEvent);
            // The popup is closed only after the event is posted, so every selection takes effect
            // and hides the menu.
            popupWindow.dismiss();
        } else if (view.getId() == R.id.tv_text_unread) {

            ReadStatusEvent readEvent;
            if (readState == 1) {
                readState = 0;
            } else {
                readState = 1;
            }
            readEvent = new ReadStatusEvent(readState);
            EventBusHelper.post(readEvent);
            popupWindow.dismiss();
        }
    }
}
