/*
 * Shows a full-screen popup holding a small menu pinned to the top right, whose entries open the
 * unfinished, wrong-answer and collected question screens. The constructor sizes and positions the
 * menu box. showAt displays the popup below an anchor and stores the y value that is later handed
 * to each opened screen, and update grows the box from zero to a fifth of the screen height.
 * Tapping outside the entries shrinks the box and dismisses when the animation ends. Tapping an
 * entry logs an analytics event, starts the target activity and, if requested, finishes the
 * hosting activity.
 */
package com.evdanix.online_qbank.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.evdanix.online_qbank.ui.Online_qbankCollectActivity_;
import com.evdanix.online_qbank.ui.Online_qbankNnfinshActivity_;
import com.evdanix.online_qbank.ui.Online_qbankWrongActivity_;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.prefs.ActivityNavigator;
import com.example.duia.olqbank.prefs.CommonUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuPopupWindow extends PopupWindow{

    RelativeLayout parentLayout;
    LinearLayout menuLayout;
    LinearLayout unfinishedLayout;
    LinearLayout wrongLayout;
    LinearLayout collectionLayout;
    /**
     * Set by showAt and passed as the extra argument to each started activity; it stays 0 if an
     * entry is opened before showAt.
     */
    public int yOffset;
    public Context context;
    /**
     * Boxed, and unboxed in each open method, so the constructor argument must not be null.
     */
    public Boolean finishActivity = false;

    public ArrayList<Integer> topMargins;

    /**
     * context must be an Activity because the open methods cast it, and topMargins must hold at
     * least one value because element 0 sets the menu's top offset.
     */
    public MenuPopupWindow(final Context context, ArrayList<Integer> topMargins,Boolean isFinishActivity) {

        View inflate = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                OnlineQbankResources.LayoutResources.online_qbank_menu_popwindow,null);
        this.setContentView(inflate);

        this.topMargins = topMargins;
        this.context = context;
        this.finishActivity = isFinishActivity;

        unfinishedLayout = (LinearLayout) inflate.findViewById(OnlineQbankResources.id.nofinish);
        wrongLayout = (LinearLayout) inflate.findViewById(OnlineQbankResources.id.wrong);
        collectionLayout = (LinearLayout) inflate.findViewById(OnlineQbankResources.id.collection);
        menuLayout = (LinearLayout) inflate.findViewById(OnlineQbankResources.id.online_pop_menu_layout);

        parentLayout = (RelativeLayout) inflate.findViewById(OnlineQbankResources.id.online_pop_menu_layout_parent);

        wrongLayout.setOnClickListener(menuClickListener);
        unfinishedLayout.setOnClickListener(menuClickListener);
        collectionLayout.setOnClickListener(menuClickListener);
        parentLayout.setOnClickListener(menuClickListener);

        // The menu box is a third of the screen wide and 3/10 of it high, dividing first, e.g. a
        // 1080x1920 screen gives 360 by 576 px; the height is later replaced by the animation in
        // update.
        int menuLayoutWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
        int menuLayoutHeight = context.getResources().getDisplayMetrics().heightPixels / 10 * 3;

        RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(menuLayoutWidth,
                menuLayoutHeight);

        String model = Build.MODEL;
        int topMargin = topMargins.get(0);
        // For this one device model the offset from topMargins is ignored, and the box sits 45 dp
        // from the top.
        if(model.equals("Coolpad 8675-A")){
            topMargin = 0;
        }

        // 45 dp is added below the supplied offset, and ALIGN_PARENT_RIGHT pins the box to the
        // right edge.
        menuParams.setMargins(0,topMargin + CommonUtils.dpToPx(context,45.0F),0,0);
        menuParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        menuLayout.setLayoutParams(menuParams);

        // The popup itself covers the whole screen, so a tap outside the menu entries reaches
        // parentLayout.
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels);
        this.setHeight(context.getResources().getDisplayMetrics().heightPixels);

    }

    private final View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int i = v.getId();
            if (i == OnlineQbankResources.id.nofinish) {
                openUnfinished();

                dismiss();

            } else if (i == OnlineQbankResources.id.wrong) {
                openWrong();
                dismiss();

            } else if (i == OnlineQbankResources.id.collection) {
                openCollection();
                dismiss();

            } else if (i == OnlineQbankResources.id.online_pop_menu_layout_parent) {
                // Collapses the box from a fifth of the screen height to 0 and dismisses when the
                // animation ends.
                animateHeight(context.getResources().getDisplayMetrics().heightPixels / 5, 0, true);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    public void openUnfinished() {
        HashMap<String, String> unfinishedMap = new HashMap<>();
        unfinishedMap.put("type", "未完成");
        unfinishedMap.put("sku", String.valueOf(UserSession.getInstance().getSkuName()));
        unfinishedMap.put("total", UserSession.getInstance().getSkuName() + " + 未完成");
        MobclickAgent.onEvent(context, "tiku_category", unfinishedMap);
        // The event is sent before navigation, and finishing the host afterwards removes it once
        // the new screen has started.
        ActivityNavigator.startActivity((Activity) context, Online_qbankNnfinshActivity_.class,yOffset);
        if(finishActivity){
            ((Activity)context).finish();
        }
    }

    public void openWrong() {
        HashMap<String, String> wrongMap = new HashMap<>();
        wrongMap.put("type", "做错的");
        wrongMap.put("sku", String.valueOf(UserSession.getInstance().getSkuName()));
        wrongMap.put("total", UserSession.getInstance().getSkuName() + " + 做错的");
        MobclickAgent.onEvent(context, "tiku_category", wrongMap);
        ActivityNavigator.startActivity((Activity) context, Online_qbankWrongActivity_.class,yOffset);
        if(finishActivity){
            ((Activity)context).finish();
        }
    }

    public void openCollection() {
        HashMap<String, String> collectMap = new HashMap<>();
        collectMap.put("type", "收藏的");
        collectMap.put("sku", String.valueOf(UserSession.getInstance().getSkuName()));
        collectMap.put("total", UserSession.getInstance().getSkuName() + " + 收藏的");
        MobclickAgent.onEvent(context, "tiku_category", collectMap);
        ActivityNavigator.startActivity((Activity) context, Online_qbankCollectActivity_.class,yOffset);
        if(finishActivity){
            ((Activity)context).finish();
        }
    }

    public void showAt(View anchor, int y){
        if (!(this instanceof PopupWindow)) {
            super.showAsDropDown(anchor);
        } else {
            VdsAgent.showAsDropDown((PopupWindow) this, anchor);
        }
        // Stored after the popup is shown; it is read only when an entry is clicked.
        yOffset = y;
    }

    /**
     * Each call replays the opening animation from 0 to a fifth of the screen height, e.g. 0 to
     * 384 px on a 1920 px tall screen.
     */
    @Override
	public void update(){
        super.update();
        animateHeight(0, context.getResources().getDisplayMetrics().heightPixels / 5, false);
    }



    /**
     * Animates menuLayout's height over 300 ms by writing each value into the same LayoutParams
     * and reapplying them, which triggers a new layout; when changeFinishActivity is true, the
     * popup is dismissed at the end.
     */
    private void animateHeight(int start, int end, final boolean changeFinishActivity){

        final ViewGroup.LayoutParams params = menuLayout.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{start,end});
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int temp = (int) animation.getAnimatedValue();
                params.height = temp;
                menuLayout.setLayoutParams(params);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(changeFinishActivity)dismiss();
            }
        });

        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

}
