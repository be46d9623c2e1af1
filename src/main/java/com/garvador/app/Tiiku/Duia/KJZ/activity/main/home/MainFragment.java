/*
 * Connects the main page's title bar, tab bar and child-fragment container to a MainContract
 * presenter. Taps call the presenter, which answers through the MainView methods here; those
 * methods mark the tab icons and switch which child is visible. initView adds the home, live and
 * me children once under fixed tags and finds them again by tag after recreation. Enqueued
 * Retrofit calls fill the reply dot, the pushed message and, when no subject is cached, the
 * subject list. msg and isMsgShow carry the pushed message between getMsg, its click handlers and
 * checkMsgState.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evdanix.config.AppChannel;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.evdanix.zhibo.zhibo.ZhiboFragment_;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.AdMsgActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.home.HomeFragment;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.home.HomeFragment_;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.DisscassArea.MyDiscussionAreaActivity_;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.MeFragment_;
import com.garvador.app.Tiiku.Duia.KJZ.bean.BigMainBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.MsgBean;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.MainDataCache;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils2;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.garvador.app.Tiiku.Duia.KJZ.view.SlidingRelativeLayout;

import org.androidannotations.annotations.EFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The older app's main page: the title bar (menu, subject title, replies), the three tabs (home,
 * live, me) over main_fl, the pushed message and the chat-material popup. The views are bound by
 * the generated MainFragment_.
 */
@EFragment(R.layout.fragment_main)
public class MainFragment extends Fragment implements MainContract.MainView {

    /**
     * The click methods further down share these views' names. Callbacks for enqueued requests
     * check reddot, message_layout or rl_nodata for null before use, because the response may run
     * when the views are not bound.
     */
    ImageView reddot;
    RelativeLayout rl_menu;
    RelativeLayout rl_msg;
    TextView tv_title;
    RelativeLayout rl_home;
    RelativeLayout rl_living;
    RelativeLayout rl_me;
    ImageView iv_home;
    TextView tv_home;
    ImageView iv_living;
    TextView tv_living;
    ImageView iv_me;
    TextView tv_me;
    ImageView iv_msg;
    RelativeLayout message_layout;
    SimpleDraweeView message_img;
    LinearLayout message_anim;
    SimpleDraweeView sdv_close_msg;
    SlidingRelativeLayout rl_main;
    RelativeLayout rl_nodata;
    FrameLayout main_fl;
    RelativeLayout rl_xnziliaobg;
    RelativeLayout rl_xnziliao;
    SimpleDraweeView sdv_xnziliao_close;

    /** Whether the pushed message is showing over the page. */
    public boolean isMsgShow = false;

    /**
     * Stays null until setPresenter runs; initView and changeSku skip their presenter calls while
     * it is null.
     */
    private MainContract.MainPresenter mPresenter;
    private HomeFragment_ homeFragment;
    private ZhiboFragment_ zhiboFragment;
    private MeFragment_ meFragment;
    /**
     * The last message body from getMsg, or null when the response had no body; message_img reads
     * its url and image from here.
     */
    private MsgBean msg;

    public static MainFragment_ newInstance() {
        return new MainFragment_();
    }

    @Override
    public void setPresenter(MainContract.MainPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * On a first run none of the tags is found, so all three children are created and added. After
     * recreation the child fragment manager has restored them and the lookups return them, so
     * nothing is added twice. Only homeFragment is tested, so the three are expected to exist or
     * be missing together.
     */
    void initView() {
        homeFragment = (HomeFragment_) getChildFragmentManager().findFragmentByTag("home");
        zhiboFragment = (ZhiboFragment_) getChildFragmentManager().findFragmentByTag("zhibo");
        meFragment = (MeFragment_) getChildFragmentManager().findFragmentByTag("me");
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance(false);
            zhiboFragment = new ZhiboFragment_();
            meFragment = new MeFragment_();
            // A single transaction adds all three to main_fl and hides live and me, so home is the
            // one visible when it commits.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.main_fl, homeFragment, "home")
                    .add(R.id.main_fl, zhiboFragment, "zhibo")
                    .add(R.id.main_fl, meFragment, "me")
                    .hide(zhiboFragment).hide(meFragment)
                    .commit();
        }
        if (mPresenter != null) {
            mPresenter.selectHome();
            mPresenter.refresh();
        }
    }

