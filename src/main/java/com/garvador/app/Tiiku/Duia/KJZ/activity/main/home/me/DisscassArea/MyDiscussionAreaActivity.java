/*
 * Hosts three pages in a ViewPager (my posts, my replies and stored posts), with three tab labels
 * and a sliding line beneath them. The intent extra "index" picks the opening page. A label tap or
 * a swipe selects a page, colours the chosen label person_mypost and the others grey, and moves
 * the line by zero-duration translate animations in steps of one third of the screen width. The
 * page-change listener shares beginPosition, endPosition, currentFragmentIndex and isEnd to follow
 * the finger while dragging and to snap the line when a drag settles.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.DisscassArea;

import android.graphics.Color;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.adapters.YchfFragmentPagerAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.bean.LogintoPersonBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 项目名称：全站我的讨论区域。包括我的帖子,我的回复,我的收藏
 */
@EActivity(R.layout.activity_mydiscassarea)
public class MyDiscussionAreaActivity extends FragmentActivity {
    @ViewById(R.id.tv_rl_mypost)
    TextView tv_rl_mypost;
    @ViewById(R.id.tv_myreply)
    TextView tv_myreply;
    @ViewById(R.id.tv_storedpost)
    TextView tv_storedpost;
    @ViewById(R.id.ll_line)
    LinearLayout ll_line;
    @ViewById(R.id.pager)
    ViewPager mViewPage;
    @ViewById(R.id.iv_return)
    RelativeLayout iv_return;
    /**
     * Page the line currently rests under; set in onPageSelected and used as the reference for
     * scroll offsets.
     */
    private int currentFragmentIndex = 0;
    private int currentindex;
    private ArrayList<Fragment> fragments;//Fragment的数组
    /**
     * Pixel offsets of the line: beginPosition is where the next animation starts, endPosition
     * where the last one ended.
     */
    private int beginPosition, endPosition;
    private int item_width;
    /**
     * Set once a drag starts settling, which stops onPageScrolled from moving the line until the
     * next drag.
     */
    private boolean isEnd;
    private int mScreenWidth;

