/*
 * Fills the "me" tab from the signed-in user and a StatsPresenter. FillViews creates the presenter
 * for the current subject, sets the name and head, and asks for the week and the stats; it asks
 * for the finished count and the reply dot only when signed in. The presenter answers through the
 * StatsView setters at the end. onHiddenChanged repeats FillViews whenever the tab is shown again
 * after the first fill. ViewClick routes taps by view id, and the study and learn rows call into
 * the sibling home fragment.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdanix.config.AppChannel;
import com.evdanix.ssx.lib_common.ssx.FeedbackHelper;
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.inspiration.InspirationMyLikeActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.login.LoginActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.MessageListActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.WXActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.home.HomeFragment_;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.DisscassArea.MyDiscussionAreaActivity_;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.presenter.StatsPresenter;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.view.StatsView;
import com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter.AboutActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter.ProductActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter.SettingActivity;
import com.garvador.app.Tiiku.Duia.KJZ.bean.User;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.NavigationUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.garvador.app.Tiiku.Duia.KJZ.view.HomeScrollView;
import com.garvador.app.Tiiku.Duia.KJZ.view.WrapContentViewPager;

import org.androidannotations.annotations.EFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The older app's "me" tab: the user's head, the study numbers and the week's study days (through
 * StatsPresenter), the rows to the user's posts, replies, collections, settings and the other
 * pages. The views are bound by the generated MeFragment_.
 */
@EFragment(R.layout.fragment_me)
public class MeFragment extends Fragment implements StatsView {

    HomeScrollView mMeScrollView;
    CircleImageView person_img;
    RelativeLayout rltv;
    TextView mTvName;
    TextView mTvDesc;
    ImageView mImageRight;
    LinearLayout going;
    TextView learned_classes_num;
    TextView right_subject_num;
    TextView knowledge_num;
    TextView tv_monday;
    TextView tv_tuesday;
    TextView tv_wendsday;
    TextView tv_thirdsday;
    TextView tv_firyday;
    TextView tv_saturday;
    TextView tv_sunday;
    RelativeLayout rl_me_kjb_1;
    TextView tv_mypost;
    TextView tv_myreply;
    TextView tv_storedpost;
    LinearLayout up_alllook;
    RelativeLayout rl_lookall;
    ImageView reply_reddot;
    LinearLayout ll_learn_accounting;
    LinearLayout ll_learn;
    RelativeLayout rl_study1;
    RelativeLayout rl_study2;
    RelativeLayout rl_study3;
    RelativeLayout rl_study4;
    RelativeLayout rl_like;
    LinearLayout ll_task;
    RelativeLayout rl_learn1;
    RelativeLayout rl_learn2;
    RelativeLayout rl_learn3;
    RelativeLayout rl_learn4;
    RelativeLayout rl_learn5;
    RelativeLayout rl_learn6;
    RelativeLayout rl_weixin;
    WrapContentViewPager mViewPage;
    LinearLayout ll_line;
    RelativeLayout rl_orderlist;

    /**
     * Null until FillViews first runs; onHiddenChanged treats a non-null value as "already filled
     * once".
     */
    private StatsPresenter mStatsPresenter;