    /**
     * Shows the given child and hides every other non-null one in one transaction. It returns
     * early if the tab is null or this fragment is not attached, since getChildFragmentManager
     * needs an attached fragment. commitAllowingStateLoss lets a switch requested after the state
     * was saved go through instead of throwing.
     */
    private void showTab(Fragment tab) {
        if (tab == null || !isAdded()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The match is by identity, so tab must be one of these three fields for anything to be
        // shown.
        for (Fragment f : new Fragment[]{homeFragment, zhiboFragment, meFragment}) {
            if (f == tab) {
                transaction.show(f);
            } else if (f != null) {
                transaction.hide(f);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setHomeSelected() {
        // Only this tab is marked here; unmarking the others is left to their UnSelected methods,
        // which hide nothing because showTab has already hidden the other children.
        iv_home.setSelected(true);
        tv_home.setSelected(true);
        showTab(homeFragment);
    }

    @Override
    public void setHomeUnSelected() {
        iv_home.setSelected(false);
        tv_home.setSelected(false);
    }

    @Override
    public void setZhiboSelected() {
        iv_living.setSelected(true);
        tv_living.setSelected(true);
        showTab(zhiboFragment);
    }

    @Override
    public void setZhiboUnSelected() {
        iv_living.setSelected(false);
        tv_living.setSelected(false);
    }

    @Override
    public void setMeSelected() {
        iv_me.setSelected(true);
        tv_me.setSelected(true);
        showTab(meFragment);
    }

    @Override
    public void setMeUnSelected() {
        iv_me.setSelected(false);
        tv_me.setSelected(false);
    }

    /** Marks the live tab while a class is live. */
    public void setliving(boolean living) {
        if (iv_living != null) {
            // Uses the activated state, kept apart from the selected state the tab methods set, so
            // live and selected can hold at once; the call is skipped before binding.
            iv_living.setActivated(living);
        }
    }

    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /** After the subject changed in the side menu: the home tab and the page reload for it. */
    public void changeSku() {
        if (homeFragment != null) {
            homeFragment.changeSku();
        }
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    @Override
    public void checkIsHaveReply() {
        // Signed out there is nothing to count: the dot is hidden and no request is sent.
        if (!UserSessionUtils.isLoggedIn()) {
            reddot.setVisibility(View.GONE);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserSessionUtils.getUserId());
        params.put("appType", String.valueOf(AppChannel.appType));
        RxRetrofitClients.getApiService().getReplyMeCount(params).enqueue(new Callback<BaseModle<Integer>>() {
            @Override
            public void onResponse(Call<BaseModle<Integer>> call, Response<BaseModle<Integer>> response) {
                if (reddot == null) {
                    return;
                }
                // A missing body or resInfo gives null, which hides the dot just as zero does; a
                // count of 3 shows it. A failed request leaves the dot as it was.
                Integer count = response.body() == null ? null : response.body().getResInfo();
                reddot.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<BaseModle<Integer>> call, Throwable t) {
            }
        });
    }

    @Override
    public void getMsg() {
        // The subject id comes from the "ssx_sku" preference and falls back to 1 when unset.
        RxRetrofitClients.getApiService().getMessage(ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), AppChannel.appType)
                .enqueue(new Callback<BaseModle<MsgBean>>() {
                    @Override
                    public void onResponse(Call<BaseModle<MsgBean>> call, Response<BaseModle<MsgBean>> response) {
                        // msg is replaced even when nothing will show, so a later image tap sees
                        // the latest response. The layout appears only with a non-blank image, and
                        // isMsgShow is set so that checkMsgState can bring it back.
                        msg = response.body() == null ? null : response.body().getResInfo();
                        if (message_layout == null || msg == null || !StringUtils2.isNotBlank(msg.getImage())) {
                            return;
                        }
                        message_img.setImageURI(Uri.parse(msg.getImage()));
                        message_layout.setVisibility(View.VISIBLE);
                        isMsgShow = true;
                    }

                    @Override
                    public void onFailure(Call<BaseModle<MsgBean>> call, Throwable t) {
                    }
                });
    }

    @Override
    public void checkMsgState() {
        // isMsgShow is true only between a shown message and a close.
        message_layout.setVisibility(isMsgShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggle() {
        // The menu toggles only when the host is HomeActivity and its slidingMenuLeft exists;
        // otherwise the call does nothing.
        if (getActivity() instanceof HomeActivity && ((HomeActivity) getActivity()).slidingMenuLeft != null) {
            ((HomeActivity) getActivity()).slidingMenuLeft.toggle();
        }
    }

    @Override
    public void showXnZiliao() {
        rl_xnziliaobg.setVisibility(View.VISIBLE);
    }

    /** Without a subject the page asks for the subject list and keeps the first one. */
    @Override
    public void getsku() {
        // A cached subject means the page already has one, so the no-data view is hidden and no
        // request goes out.
        if (MainDataCache.loadSku(getActivity()) != null) {
            rl_nodata.setVisibility(View.GONE);
            return;
        }
        RxRetrofitClients.getApiService().getMainPage(AppChannel.appType).enqueue(new Callback<BaseModle<List<BigMainBean>>>() {
            @Override
            public void onResponse(Call<BaseModle<List<BigMainBean>>> call, Response<BaseModle<List<BigMainBean>>> response) {
                // Saving to the cache needs a context, so a response that arrives after the
                // fragment has left its activity is dropped.
                if (getActivity() == null) {
                    return;
                }
                List<BigMainBean> skus = response.body() == null ? null : response.body().getResInfo();
                if (skus == null || skus.isEmpty()) {
                    rl_nodata.setVisibility(View.VISIBLE);
                    return;
                }
                // The whole list is cached and its first entry becomes the current subject;
                // initTitle then reads that entry back for the title.
                MainDataCache.saveMainList(getActivity(), skus);
                MainDataCache.saveSku(skus.get(0), getActivity());
                rl_nodata.setVisibility(View.GONE);
                initTitle();
            }

            @Override
            public void onFailure(Call<BaseModle<List<BigMainBean>>> call, Throwable t) {
                if (rl_nodata != null) {
                    rl_nodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initTitle() {
        BigMainBean sku = MainDataCache.loadSku(getActivity());
        // The title comes from the cached subject's name, else from the "ssx_skuName" preference,
        // else it is an empty string.
        setTitle(sku != null ? sku.getSkuName() : ConfigPrefs.getString(getActivity(), "ssx_skuName", ""));
    }

    void rl_menu() {
        mPresenter.toggle2(false);
    }

    void tv_title() {
        mPresenter.toggle2(false);
    }

    /** The replies to the user: the discussion area opened on its replies page. */
    void rl_msg() {
        // The dot is hidden on tap because the replies are being opened; index 1 is also the value
        // MeFragment's reply row passes.
        reddot.setVisibility(View.GONE);
        Intent intent = new Intent(getActivity(), MyDiscussionAreaActivity_.class);
        intent.putExtra("index", 1);
        startActivity(intent);
    }

    void rl_home() {
        mPresenter.selectHome();
    }

    void rl_living() {
        mPresenter.selectZhibo();
    }

    void rl_me() {
        mPresenter.selectMe();
    }

    void message_img() {
        // The message page opens only when the message has a url; the message closes either way.
        if (msg != null && StringUtils2.isNotBlank(msg.getUrl())) {
            Intent intent = new Intent(getActivity(), AdMsgActivity.class);
            intent.putExtra("url", msg.getUrl());
            intent.putExtra("imgurl", msg.getImage());
            startActivity(intent);
        }
        sdv_close_msg();
    }

    void message_layout() {
        sdv_close_msg();
    }

    void sdv_close_msg() {
        // Clearing isMsgShow keeps checkMsgState from showing the message again.
        isMsgShow = false;
        message_layout.setVisibility(View.GONE);
    }

    void rl_nodata() {
        mPresenter.refresh();
    }

    void rl_xnziliaobg() {
        rl_xnziliaobg.setVisibility(View.GONE);
    }

    void sdv_xnziliao_close() {
        rl_xnziliaobg.setVisibility(View.GONE);
    }

    /** The chat popup's offer: the consultation chat opens. */
    void rl_xnziliao() {
        // The popup is hidden first; setActivityType and openXnChat run before startChat opens the
        // chat.
        rl_xnziliaobg.setVisibility(View.GONE);
        XnChatLauncher.setActivityType(0);
        UserSessionUtils.openXnChat(0, "报班咨询");
        XnChatLauncher.startChat(getActivity());
    }
}
