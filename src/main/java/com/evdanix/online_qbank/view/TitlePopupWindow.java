/*
 * Shows a full-screen popup with a subject list that drops down under the title bar and lets the
 * user pick one SkuSubject. The constructor sizes the list box from the number of subjects and
 * wires an adapter that draws one fixed-height row per subject. showAsDropDown grows the box from
 * 0 to its full height and tells the SubjectSelectListener that the popup is visible. Tapping the
 * title area shrinks the box and dismisses the popup, and every dismiss reports hidden. Choosing a
 * row logs an analytics event, dismisses, and then passes the subject to the listener.
 */
package com.evdanix.online_qbank.view;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdanix.online_qbank.OnlineQbankResources;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.SkuSubject;
import com.example.duia.olqbank.prefs.CommonUtils;
import android.animation.Animator;
import android.animation.ValueAnimator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class TitlePopupWindow extends PopupWindow {

    ListView listView;
    int topOffset;
    LinearLayout popLayout;
    LinearLayout titleLayout;
    Context context;
    /**
     * Receives both the chosen subject and visibility changes; it must be non-null, since showing,
     * dismissing and item clicks call it unconditionally.
     */
    public SubjectSelectListener menuWindow;
    List<SkuSubject> subjects;
    /**
     * Full height of the list box, shared by the opening and closing animations.
     */
    int listHeight;

    public TitlePopupWindow(Context context, List<SkuSubject> subjects,int topOffset, SubjectSelectListener menuWindow) {
        View inflate = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                OnlineQbankResources.LayoutResources.online_qbank_title_popwindow,null);
        this.setContentView(inflate);

        this.context = context;
        this.topOffset = topOffset;
        this.menuWindow = menuWindow;
        this.subjects = subjects;

        popLayout = (LinearLayout) inflate.findViewById(OnlineQbankResources.id.title_pop);
        listView = (ListView) inflate.findViewById(OnlineQbankResources.id.online_title_list);

        titleLayout = (LinearLayout) inflate.findViewById(OnlineQbankResources.id.online_qbank_title_layout);

        titleLayout.setOnClickListener(titleClickListener);

        this.setFocusable(true);

        // The box is 3/8 of the screen width, dividing first, e.g. 1080 px gives 135*3 = 405 px.
        int popLayoutWidth = context.getResources().getDisplayMetrics().widthPixels / 8 * 3;;
        // One twelfth of the screen height per subject plus 5.5 dp, e.g. 4 subjects on a 1920 px
        // tall screen give 4*160 px plus 5.5 dp; an empty list leaves only the 5.5 dp.
        listHeight = context.getResources().getDisplayMetrics().heightPixels / 12 * subjects.size() + CommonUtils.dpToPx(context,5.5f);

        LinearLayout.LayoutParams popLayoutParams = new LinearLayout.LayoutParams(popLayoutWidth,listHeight);
        String model = Build.MODEL;
        // This reassigns the parameter, so only the margin uses the zero for this device model,
        // and the topOffset field keeps the caller's value.
        if(model.equals("Coolpad 8675-A")){
            topOffset = 0;
        }
        int topMargin = topOffset + CommonUtils.dpToPx(context,45.0F);
        popLayoutParams.setMargins(0,topMargin,0,0);
        popLayout.setLayoutParams(popLayoutParams);

        this.setWidth(context.getResources().getDisplayMetrics().widthPixels);
        this.setHeight(context.getResources().getDisplayMetrics().heightPixels);

        listView.setAdapter(new SubjectAdapter());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                HashMap<String, String> todayMap = new HashMap<>();
                todayMap.put("type", subjects.get(position).getSubject_name());
                todayMap.put("sku", String.valueOf(UserSession.getInstance().getSkuName()));
                todayMap.put("total", UserSession.getInstance().getSkuName() + " + " + subjects.get(position).getSubject_name());
                MobclickAgent.onEvent(context, "tiku_subject", todayMap);
                // Dismiss runs first, so the listener sees the visibility change to hidden before
                // onSubjectSelected.
                dismiss();
                menuWindow.onSubjectSelected(subjects.get(position));
                NBSEventTraceEngine.onItemClickExit();
            }
        });

    }

    View.OnClickListener titleClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int i = v.getId();
            if (i == OnlineQbankResources.id.online_qbank_title_layout) {
                // Collapses from the full list height to 0 and dismisses only after the animation
                // ends.
                animateHeight(listHeight,0, true);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * Only this one-argument overload plays the opening animation and reports visibility; the
     * other show methods inherited from PopupWindow do neither.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        animateHeight(0,listHeight,false);
        menuWindow.onPopupVisibilityChanged(true);
    }

    @Override
    public void dismiss() {
        // Every dismissal notifies the listener, including the one at the end of the closing
        // animation and the one after a row click.
        super.dismiss();
        menuWindow.onPopupVisibilityChanged(false);
    }

    /**
     * Animates popLayout's height over 300 ms by writing each integer value into the same
     * LayoutParams and reapplying them, and dismisses at the end when dismissOnEnd is true.
     */
    private void animateHeight(int start, int end, final boolean dismissOnEnd){

        final ViewGroup.LayoutParams params = popLayout.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{start,end});
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int temp = (int) animation.getAnimatedValue();
                params.height = temp;
                popLayout.setLayoutParams(params);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(dismissOnEnd)dismiss();
            }
        });

        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    public interface SubjectSelectListener{
        public void onSubjectSelected(SkuSubject s);
        public void onPopupVisibilityChanged(boolean visible);
    }

    /**
     * Reads the enclosing window's subjects list directly, so each row position maps to the same
     * list index.
     */
    public class SubjectAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return subjects.size();
        }

        @Override
        public Object getItem(int position) {
            return subjects.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(OnlineQbankResources.LayoutResources.online_qbank_title_item,parent,false);
            TextView subjectName = (TextView) view.findViewById(OnlineQbankResources.id.title_subject_name);
            // Each row is a twelfth of the screen height minus 1 dp, matching the per-subject
            // share of listHeight, e.g. 160 px minus 1 dp on a 1920 px tall screen.
            int height = context.getResources().getDisplayMetrics().heightPixels / 12 - CommonUtils.dpToPx(context,1.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,height);

            subjectName.setGravity(Gravity.CENTER);
            subjectName.setLayoutParams(params);
            subjectName.setTextColor(context.getResources().getColor(
                    OnlineQbankResources.ColorResources.olqbank_menu_item_text));
            String s = subjects.get(position).getSubject_name();
            subjectName.setText(s);

            return view;
        }
    }

}