    void FillViews() {
        // A new presenter on every fill picks up the current "ssx_sku" subject, which defaults to
        // 1.
        mStatsPresenter = new StatsPresenter(this, getActivity(), ConfigPrefs.getInt(getActivity(), "ssx_sku", 1));
        fillUser();
        mStatsPresenter.loadWeekLearns();
        mStatsPresenter.loadStats();
        if (UserSessionUtils.isLoggedIn()) {
            mStatsPresenter.loadFinished(userParams());
            mStatsPresenter.loadReddot(userParams());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a tab keeps the fragment alive, so its data is reloaded here each
        // time it is shown; before the first FillViews nothing happens.
        if (!hidden && mStatsPresenter != null) {
            FillViews();
        }
    }

    /**
     * Builds a fresh map on each call with the user id, app type and subject id, so each request
     * uses the current subject.
     */
    private Map<String, String> userParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserSessionUtils.getUserId());
        params.put("appType", String.valueOf(AppChannel.appType));
        params.put("skuId", String.valueOf(ConfigPrefs.getInt(getActivity(), "ssx_sku", 1)));
        return params;
    }

    private void fillUser() {
        // Signed out, the default label and head are set and the reply dot is hidden; signed in
        // without a picture url, the head keeps what it showed before.
        User user = UserSessionUtils.isLoggedIn() ? UserSessionUtils.getSavedUser() : null;
        if (user != null) {
            mTvName.setText(user.getUsername());
            if (user.getPicUrl() != null) {
                person_img.setImageURI(Uri.parse(user.getPicUrl()));
            }
        } else {
            mTvName.setText(R.string.kjz_me_login);
            person_img.setImageResource(R.drawable.kjz_me_head);
            reply_reddot.setVisibility(View.GONE);
        }
    }

    void ViewClick(View view) {
        int id = view.getId();
        // These rows open sign-in only when signed out; for a signed-in user they do nothing.
        if (id == R.id.rl_log || id == R.id.person_img || id == R.id.to_log) {
            if (!UserSessionUtils.isLoggedIn()) {
                NavigationUtils.startActivity(getActivity(), LoginActivity.class);
            }
        } else if (id == R.id.tv_mypost) {
            openDiscussion(0);
        } else if (id == R.id.rl_myreply) {
            // The reply dot is hidden on tap, before openDiscussion checks sign-in.
            reply_reddot.setVisibility(View.GONE);
            openDiscussion(1);
        } else if (id == R.id.tv_storedpost) {
            openDiscussion(2);
        } else if (id == R.id.rl_lookall) {
            // Each tap flips the expanded section between shown and gone.
            up_alllook.setVisibility(up_alllook.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.rl_setting) {
            NavigationUtils.startActivity(getActivity(), SettingActivity.class);
        } else if (id == R.id.rl_notify) {
            NavigationUtils.startActivity(getActivity(), MessageListActivity.class);
        } else if (id == R.id.rl_weixin) {
            NavigationUtils.startActivity(getActivity(), WXActivity.class);
        } else if (id == R.id.rl_orderlist) {
            NavigationUtils.startActivity(getActivity(), ProductActivity.class);
        } else if (id == R.id.rl_good_price) {
            // The store page opens only if some app can resolve the market intent, so a device
            // without one does not throw ActivityNotFoundException.
            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName()));
            market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (market.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(market);
            }
        } else if (id == R.id.rl_feedback || id == R.id.rl_nps) {
            FeedbackHelper.getInstance().openFeedback(getActivity(), false);
        } else if (id == R.id.rl_about) {
            NavigationUtils.startActivity(getActivity(), AboutActivity.class);
        } else if (id == R.id.rl_like) {
            NavigationUtils.startActivity(getActivity(), InspirationMyLikeActivity.class);
        } else if (id == R.id.rl_offline) {
            // The offline row goes to the same video list as rl_study1 and rl_learn1.
            home().gotoVideoList();
        }
    }

    /**
     * Signed out, the user is sent to sign-in instead. Otherwise the discussion area opens on the
     * given index, which the callers set to 0 for posts, 1 for replies and 2 for collections.
     */
    private void openDiscussion(int index) {
        if (!UserSessionUtils.isLoggedIn()) {
            NavigationUtils.startActivity(getActivity(), LoginActivity.class);
            return;
        }
        Intent intent = new Intent(getActivity(), MyDiscussionAreaActivity_.class);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    /** The study rows open the home tab's study entries. */
    private HomeFragment_ home() {
        // Relies on the parent's child fragment manager holding the home fragment under the "home"
        // tag, as MainFragment.initView adds it.
        return (HomeFragment_) getParentFragment().getChildFragmentManager().findFragmentByTag("home");
    }

    /**
     * The study rows and learn rows reuse the same home entry points; for example, rl_study2 and
     * rl_learn2 both call gotoTeacherQBank.
     */
    void rl_study1() {
        home().gotoVideoList();
    }

    void rl_study2() {
        home().gotoTeacherQBank();
    }

    void rl_study3() {
        home().gotoLiving();
    }

    void rl_study4() {
        home().gotoKJB();
    }

    void rl_learn1() {
        home().gotoVideoList();
    }

    void rl_learn2() {
        home().gotoTeacherQBank();
    }

    void rl_learn3() {
        home().gotoLiving();
    }

    void rl_learn4() {
        home().gotoKJB();
    }

    void rl_learn5() {
        home().gotoWebTeacher();
    }

    void rl_learn6() {
        home().gotoExamTime();
    }

    @Override
    public void setRightNums(int rightNums) {
        // The presenter's counts are written as plain numbers, so 12 shows "12".
        right_subject_num.setText(String.valueOf(rightNums));
    }

    @Override
    public void setLearnedKnowledge(int num) {
        knowledge_num.setText(String.valueOf(num));
    }

    @Override
    public void setFinishedNum(int num) {
        learned_classes_num.setText(String.valueOf(num));
    }

    @Override
    public void FillWeekLearns(boolean[] status) {
        TextView[] days = {tv_monday, tv_tuesday, tv_wendsday, tv_thirdsday, tv_firyday, tv_saturday, tv_sunday};
        // Monday comes first. The loop stops at the shorter array and does nothing for a null
        // status, so five flags mark Monday through Friday and leave the weekend as it was.
        for (int i = 0; i < days.length && status != null && i < status.length; i++) {
            days[i].setSelected(status[i]);
        }
    }

    @Override
    public void showReddot(int num) {
        // Only a positive count shows the dot; zero or a negative value hides it.
        reply_reddot.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
}
