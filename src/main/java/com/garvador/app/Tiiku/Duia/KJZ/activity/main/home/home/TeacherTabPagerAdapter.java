/*
 * Supplies a ViewPager on the home screen with up to three pages inflated from one layout, each
 * holding a video card and a question-bank card. The three pages are built once in the constructor
 * and reused. initContent fills their texts, colours, icons and click listeners from the content
 * table picked by the current count, and it runs again on every notifyDataSetChanged, including
 * the one from changeCount. Whether a card shows a continue label depends on ConfigPrefs flags
 * whose keys are built from the ids returned by MainDataCache.loadSku. Card clicks call the
 * HomeView, which opens the video list or the question bank.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.home;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.evdanix.config.AppChannel;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.MainDataCache;
import utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherTabPagerAdapter extends PagerAdapter {

    private Context mContext;

    /**
     * Always holds exactly three pages; instantiateItem and destroyItem look pages up by position
     * here, so positions are valid only below 3.
     */
    private List<View> mViewList;

    /**
     * Page count reported to the pager, and also the selector in initContent: 2 picks content2, 1
     * picks content4, and any other value picks content1.
     */
    private int mCount;

    private HomeContract.HomeView mView;

    private ViewPager mViewPager;

    /**
     * Each row fills one page; the columns are, in order, video title, video subtitle, video
     * button text, question-bank title, question-bank subtitle and question-bank button text.
     */
    private String[][] content1={{"笔试视频课程","2017最新课程，讲义","开始学习","可视化智能题库","章节练习、真题模考","马上做题"},
            {"面试视频课程","2017一周过面试","开始学习","可视化智能题库","结构化面试真题","马上做题"},
            {"普通话视频课程","让舌头熟悉-普通话","开始学习","普通话测评开发中...","仿真国家普通话考试系统","努力中"}};

    /**
     * Takes the place of content1 from the constructor on when AppChannel.appType is 19.
     */
    private String[][] content3={{"行测视频课程","2017最新教学视频","开始学习","可视化智能题库","大数据分析最易出现考题汇总","马上做题"},
            {"申论视频课程","2017申论深度分析视频","开始学习","可视化智能题库","加分点深度分析","马上做题"},
            {"面试视频课程","2017精选面试视频","开始学习","可视化智能题库","面试细节精确分析","马上做题"}};

    /**
     * Two rows, used when the count is 2.
     */
    private String[][] content2={{"笔试视频课程","2017最新教学视频","开始学习","可视化智能题库","全国各省市历年真题","马上做题"},
            {"面试视频课程","2017招聘面试技巧视频","开始学习","可视化智能题库","题库开发整理中...","开始做题"}};

    /**
     * One row, used when the count is 1.
     */
    private String[][] content4={{"免费视频课程","2017最新课程，讲义","开始学习","可视化智能题库","章节练习、真题模考","马上做题"}};
    private int[][] icon={{R.drawable.teacher_video_icon,R.drawable.teacher_tiku_icon},{R.drawable.teacher_video_icon,R.drawable.teacher_tiku_icon}
            ,{R.drawable.teacher_video_icon,R.drawable.teacher_tiku_icon}};

    /**
     * Stores the arguments, then inflates the pages and fills them at once, because getView ends
     * by calling initContent.
     */
    public TeacherTabPagerAdapter(Context context, int count,HomeContract.HomeView view,ViewPager viewPager){
        this.mContext=context;
        this.mCount=count;
        this.mView=view;
        this.mViewPager=viewPager;
        mViewList=new ArrayList<>();
        // The swap has to happen before getView, whose initContent call reads content1.
        if(AppChannel.appType==19){
            content1=content3;
        }
        getView(count);
    }


    /**
     * Returning POSITION_NONE makes the pager treat every current page as gone after
     * notifyDataSetChanged, so it removes and re-adds them and shows what initContent just
     * rewrote.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    /**
     * instantiateItem returns the page View itself as the key, so an identity check is enough.
     */
    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v==o;
    }

    /**
     * Detaches the page from the pager but keeps it in mViewList, so the same View object can be
     * added again later.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(mViewList.get(position));
    }

    /**
     * Adds a prebuilt page instead of inflating a new one. A View can have only one parent, so
     * destroyItem must have removed a page before it is added here again.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView(mViewList.get(position));
        return mViewList.get(position);
    }

    /**
     * Example: changeCount(2) relabels pages 0 and 1 from content2 through notifyDataSetChanged,
     * and the pager then shows two pages.
     */
    public void changeCount(int count){
        mCount=count;
        notifyDataSetChanged();
    }



    /**
     * initContent runs before super so that texts and listeners are already updated when the pager
     * asks for its pages again.
     */
    @Override
    public void notifyDataSetChanged() {
        initContent();
        super.notifyDataSetChanged();
    }

    /**
     * Inflates all three pages whatever the count, with no parent, so the pager attaches them
     * later in instantiateItem.
     */
    private void getView(int count){
        View view1= LayoutInflater.from(mContext).inflate(R.layout.teacher_pager,null);
        View view2= LayoutInflater.from(mContext).inflate(R.layout.teacher_pager,null);
        View view3= LayoutInflater.from(mContext).inflate(R.layout.teacher_pager,null);
        mViewList.add(view1);
        mViewList.add(view2);
        mViewList.add(view3);
        initContent();
    }

    /**
     * Rewrites the first N pages, where N is the row count of the chosen table (2, 1 or 3), and
     * installs fresh click listeners on each; pages at or past N keep whatever they already held.
     */
    private void initContent(){
        if(mCount==2){
            for(int i=0;i<content2.length;i++){
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_titletv)).setText(content2[i][0]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_subtv)).setText(content2[i][1]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_gototv)).setText(content2[i][2]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_titletv)).setText(content2[i][3]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_subtv)).setText(content2[i][4]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setText(content2[i][5]);
                // In the two-row table the second page's question-bank button gets the learntools
                // colour and the first page's gets color40.
                if(i==1){
                    ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setTextColor(mContext.getResources().getColor(R.color.learntools));
                }else {
                    ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setTextColor(mContext.getResources().getColor(R.color.color40));
                }
                //判断是否开始学习
                try {
                    // The lookups sit in a try that swallows NullPointerException, so if loadSku
                    // returns null the labels taken from content2 stay as they are.
                    if(AppChannel.appType==8){
                        // With appType 8 both keys use getVirtualSkuId: for id 5 on page 0 they
                        // are QBank_5_0 and Video_Is_Show_5_1. The question-bank label changes
                        // only on page 0.
                        if (ConfigPrefs.getBoolean(mContext,"QBank_"+MainDataCache.loadSku(mContext).getVirtualSkuId()+"_"+i,false)&&i==0){
                            ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setText("继续做题");
                        }
                        if (ConfigPrefs.getBoolean(mContext,"Video_Is_Show_"+MainDataCache.loadSku(mContext).getVirtualSkuId()+"_"+(i+1),false)){
                            ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_gototv)).setText("继续学习");
                        }

                    }else{
                        // Other app types read the question-bank flag by virtual id but the video
                        // flag by getSkuId.
                        if (ConfigPrefs.getBoolean(mContext,"QBank_"+MainDataCache.loadSku(mContext).getVirtualSkuId()+"_"+i,false)&&i==0){
                            ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setText("继续做题");
                        }
                        // Logs the id and page number that the video key below uses.
                        android.util.Log.e("devuser",MainDataCache.loadSku(mContext).getSkuId()+"_"+(i+1));
                        if (ConfigPrefs.getBoolean(mContext,"Video_Is_Show_"+MainDataCache.loadSku(mContext).getSkuId()+"_"+(i+1),false)){
                            ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_gototv)).setText("继续学习");
                        }
                    }

                }catch (NullPointerException e){

                }

                // Listeners are set again on every initContent run, and each one replaces the
                // listener already on that view.
                mViewList.get(i).findViewById(R.id.teacher_tab_video_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // The tracing calls wrap the navigation: VdsAgent.onClick and
                        // onClickEventEnter run before it, and onClickEventExit runs after it.
                        VdsAgent.onClick(this, v);
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        mView.gotoVideoList();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                mViewList.get(i).findViewById(R.id.teacher_tab_qbank_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        mView.gotoTeacherQBank();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        }else if(mCount==1){
            // content4 has one row, so only page 0 is rewritten; with i always 0, the i == 2
            // checks below take their else branch and the i != 2 checks hold.
            for(int i=0;i<content4.length;i++){
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_titletv)).setText(content4[i][0]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_subtv)).setText(content4[i][1]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_gototv)).setText(content4[i][2]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_titletv)).setText(content4[i][3]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_subtv)).setText(content4[i][4]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setText(content4[i][5]);
                // For a third page the question-bank icon is replaced only for appType 8 or 19;
                // other types keep the icon from the layout.
                if(i==2){
                    if(AppChannel.appType==8){
                        ((ImageView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_iv)).setImageResource(R.drawable.teacher_putonghua_icon);
                    }else if(AppChannel.appType==19){
                        ((ImageView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_iv)).setImageResource(R.drawable.teacher_tiku_icon);
                    }
                    ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setTextColor(mContext.getResources().getColor(R.color.learntools));
                }else {
                    ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setTextColor(mContext.getResources().getColor(R.color.color40));
                }
                // Unlike the two-page branch, a null loadSku result is checked here and skips the
                // continue labels.
                if(MainDataCache.loadSku(mContext)!=null){
                    if (AppChannel.appType==8){
                        // The continue label for practice is allowed on every page except page 2.
                        if (ConfigPrefs.getBoolean(mContext,"QBank_"+MainDataCache.loadSku(mContext).getVirtualSkuId()+"_"+i,false)&&i!=2){
                            ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setText("继续做题");
                        }
                        if (ConfigPrefs.getBoolean(mContext,"Video_Is_Show_"+MainDataCache.loadSku(mContext).getVirtualSkuId()+"_"+(i+1),false)){
                            ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_gototv)).setText("继续学习");
                        }
                    }else{
                        // Same key scheme as the two-page branch: virtual id for the question
                        // bank, getSkuId for the video.
                        if (ConfigPrefs.getBoolean(mContext,"QBank_"+MainDataCache.loadSku(mContext).getVirtualSkuId()+"_"+i,false)&&i!=2){
                            ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setText("继续做题");
                        }
                        if (ConfigPrefs.getBoolean(mContext,"Video_Is_Show_"+MainDataCache.loadSku(mContext).getSkuId()+"_"+(i+1),false)){
                            ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_gototv)).setText("继续学习");
                        }
                    }
                }




            mViewList.get(i).findViewById(R.id.teacher_tab_video_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        mView.gotoVideoList();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Stores the page index on the card so the click handler can read which page was
                // clicked.
                mViewList.get(i).findViewById(R.id.teacher_tab_qbank_rl).setTag(i);
                mViewList.get(i).findViewById(R.id.teacher_tab_qbank_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // On page 2 with appType 19 a toast is shown instead of navigating; every
                        // other click calls gotoTeacherQBank.
                        if ((int)v.getTag()==2&& AppChannel.appType==19){
                            ToastUtils.showToast(mContext,"亲，面试题库正在整理中，等待爆发大招吧！",Toast.LENGTH_SHORT);
                        }else {
                            mView.gotoTeacherQBank();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        }else {
            // Default branch for any count other than 1 or 2, including 0 and 3. It writes all
            // three rows of content1, or of content3 when the constructor swapped it in,
            // regardless of the exact count.
            for(int i=0;i<content1.length;i++){
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_titletv)).setText(content1[i][0]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_subtv)).setText(content1[i][1]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_gototv)).setText(content1[i][2]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_titletv)).setText(content1[i][3]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_subtv)).setText(content1[i][4]);
                ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setText(content1[i][5]);
                // Page 2's question-bank button gets the learntools colour and, for appType 8 or
                // 19, its own icon; pages 0 and 1 get color40.
                if(i==2){
                    if(AppChannel.appType==8){
                        ((ImageView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_iv)).setImageResource(R.drawable.teacher_putonghua_icon);
                    }else if(AppChannel.appType==19){
                        ((ImageView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_iv)).setImageResource(R.drawable.teacher_tiku_icon);

                    }
                    ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setTextColor(mContext.getResources().getColor(R.color.learntools));
                }else {
                    ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setTextColor(mContext.getResources().getColor(R.color.color40));
                }
                // Skips the continue labels when loadSku returns null, so the defaults from
                // content1 stay.
                if(MainDataCache.loadSku(mContext)!=null){
                    if (AppChannel.appType==8){
                        // Example with virtual id 7 on page 1: the keys read are QBank_7_1 and
                        // Video_Is_Show_7_2, and page 2 never gets the continue label for
                        // practice.
                        if (ConfigPrefs.getBoolean(mContext,"QBank_"+MainDataCache.loadSku(mContext).getVirtualSkuId()+"_"+i,false)&&i!=2){
                            ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setText("继续做题");
                        }
                        if (ConfigPrefs.getBoolean(mContext,"Video_Is_Show_"+MainDataCache.loadSku(mContext).getVirtualSkuId()+"_"+(i+1),false)){
                            ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_gototv)).setText("继续学习");
                        }
                    }else{
                        // Other app types build the video key from getSkuId instead of the virtual
                        // id.
                        if (ConfigPrefs.getBoolean(mContext,"QBank_"+MainDataCache.loadSku(mContext).getVirtualSkuId()+"_"+i,false)&&i!=2){
                            ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_qbank_gototv)).setText("继续做题");
                        }
                        if (ConfigPrefs.getBoolean(mContext,"Video_Is_Show_"+MainDataCache.loadSku(mContext).getSkuId()+"_"+(i+1),false)){
                            ((TextView) mViewList.get(i).findViewById(R.id.teacher_tab_item_goto_video_gototv)).setText("继续学习");
                        }
                    }
                }

                mViewList.get(i).findViewById(R.id.teacher_tab_video_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        mView.gotoVideoList();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // The tag lets the handler below tell page 2 apart from the others.
                mViewList.get(i).findViewById(R.id.teacher_tab_qbank_rl).setTag(i);
                mViewList.get(i).findViewById(R.id.teacher_tab_qbank_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // For appType 19 the third page's question-bank card shows a toast instead
                        // of calling gotoTeacherQBank; for every other page or app type the click
                        // navigates.
                        if ((int)v.getTag()==2&& AppChannel.appType==19){
                            ToastUtils.showToast(mContext,"亲，面试题库正在整理中，等待爆发大招吧！",Toast.LENGTH_SHORT);
                        }else {
                            mView.gotoTeacherQBank();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        }



    }
}