    @Click({R.id.iv_return, R.id.rl_mypost, R.id.rl_myreply, R.id.rl_storedpost})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.rl_mypost:
                MypostSelected();
                break;
            case R.id.rl_myreply:
                MyReplySelected();
                break;
            case R.id.rl_storedpost:
                StoredPost();
                break;
        }

    }

    @AfterViews
    void initview() {
        InitViewPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the same intent extra, so currentindex mirrors the opening page rather than the
        // page now shown.
        currentindex = (int) getIntent().getIntExtra("index", -1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogintoPersonBean logintoperson = new LogintoPersonBean();

        // The posted bean always has islogin true; currentindex is copied only when the activity
        // was opened on the replies page, index 1.
        logintoperson.setIslogin(true);
        if (currentindex == 1) {
            logintoperson.setCurrentindex(currentindex);
        }
        EventBus.getDefault().post(logintoperson);
    }

    /**
     * 初始化ViewPage滑动
     */
    private void InitViewPage() {

        currentindex = (int) getIntent().getIntExtra("index", -1);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        // On a 1080-pixel-wide screen each label slot, and each step of the line, is 360 pixels.
        item_width = (int) ((mScreenWidth / 3.0));// 初始设置滚动条宽度为屏宽 1/3

        fragments = new ArrayList<>();
        fragments.add(DiscussPostFragment_.newInstance());
        fragments.add(DiscussReplyFragment_.newInstance());
        fragments.add(DiscussStordedPostFragment_.newInstance());
        YchfFragmentPagerAdapter mAdapter = new YchfFragmentPagerAdapter(
                getSupportFragmentManager(), fragments);
        mViewPage.setAdapter(mAdapter);
        mAdapter.setFragments(fragments);
        mViewPage.setOnPageChangeListener(new MyOnPageChangeListener());
        // A limit of 3 on each side keeps all three pages alive, so switching tabs does not
        // recreate a fragment.
        mViewPage.setOffscreenPageLimit(3);
        mViewPage.setCurrentItem(currentindex);

        // An index outside 0 to 2, such as the default -1, highlights no label.
        switch (currentindex) {
            case 0:
                tv_rl_mypost.setTextColor(getResources().getColor(R.color.person_mypost));
                break;

            case 1:
                tv_myreply.setTextColor(getResources().getColor(R.color.person_mypost));

                break;
            case 2:

                tv_storedpost.setTextColor(getResources().getColor(R.color.person_mypost));
                break;

        }
    }

    /**
     * 文本颜色改变
     */
    private void TextColorChangePost() {
        tv_rl_mypost.setTextColor(getResources().getColor(R.color.person_mypost));
        tv_myreply.setTextColor(Color.parseColor("#999999"));
        tv_storedpost.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * 文本颜色改变
     */
    private void TextColorChangeReply() {
        tv_myreply.setTextColor(getResources().getColor(R.color.person_mypost));
        tv_rl_mypost.setTextColor(Color.parseColor("#999999"));
        tv_storedpost.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * 文本颜色改变
     */
    private void TextColorChangeStoredPost() {
        tv_myreply.setTextColor(Color.parseColor("#999999"));
        tv_rl_mypost.setTextColor(Color.parseColor("#999999"));
        tv_storedpost.setTextColor(getResources().getColor(R.color.person_mypost));
    }

    public void MypostSelected() {

        mViewPage.setCurrentItem(0);
        TextColorChangePost();
    }

    public void MyReplySelected() {
        mViewPage.setCurrentItem(1);

        TextColorChangeReply();
    }

    public void StoredPost() {
        mViewPage.setCurrentItem(2);

        TextColorChangeStoredPost();
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            // Moves the line from where dragging last left it to the selected slot; with 360-pixel
            // slots, selecting page 2 puts it at 720.
            Animation animation = new TranslateAnimation(endPosition,
                    item_width * position, 0, 0);

            beginPosition = item_width * position;// 设置当前偏移量
            currentFragmentIndex = position;
            if (animation != null) {
                animation.setFillAfter(true);
                animation.setDuration(0);
                ll_line.startAnimation(animation);
            }
            // 颜色改变,起到提示作用
            if (position == 0) {
                TextColorChangePost();
            } else if (position == 1) {
                TextColorChangeReply();
            } else {
                // Position 2, and any other value, highlights the stored-posts label.
                TextColorChangeStoredPost();
            }
            NBSEventTraceEngine.onPageSelectedExit();

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            if (!isEnd) {
                // Dragging toward the next page: from page 0 with offset 0.5 the line goes to 0 +
                // 180 = 180 pixels.
                if (currentFragmentIndex == position) {// 往左滑
                    endPosition = item_width * currentFragmentIndex
                            + (int) (item_width * positionOffset);
                }
                // Dragging back from page 1 reports position 0; offset 0.75 gives 360 - (int)(360
                // * 0.25) = 270 pixels.
                if (currentFragmentIndex == position + 1) {// 往右滑
                    endPosition = item_width * currentFragmentIndex
                            - (int) (item_width * (1 - positionOffset));
                }
                Animation animation = new TranslateAnimation(beginPosition,
                        endPosition, 0, 0);
                animation.setFillAfter(true);
                animation.setDuration(0);
                ll_line.startAnimation(animation);
                // Each step starts where the previous one ended, so the line follows the finger
                // instead of jumping back to a slot.
                beginPosition = endPosition;// 更新偏移量
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {// 滚动状态
                isEnd = false;
            } else if (state == ViewPager.SCROLL_STATE_SETTLING) {// 结束状态
                isEnd = true;
                beginPosition = currentFragmentIndex * item_width;// 获取当前fragment的index
                // If the drag settles on the same page, the line is animated from its last dragged
                // offset back to that page's slot.
                if (mViewPage.getCurrentItem() == currentFragmentIndex) {// 没有切换页面,重新执行设定
                    ll_line.clearAnimation();
                    Animation animation = new TranslateAnimation(endPosition,
                            currentFragmentIndex * item_width, 0, 0);
                    animation.setFillAfter(true);
                    animation.setDuration(1);
                    ll_line.startAnimation(animation);
                    endPosition = currentFragmentIndex * item_width;// 设置偏移量
                }
            }

        }

    }

}
