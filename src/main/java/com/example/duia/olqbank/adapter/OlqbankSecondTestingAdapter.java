/*
 * Builds the pager pages for a list of second-level exam points. Each page shows the point's name,
 * up to three diamond images from its diamond count in SecondExampointDao, a button whose label
 * depends on past answers and diamonds, and up to five third-level point names. A tap on the
 * button reads the diamond count again: below three it opens OlqbankAnswerActivity; at three it
 * offers to move on or reset through CommonUtils. The context must be an
 * OlqbankSecondTestingActivity, since the adapter casts it to read the theme and the current pager
 * index. Each page's tag holds its position, and getItemPosition uses it so that only the current
 * page is rebuilt on a refresh.
 */
package com.example.duia.olqbank.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.res.AppResources;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.prefs.CommonUtils;
import com.example.duia.olqbank.prefs.ImageLoader;
import com.example.duia.olqbank.prefs.ThemeHelper;
import com.example.duia.olqbank.db.ExampointDao;
import com.example.duia.olqbank.db.SecondExampointDao;
import com.example.duia.olqbank.db.UserPaperAnswer_Dao;
import com.example.duia.olqbank.ui.OlqbankAnswerActivity;
import com.example.duia.olqbank.ui.OlqbankSecondTestingActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OlqbankSecondTestingAdapter extends PagerAdapter {

    public ArrayList<Exampoint> exampoints;//考点集合
    /**
     * Shared by all pages: each instantiateItem call overwrites this field, and the two below,
     * with the views of the page it is building.
     */
    private TextView olqbank_tv_secondtesting_name;//考点名称
    private LinearLayout olqbank_ll_testing_describe;//底部热点知识描述
    /**
     * Written on each page build and again in each button tap, so it holds the value from the
     * latest query for whichever position ran last.
     */
    private int diamondNum;//钻石数
    public Context mContext;

    public OlqbankSecondTestingAdapter(Context mContext, ArrayList<Exampoint> exampoints) {
        this.mContext = mContext;
        this.exampoints = exampoints;
    }

    @Override
    public int getCount() {
        return exampoints.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * Overwritten on every instantiateItem with the third-level points of the page being built.
     */
    private List<Exampoint> thirdlyExampoints;

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {


        final View view = View.inflate(mContext, AppResources.LayoutIds.item_olqbank_second_testing, null);

        // The position is read back in getItemPosition as an Integer to pick out the current page.
        view.setTag(position);//设置Tag

        olqbank_tv_secondtesting_name = (TextView) view.findViewById(AppResources.IdRes.olqbank_tv_secondtesting_name);
        SimpleDraweeView iv1 = (SimpleDraweeView) view.findViewById(AppResources.IdRes.olqbank_iv_diamond1);
        SimpleDraweeView iv2 = (SimpleDraweeView) view.findViewById(AppResources.IdRes.olqbank_iv_diamond2);
        SimpleDraweeView iv3 = (SimpleDraweeView) view.findViewById(AppResources.IdRes.olqbank_iv_diamond3);
        Button olqbank_btn_start_exercise = (Button) view.findViewById(AppResources.IdRes.olqbank_btn_start_exercise);
        olqbank_ll_testing_describe = (LinearLayout) view.findViewById(AppResources.IdRes.olqbank_ll_testing_describe);

        olqbank_tv_secondtesting_name.setText(exampoints.get(position).getName());//二级考点名字
        // Fetched once while the page is built; it drives the diamond images and the button label
        // below.
        diamondNum = new SecondExampointDao(mContext).getSecondExampointDiamondNumById(exampoints.get(position).getId());

        // The label is chosen in steps, and a later step wins. Example: one or more saved answers
        // and 2 diamonds give next_exercise, while 3 diamonds always end on testing_grasp.
        olqbank_btn_start_exercise.setText(AppResources.StringRes.start_exercise);

        List<UserPaperAnswer> userPaperAnswers = getUserPaperDao().getAnswerBySecondExampoint(exampoints.get(position).getId());//在数据库中查询做过的题
        if (userPaperAnswers != null && userPaperAnswers.size() > 0) {
            olqbank_btn_start_exercise.setText(AppResources.StringRes.next_exercise);
        }

        //判断钻石显示状态
        if (diamondNum >= 1) {
            // This cast throws ClassCastException if the adapter was built with any other context
            // type.
            if (new ThemeHelper((OlqbankSecondTestingActivity) mContext).getMode()==0) {
                iv1.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.olqbank_testing_diamond));
            } else {
                iv1.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.olqbank_testing_diamond_night));
            }
        }
        if (diamondNum >= 2) {
            if (new ThemeHelper((OlqbankSecondTestingActivity) mContext).getMode()==0){
                iv2.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.olqbank_testing_diamond));
            }else{
                iv2.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.olqbank_testing_diamond_night));
            }
        }
        if (diamondNum >= 3) {
            olqbank_btn_start_exercise.setText(AppResources.StringRes.testing_grasp);
            if (new ThemeHelper((OlqbankSecondTestingActivity) mContext).getMode()==0){
                iv3.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.olqbank_testing_diamond));
            }else{
                iv3.setImageURI(ImageLoader.resourceIdToUri(AppResources.DrawableIds.olqbank_testing_diamond_night));
            }
        }

        //给底部热点知识描述赋值并设置样式
        thirdlyExampoints = getExampointByParentid_sanji(position);//根据二级考点id查出三级考点集合
        // Shows at most the first five third-level points. Each one becomes a single-line TextView
        // cut off with an ellipsis at the end.
        for (int i = 0; i < thirdlyExampoints.size() && i < 5; i++) {
            TextView view1 = new TextView(mContext);
            String content = thirdlyExampoints.get(i).getName();//第三级考点name
            Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
            Matcher m = p.matcher(content); //从第一个汉字开始截取
            if (m.find())
                content = content.substring(m.start());
            view1.setText(content);
            view1.setTextSize(12);
            view1.setSingleLine(true);
            view1.setEllipsize(TextUtils.TruncateAt.END);
            Drawable drawable= null;
            if (new ThemeHelper((OlqbankSecondTestingActivity) mContext).getMode()==0){
                view1.setTextColor(mContext.getResources().getColor(AppResources.ColorRes.olqbank_text3_color));
                drawable = mContext.getResources().getDrawable(AppResources.DrawableIds.shape_olqbank_dot);//设置黄色小点
            }else{
                view1.setTextColor(mContext.getResources().getColor(AppResources.ColorRes.olqbank_text3_color_night));
                drawable = mContext.getResources().getDrawable(AppResources.DrawableIds.shape_olqbank_dot_night);//设置夜间模式黄色小点
            }
            // setCompoundDrawables uses the drawable's existing bounds, so without setting them to
            // the minimum size here the dot would have empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view1.setCompoundDrawables(drawable, null, null, null);
            // Both the 25 for the drawable padding and the 11 for the bottom margin are raw pixel
            // values, not dp.
            view1.setCompoundDrawablePadding(25);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 11);
            view1.setLayoutParams(layoutParams);
            olqbank_ll_testing_describe.addView(view1);
        }


        olqbank_btn_start_exercise.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);

                // The count is queried again at tap time, so the choice below reflects answers
                // made after the page was built.
                diamondNum = new SecondExampointDao(mContext).getSecondExampointDiamondNumById(exampoints.get(position).getId());//根据二级考点id获取钻石数
                // Only a count of exactly 3 opens the dialog; any other value goes straight to the
                // answer screen.
                if (diamondNum != 3) {
                    jump_OlqbankAnswerActivity(position);//跳转到testing界面
                } else {//如果diamondNum==3弹出dialog
                    AlertDialog.Builder builder;
                    if (new ThemeHelper((OlqbankSecondTestingActivity) mContext).getMode()==0) {
                        builder = new AlertDialog.Builder(mContext);
                    } else {
                        // A theme mode other than 0 gives the dialog the dark Holo theme.
                        builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_DARK);
                    }
                    builder.setMessage(AppResources.StringRes.dialog_message);
                    // The positive button moves on to the next test and the negative one resets
                    // this one. Both dismiss the dialog first.
                    builder.setPositiveButton(AppResources.StringRes.next_testing, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int arg1) {
                            VdsAgent.onClick(this, dialog, arg1);
                            dialog.dismiss();
                            next_Testing(position);
                        }
                    });

                    builder.setNegativeButton(AppResources.StringRes.anew_exercise, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int arg1) {
                            VdsAgent.onClick(this, dialog, arg1);
                            dialog.dismiss();
                            restartTesting(position);
                        }
                    });
                    // The builder here is always an AlertDialog.Builder, so the dialog is shown
                    // through VdsAgent.showAlertDialogBuilder.
                    if (!(builder instanceof AlertDialog.Builder)) {
                        builder.show();
                    } else {
                        VdsAgent.showAlertDialogBuilder((AlertDialog.Builder) builder);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Each new page starts scaled to 80% in both directions.
        view.setScaleX(0.80f);
        view.setScaleY(0.80f);

        // The page view itself is the key object returned, which is what isViewFromObject compares
        // against.
        container.addView(view);
        return view;
    }

    /**
     * 进入下一个测试
     */
    public void next_Testing(int position){
        // Passes the second-level point id at this position to CommonUtils.nextTesting.
        CommonUtils.nextTesting(exampoints.get(position).getId(), mContext);
    }

    /**
     * 重新开始测试
     */
    public void restartTesting(int position) {
        // Passes the same id to CommonUtils.resetTesting to start the test over.
        CommonUtils.resetTesting(exampoints.get(position).getId(), mContext);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for the page whose tag equals the activity's current index makes
        // notifyDataSetChanged destroy and rebuild only that page. All other pages report
        // POSITION_UNCHANGED and are kept.
        int currentPagerIdx = ((OlqbankSecondTestingActivity) mContext).getCurrentPagerIdx();
        View view = (View) object;
        if (currentPagerIdx == (Integer) view.getTag()) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    /**
     * 点击开始按钮，跳转testing
     *
     * @param position
     */
    public void jump_OlqbankAnswerActivity(int position) {
        Intent intent = new Intent(mContext, OlqbankAnswerActivity.class);
        // The answer screen receives the second-level point id and name, with title_type set to
        // "testing".
        intent.putExtra("second_exampoint_id", exampoints.get(position).getId());
        intent.putExtra("second_exampoint_name", exampoints.get(position).getName());
        intent.putExtra("title_type", "testing");
        mContext.startActivity(intent);
    }

    /**
     * 根据二级考点id查出三级考点集合
     */
    public List<Exampoint> getExampointByParentid_sanji(int position) {
        // Creates a new ExampointDao on each call and looks up the children of the point at this
        // position.
        return new ExampointDao(mContext).getExampointByParentid_sanji(exampoints.get(position).getId());
    }

    public UserPaperAnswer_Dao getUserPaperDao() {
        // A new DAO is created on every call rather than cached.
        return new UserPaperAnswer_Dao(mContext);
    }
}
