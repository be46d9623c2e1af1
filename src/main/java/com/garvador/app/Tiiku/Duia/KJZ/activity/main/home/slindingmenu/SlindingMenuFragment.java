/*
 * Drives the home screen's left sliding menu. initView shows or hides menu entries by
 * AppChannel.appType and loads the cached sku lists into list and mMainBean. A menu click logs an
 * analytics event and goes to the presenter, which calls back one of the goto* view methods. A sku
 * switch, from tv_sku1..3 or a recycler row, writes the chosen sku into ConfigPrefs and
 * MainDataCache and recomputes the "isvip" flag from the cached "vipsku" ids. It then
 * re-initialises the session libraries, closes the menu, updates the HomeActivity_ title and
 * content, and rewrites the push tags in setJushTag. The sku click handlers read mACache, which is
 * only assigned once initView, getSku or initsl has run.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.slindingmenu;

import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.utils.VideoUtils;
import com.evdanix.config.AppChannel;
import com.evdanix.ssxqbank.session.BankSync;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.TeacherSelectSkuActivity_;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.WXActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.HomeActivity_;
import com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter.AboutActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter.DuiaActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter.ProductActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter.SettingActivity;
import com.garvador.app.Tiiku.Duia.KJZ.adapters.SlidingSkuAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.adapters.SkuSlidingMenuAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike;
import com.evdanix.video.cache.ACache;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseRecyclerAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.bean.BigMainBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.MainBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.MainDataCache;
import com.garvador.app.Tiiku.Duia.KJZ.util.NavigationUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.evdanix.ssx.lib_common.ssx.FeedbackHelper;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@Instrumented
@NBSInstrumented
@EFragment(R.layout.fragment_slindingmenu)
public class SlindingMenuFragment extends Fragment implements SlindingMenuContract.SlindingMenuView, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Set through setPresenter, or created on demand in initView and onResume; every click handler
     * dereferences it without a null check.
     */
    SlindingMenuContract.SlindingMenuPresenter mPresenter;
    @ViewById
    View line_slidingmenu;
    /**
     * MainBean entries parsed from the "main" entry of the default ACache; tv_sku1, tv_sku2 and
     * tv_sku3 read indexes 0, 1 and 2. It stays null until initView takes a channel other than 8,
     * or initsl runs.
     */
    private List<MainBean> list = null;
    /**
     * Sorted BigMainBean list from getSku; onItemClick indexes it with the adapter position, so
     * its order has to match the list the presenter passes to refreshSku.
     */
    private List<BigMainBean> mMainBean = null;

    public static SlindingMenuFragment_ newInstance() {
        return new SlindingMenuFragment_();
    }

    @ViewById(R.id.slindingmenu_sv)
    ScrollView mSlindingMenuSV;
    @ViewById(R.id.recycler_slindingmenu) RecyclerView mSkuSelectRecyclerView;

    @ViewById
    TextView tv_slindingmenu_kjb;
    @ViewById
    TextView tv_slindingmenu_duia;
    @ViewById
    TextView tv_slindingmenu_cache;
    @ViewById
    TextView tv_slindingmenu_more;
    @ViewById
    TextView tv_slindingmenu_wx;
    @ViewById
    TextView tv_slindingmenu_setting;
    @ViewById
    TextView tv_slindingmenu_res;
    @ViewById
    RelativeLayout rl_sku;
    @ViewById
    TextView tv_sku1;
    @ViewById
    TextView tv_sku2;
    @ViewById
    TextView tv_sku3;
    @ViewById
    TextView tv_slindingmenu_zan;
    @ViewById(R.id.tv_select)
    TextView tv_select;
    @ViewById
    TextView tv_slindingmenu_about;
    /**
     * The default ACache for the activity, assigned in initView, getSku and initsl; every
     * sku-switch handler reads "vipsku" from it.
     */
    private ACache mACache;
    @ViewById(R.id.ll_gwy_selectsku)
    LinearLayout ll_gwy_selectsku;

    @ViewById(R.id.tv_gwy_skuname)
    TextView tv_gwy_skuname;

    /**
     * Built lazily by refreshSku for every channel except 2; it stays null on channel 2.
     */
    private SlidingSkuAdapter mSkuRecyclerAdapter;
    /**
     * Built lazily by refreshSku only when appType is 2, and stays null otherwise.
     */
    private SkuSlidingMenuAdapter mAccountingRecyclerAdapter;
    /**
     * Runs once the generated subclass has injected the views. The whole setup, including
     * presenter creation and listener registration, is skipped when MainDataCache holds no saved
     * sku.
     */
    @AfterViews
    public void initView() {
        // Channel 29 hides tv_slindingmenu_wx together with the shared divider line_slidingmenu.
        if (AppChannel.appType == 29) {
            tv_slindingmenu_wx.setVisibility(View.GONE);
            line_slidingmenu.setVisibility(View.GONE);
        }
        if (MainDataCache.loadSku(getActivity()) != null) {
            // Both branches fill mMainBean through getSku, which reads "main" from the cache under
            // files/MyACache; only the second branch also parses the same key from the default
            // cache into list for the tv_sku handlers.
            if (AppChannel.appType == 8) {
                mMainBean = getSku();
            } else {
                mMainBean = getSku();
                mACache = ACache.get(getActivity());
                String main = mACache.getAsString("main");
                Type gsonType = new TypeToken<List<MainBean>>() {
                }.getType();
                Gson gson = new Gson();
                list = (List<MainBean>) NBSGsonInstrumentation.fromJson(gson, main, gsonType);
            }

            // When the online parameter "xiaomi" is exactly "true", the more-functions entry, the
            // divider and tv_slindingmenu_duia are hidden; an empty or missing value leaves them
            // visible.
            String xiaomi = ParamManager.getInstance().getParam(getActivity(), "xiaomi");
            if (!TextUtils.isEmpty(xiaomi)) {
                if (xiaomi.equals("true")) {
                    tv_slindingmenu_more.setVisibility(View.GONE);
                    line_slidingmenu.setVisibility(View.GONE);
                    tv_slindingmenu_duia.setVisibility(View.GONE);
                }
            }

            // Channels not listed here keep the layout as inflated.
            switch (AppChannel.appType) {
                case 2:
                case 3:
                case 12:
                case 15:
                case 20:
                    rl_sku.setVisibility(View.VISIBLE);
                    tv_slindingmenu_kjb.setVisibility(View.GONE);
                    tv_slindingmenu_duia.setVisibility(View.GONE);
                    tv_slindingmenu_about.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    int dp2px = AppUtils.dp2px(getActivity(), 30);
                    params.setMargins(0, dp2px, 0, 0);
                    // refreshSku2 has to call back refreshSku with non-null data before it
                    // returns, because the adapter that refreshSku creates is dereferenced a few
                    // lines below.
                    if (mPresenter == null) {
                        mPresenter = new SlindingMenuPresenterImpl(this);
                    }
                    mPresenter.refreshSku2();
                    // Channel 2 shows the recycler through SkuSlidingMenuAdapter and hides the
                    // selection header, cache, setting and feedback entries; the other channels in
                    // this group register on SlidingSkuAdapter.
                    if (AppChannel.appType == 2) {
                        tv_select.setVisibility(View.GONE);
                        tv_slindingmenu_cache.setVisibility(View.GONE);
                        tv_slindingmenu_setting.setVisibility(View.GONE);
                        tv_slindingmenu_res.setVisibility(View.GONE);
                        mAccountingRecyclerAdapter.setOnItemClickListener(this);
                    } else {
                        mSkuRecyclerAdapter.setOnItemClickListener(this);
                    }
                    break;
                case 8:
                    rl_sku.setVisibility(View.VISIBLE);
                    tv_slindingmenu_kjb.setVisibility(View.GONE);
                    tv_slindingmenu_duia.setVisibility(View.GONE);
                    tv_slindingmenu_about.setVisibility(View.GONE);
                    tv_slindingmenu_res.setVisibility(View.GONE);
                    tv_slindingmenu_setting.setVisibility(View.GONE);
                    tv_slindingmenu_cache.setVisibility(View.GONE);
                    if (mPresenter == null) {
                        mPresenter = new SlindingMenuPresenterImpl(this);
                    }
                    mPresenter.refreshSku2();
                    // Channel 8 registers on mSkuRecyclerAdapter, which refreshSku builds for
                    // every channel other than 2.
                    mSkuRecyclerAdapter.setOnItemClickListener(this);
                    break;
                // Channel 16 keeps the default layout apart from hiding tv_slindingmenu_kjb.
                case 16:
                    tv_slindingmenu_kjb.setVisibility(View.GONE);
                    break;
                case 19:
                    // Channel 19 shows the city selector, labelled with the stored
                    // "gwy_local_cityname" or empty text when none is stored.
                    ll_gwy_selectsku.setVisibility(View.VISIBLE);
                    String cityName = ConfigPrefs.getString(getActivity(), "gwy_local_cityname", "");
                    tv_gwy_skuname.setText(cityName);
                    break;
            }
        }

    }

    /**
     * Pairs onPageStart with onPageEnd in onPause so the analytics page time covers the visible
     * period. It also ensures a presenter exists even when initView skipped its setup.
     */
    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        MobclickAgent.onPageStart("侧滑");

        if (mPresenter == null) {
            mPresenter = new SlindingMenuPresenterImpl(this);
        }
        // For channel 19 the label is reread on each resume, so a city picked in the selection
        // screen shows up on return.
        if (AppChannel.appType == 19) {
            String cityName = ConfigPrefs.getString(getActivity(), "gwy_local_cityname", "");
            tv_gwy_skuname.setText(cityName);
            // "gwyisSelec" is a one-shot flag: it is cleared before the toast, so a pick is
            // announced only once. A name containing "国考" gets the national wording; any other
            // name is appended to the local wording.
            if (ConfigPrefs.getBoolean(getActivity(), "gwyisSelec", false)) {
                ConfigPrefs.setBoolean(getActivity(), "gwyisSelec", false);
                if (cityName.contains("国考")) {
                    Toast toast = Toast.makeText(getActivity(), "已切换至：国家公务员", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                } else {
                    Toast toast = Toast.makeText(getActivity(), "已切换至：地方公务员·" + cityName, Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }

            }
        }
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        MobclickAgent.onPageEnd("侧滑");
    }

    /**
     * Each menu click handler logs an analytics event with its own id and label, then hands
     * control to the presenter, which calls back the matching goto* method.
     */
    @Click
    void tv_slindingmenu_cache() {
        MobclickAgent.onEvent(getActivity(), "offline_cache", "首页-侧栏-离线缓存");
        mPresenter.onCacheClicked();
    }

    @Click
    void tv_slindingmenu_setting() {
        MobclickAgent.onEvent(getActivity(), "set_up", "首页-侧栏-设置");
        mPresenter.onSettingClicked();
    }

    @Click
    void tv_slindingmenu_kjb() {
        mPresenter.onKjbClicked();
    }

    @Click
    void tv_slindingmenu_duia() {
        MobclickAgent.onEvent(getActivity(), "direct_seeding", "首页-侧栏-直播班级");
        mPresenter.onDuiaClicked();
    }

    @Click
    void tv_slindingmenu_about() {
        MobclickAgent.onEvent(getActivity(), "about", "首页-侧栏-关于");
        mPresenter.onAboutClicked();
    }

    @Click
    void tv_slindingmenu_res() {
        MobclickAgent.onEvent(getActivity(), "feedback", "首页-侧栏-反馈");
        mPresenter.onUmengResClicked();
    }

    @Click
    void tv_slindingmenu_more() {
        MobclickAgent.onEvent(getActivity(), "more_function", "首页-侧栏-更多功能");
        mPresenter.onMoreClicked();
    }

    @Click
    void tv_slindingmenu_wx() {
        MobclickAgent.onEvent(getActivity(), "weixin", "首页-侧栏-关注微信");
        mPresenter.onWxClicked();
    }

    @Click
    void tv_slindingmenu_zan() {
        MobclickAgent.onEvent(getActivity(), "praise", "首页-侧栏-好评");
        mPresenter.onMarketClicked();
    }

    @Click
    void ll_gwy_selectsku() {
        MobclickAgent.onEvent(getActivity(), "apply", "首页-侧栏-更换报考类型");
        mPresenter.onGwySelectSkuClicked();

    }

    /**
     * Declared so the generated code attaches a listener to rl_sku; the body does nothing.
     */
    @Click
    void rl_sku() {

    }

    /**
     * Selects the first sku tab: it marks tv_sku1 as active and stores list[0] as the current sku.
     * It recomputes the VIP flag, re-initialises the session libraries and, only when the selected
     * position changes, updates the title and the main content.
     */
    @Click
    void tv_sku1() {
        List<Integer> vip = new ArrayList<Integer>();
        String mainbean = mACache.getAsString("vipsku");
        Type gsonType = new TypeToken<List<Integer>>() {
        }.getType();
        Gson gson = new Gson();
        vip = (List<Integer>) NBSGsonInstrumentation.fromJson(gson, mainbean, gsonType);
        // colour34 marks the active tab and colour33 the two inactive ones; tv_sku2 and tv_sku3
        // use the same scheme.
        tv_sku1.setBackgroundColor(getResources().getColor(R.color.colour34));
        tv_sku2.setBackgroundColor(getResources().getColor(R.color.colour33));
        tv_sku3.setBackgroundColor(getResources().getColor(R.color.colour33));
        // Each of the five fields goes into its own "ssx_" key, which later code such as gotoCache
        // reads back.
        if (list != null && list.size() > 0) {
            ConfigPrefs.setInt(getActivity(), "ssx_sku",
                    list.get(0).getSkuId());
            ConfigPrefs.setString(getActivity(), "ssx_skuName",
                    list.get(0).getSkuName());
            ConfigPrefs.setString(getActivity(), "ssx_xiaoneng", list.get(0)
                    .getXiaoneng());
            ConfigPrefs
                    .setInt(getActivity(), "ssx_groupId", list.get(0).getGroupId());
            ConfigPrefs.setInt(getActivity(), "ssx_topic", list.get(0).getTopic());
        }
        if (mMainBean != null && mMainBean.size() > 0) {
            MainDataCache.saveSku(mMainBean.get(0), getActivity());
        }



        boolean vippp = false;
        // The loop has no break, so any match sets the flag. Example: "vipsku" holds [5, 9], and
        // ssx_sku was just set to 9, so isvip becomes true; a logged-out user always gets false.
        if (vip != null && UserSessionUtils.isLoggedIn() && list != null) {
            for (Integer sku : vip) {
                if (sku.intValue() == ConfigPrefs.getInt(getActivity(), "ssx_sku", list.get(0).getSkuId())) {
                    vippp = true;
                }
            }
        }
        // Written before setJushTag, which reads "isvip" and "ssx_sku" back from prefs to choose
        // the push tags.
        ConfigPrefs.setBoolean(getActivity(), "isvip", vippp);
        UserSessionUtils.initKjbLib(getActivity());
        UserSessionUtils.initLive();
        // Integer.valueOf needs getUserId to return a decimal string, and throws
        // NumberFormatException otherwise.
        BankSync.saveUser(Integer.valueOf(UserSessionUtils.getUserId()),
                String.valueOf(vippp));
        BankSync.setSkuInfo(
                ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), "", 0);
        ((HomeActivity_) getActivity()).slidingMenuLeft.showContent();
        // Title and content change only when the previous position differs. Example: position 2 is
        // stored and tv_sku1 is tapped, so the title becomes list[0]'s name and changeSku runs;
        // tapping tv_sku1 again only rewrites prefs, the session state and the tags.
        if (ConfigPrefs.getInt(getActivity(), "ssx_position", 1) != 1) {
            ConfigPrefs.setInt(getActivity(), "ssx_position",
                    1);


            // Channels 12 and 20 show the bare sku name; all others put a fixed prefix before it.
            if(AppChannel.appType==12 || AppChannel.appType==20) {
                ((HomeActivity_) getActivity()).getMainfr().setTitle(
                        list.get(0).getSkuName());
            }else {
                ((HomeActivity_) getActivity()).getMainfr().setTitle(
                        "对啊·" + list.get(0).getSkuName());
            }
            ((HomeActivity_) getActivity()).getMainfr().changeSku();
        }
        ConfigPrefs.setInt(getActivity(), "ssx_position",
                1);
        setJushTag();
    }

    /**
     * Same sequence as tv_sku1, but for list index 1, mMainBean index 1 and stored position 2; the
     * list guards require at least two entries.
     */
    @Click
    void tv_sku2() {
        List<Integer> vip = new ArrayList<Integer>();
        String mainbean = mACache.getAsString("vipsku");
        Type gsonType = new TypeToken<List<Integer>>() {
        }.getType();
        Gson gson = new Gson();
        vip = (List<Integer>) NBSGsonInstrumentation.fromJson(gson, mainbean, gsonType);
        tv_sku2.setBackgroundColor(getResources()
                .getColor(R.color.colour34));
        tv_sku1.setBackgroundColor(getResources().getColor(R.color.colour33));
        tv_sku3.setBackgroundColor(getResources().getColor(R.color.colour33));
        if (list != null && list.size() > 1) {
            ConfigPrefs.setInt(getActivity(), "ssx_sku",
                    list.get(1).getSkuId());
            ConfigPrefs.setString(getActivity(), "ssx_skuName",
                    list.get(1).getSkuName());
            ConfigPrefs.setString(getActivity(), "ssx_xiaoneng", list.get(1)
                    .getXiaoneng());
            ConfigPrefs
                    .setInt(getActivity(), "ssx_groupId", list.get(1).getGroupId());
            ConfigPrefs.setInt(getActivity(), "ssx_topic", list.get(1).getTopic());
        }
        if (mMainBean != null && mMainBean.size() > 1) {
            MainDataCache.saveSku(mMainBean.get(1), getActivity());
        }



        boolean vippp = false;
        if (vip != null && UserSessionUtils.isLoggedIn() && list != null) {
            for (Integer sku : vip) {
                if (sku.intValue() == ConfigPrefs.getInt(getActivity(), "ssx_sku", list.get(1).getSkuId())) {
                    vippp = true;
                }
            }
        }
        ConfigPrefs.setBoolean(getActivity(), "isvip", vippp);
        UserSessionUtils.initKjbLib(getActivity());
        UserSessionUtils.initLive();
        BankSync.saveUser(Integer.valueOf(UserSessionUtils.getUserId()),
                String.valueOf(vippp));
        BankSync.setSkuInfo(
                ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), "", 0);
        ((HomeActivity_) getActivity()).slidingMenuLeft.showContent();
        // The stored position for this tab is 2, so reselecting the second tab skips the title
        // update and changeSku.
        if (ConfigPrefs.getInt(getActivity(), "ssx_position", 1) != 2) {
            ConfigPrefs.setInt(getActivity(), "ssx_position",
                    2);

            if(AppChannel.appType==12 || AppChannel.appType==20) {
                ((HomeActivity_) getActivity()).getMainfr().setTitle(
                        list.get(1).getSkuName());
            }else {
                ((HomeActivity_) getActivity()).getMainfr().setTitle(
                        "对啊·" + list.get(1).getSkuName());
            }
            ((HomeActivity_) getActivity()).getMainfr().changeSku();
        }
        ConfigPrefs.setInt(getActivity(), "ssx_position",
                2);
        setJushTag();
    }

    /**
     * Same sequence as tv_sku1, but for list index 2, mMainBean index 2 and stored position 3; the
     * guards require at least three entries.
     */
    @Click
    void tv_sku3() {
        List<Integer> vip = new ArrayList<Integer>();
        String mainbean = mACache.getAsString("vipsku");
        Type gsonType = new TypeToken<List<Integer>>() {
        }.getType();
        Gson gson = new Gson();
        vip = (List<Integer>) NBSGsonInstrumentation.fromJson(gson, mainbean, gsonType);
        tv_sku3.setBackgroundColor(getResources()
                .getColor(R.color.colour34));
        tv_sku1.setBackgroundColor(getResources().getColor(R.color.colour33));
        tv_sku2.setBackgroundColor(getResources().getColor(R.color.colour33));
        if (list != null && list.size() > 2) {
            ConfigPrefs.setInt(getActivity(), "ssx_sku",
                    list.get(2).getSkuId());
            ConfigPrefs.setString(getActivity(), "ssx_skuName",
                    list.get(2).getSkuName());
            ConfigPrefs.setString(getActivity(), "ssx_xiaoneng", list.get(2)
                    .getXiaoneng());
            ConfigPrefs
                    .setInt(getActivity(), "ssx_groupId", list.get(2).getGroupId());
            ConfigPrefs.setInt(getActivity(), "ssx_topic", list.get(2).getTopic());
        }
        if (mMainBean != null && mMainBean.size() > 2) {
            MainDataCache.saveSku(mMainBean.get(2), getActivity());
        }

        boolean vippp = false;
        if (vip != null && UserSessionUtils.isLoggedIn() && list != null) {
            for (Integer sku : vip) {
                if (sku.intValue() == ConfigPrefs.getInt(getActivity(), "ssx_sku", list.get(2).getSkuId())) {
                    vippp = true;
                }
            }
        }
        ConfigPrefs.setBoolean(getActivity(), "isvip", vippp);
        UserSessionUtils.initKjbLib(getActivity());
        UserSessionUtils.initLive();
        BankSync.saveUser(Integer.valueOf(UserSessionUtils.getUserId()),
                String.valueOf(vippp));
        BankSync.setSkuInfo(
                ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), "", 0);
        ((HomeActivity_) getActivity()).slidingMenuLeft.showContent();
        // The stored position for this tab is 3; changeSku runs only when switching from another
        // tab.
        if (ConfigPrefs.getInt(getActivity(), "ssx_position", 1) != 3) {
            ConfigPrefs.setInt(getActivity(), "ssx_position",
                    3);

            if(AppChannel.appType==12 || AppChannel.appType==20) {
                ((HomeActivity_) getActivity()).getMainfr().setTitle(
                        list.get(2).getSkuName());
            }else {
                ((HomeActivity_) getActivity()).getMainfr().setTitle(
                        "对啊·" + list.get(2).getSkuName());
            }
            ((HomeActivity_) getActivity()).getMainfr().changeSku();
        }
        ConfigPrefs.setInt(getActivity(), "ssx_position",
                3);
        setJushTag();
    }

    @Override
    public void setPresenter(SlindingMenuContract.SlindingMenuPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Closes the menu, then opens the video library's offline-cache screen configured from the
     * current login state and the stored sku prefs.
     */
    @Override
    public void gotoCache() {
        ((HomeActivity_) getActivity()).slidingMenuLeft.showContent();
        // Logged-out users are passed as user id -1.
        int userid = UserSessionUtils.isLoggedIn() ? Integer
                .valueOf(UserSessionUtils.getUserId()) : -1;
        UserVideoInfo videoInfo = new UserVideoInfo();
        videoInfo.setUserId(userid);
        // The broadcast action is the app's package name plus ".video", so it differs for each
        // package the code is built into.
        videoInfo.setBroadCastAction(getActivity().getPackageName() + ".video");
        videoInfo.setVipUser(ConfigPrefs
                .getBoolean(getActivity(), "isvip", false));
        videoInfo.setLoginOfDownload(true);
        videoInfo.setIsAllowDownload(true);
        videoInfo.setShowChapterName(true);

        // Set to true for VIP users or when "ssx_topic" is 0 or unset. Example: a non-VIP user
        // with ssx_topic 3 gets false.
        if (videoInfo.isVipUser() || ConfigPrefs.getInt(getActivity(), "ssx_topic", 0) == 0) {
            videoInfo.setDeleteBaoban(true);
        } else {
            videoInfo.setDeleteBaoban(false);
        }
        videoInfo.setDeleteShare(false);
        videoInfo.setSkuId(ConfigPrefs.getInt(getActivity(), "ssx_sku", 1));
        videoInfo.setDeleteXiaoNeng(false);
        VideoUtils.getInstance().openCacheActivity(getActivity(), videoInfo);
    }

    /**
     * Each goto* method first closes the sliding menu through the host HomeActivity_, so the
     * fragment has to be attached to that activity type or the cast throws.
     */
    @Override
    public void gotoSetting() {
        ((HomeActivity_) getActivity()).slidingMenuLeft.showContent();
        NavigationUtils.startActivity(getActivity(), SettingActivity.class);
    }

    /**
     * Opens the store page of a fixed package through the market: scheme. When no app handles the
     * URI, startActivity throws ActivityNotFoundException, which is caught and only printed.
     */
    @Override
    public void gotoKJB() {
        ((HomeActivity_) getActivity()).slidingMenuLeft.showContent();
        Intent intent = null;
        Uri uri = null;
        try {
            uri = Uri.parse("market://details?id="
                    + "com.evdanix.duiba");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void gotoDuia() {
        ((HomeActivity_) getActivity()).slidingMenuLeft.showContent();
        NavigationUtils.startActivity(getActivity(), DuiaActivity.class);
    }

    @Override
    public void gotoAbout() {
        ((HomeActivity_) getActivity()).slidingMenuLeft.showContent();
        NavigationUtils.startActivity(getActivity(), AboutActivity.class);
    }

    /**
     * Opens the feedback screen only when AppUtils reports a network connection; otherwise it
     * shows the res_net toast instead.
     */
    @Override
    public void gotoUmengRes() {
        ((HomeActivity_) getActivity()).slidingMenuLeft.showContent();
        boolean networkAvailable = AppUtils
                .isNetworkAvailable(getActivity());
        if (networkAvailable) {
            FeedbackHelper.getInstance().openFeedback(getActivity(), true);
        } else {
            Toast toast = Toast.makeText(getActivity(), R.string.res_net, Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        }
    }

    /**
     * Same market: lookup as gotoKJB, but for the app's own package name, so the user can rate
     * this app.
     */
    @Override
    public void gotoMarket() {
        ((HomeActivity_) getActivity()).slidingMenuLeft.showContent();
        Intent intent = null;
        Uri uri = null;
        try {
            uri = Uri.parse("market://details?id="
                    + getActivity().getPackageName());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void gotoMore() {
        ((HomeActivity_) getActivity()).slidingMenuLeft.showContent();
        NavigationUtils.startActivity(getActivity(), ProductActivity.class);
    }

    @Override
    public void gotoWx() {
        ((HomeActivity_) getActivity()).slidingMenuLeft.showContent();
        NavigationUtils.startActivity(getActivity(), WXActivity.class);
    }

    /**
     * Opens the sku-selection screen for channel 19; the pick comes back through
     * "gwy_local_cityname" and "gwyisSelec", which onResume reads.
     */
    @Override
    public void gotoGwySelectSku() {
        ((HomeActivity_) getActivity()).slidingMenuLeft.showContent();
        NavigationUtils.startActivity(getActivity(), TeacherSelectSkuActivity_.class);
    }


    /**
     * 刷新侧栏中的报考类型列表
     * @param mainBeen
     */
    @Override
    public void refreshSku(List<BigMainBean> mainBeen) {
        // A null list is ignored. The adapter and its vertical LinearLayoutManager are created on
        // the first call only; later calls just replace the adapter's items.
        if (mainBeen != null) {
            // The adapter type must agree with onItemClick and initView, which pick their adapter
            // by the same appType 2 test.
            if (AppChannel.appType == 2) {
                if (mAccountingRecyclerAdapter == null) {
                    mAccountingRecyclerAdapter = new SkuSlidingMenuAdapter(getActivity());
                    mSkuSelectRecyclerView.setLayoutManager(
                            new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    mSkuSelectRecyclerView.setAdapter(mAccountingRecyclerAdapter);
                }
                mAccountingRecyclerAdapter.replaceItems(mainBeen);
            } else {
                if (mSkuRecyclerAdapter == null) {
                    mSkuRecyclerAdapter = new SlidingSkuAdapter(getActivity());
                    mSkuSelectRecyclerView.setLayoutManager(
                            new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    mSkuSelectRecyclerView.setAdapter(mSkuRecyclerAdapter);
                }
                mSkuRecyclerAdapter.replaceItems(mainBeen);
            }
        }
    }


    /**
     * Returns the sku list parsed from the "main" entry of the cache under files/MyACache, sorted
     * by the comparator below. It also assigns mACache, so the sku click handlers have a cache to
     * read. If parsing yields null, null is returned and nothing is sorted.
     */
    @Override
    public List<BigMainBean> getSku() {
        mACache = ACache.get(getActivity());
        File filesDir = new File(getActivity().getFilesDir(), "MyACache");
        // The size limit is 1000 * 1000 * 50 = 50,000,000 bytes, and the entry count is capped at
        // Integer.MAX_VALUE.
        ACache aCache = ACache.get(filesDir, 1000 * 1000 * 50, Integer.MAX_VALUE);
        String main = aCache.getAsString("main");
        Type gsonType = new TypeToken<List<BigMainBean>>() {
        }.getType();
        Gson gson = new Gson();
        List<BigMainBean> mainBeen = (List<BigMainBean>) NBSGsonInstrumentation.fromJson(gson, main, gsonType);
        //先按老师编号升序排列，老师编号相同时再按科目顺序升序排列
        if (mainBeen != null && mainBeen.size() > 0) {
            // Example: (teacher 2, order 1), (1, 3), (1, 2) sort to (1, 2), (1, 3), (2, 1).
            // Collections.sort is stable, so entries equal in both keys keep their cached order.
            Collections.sort(mainBeen, new Comparator<BigMainBean>() {
                @Override
                public int compare(BigMainBean o1, BigMainBean o2) {
                    return compareByCategoryAndOrder(o1, o2);
                }

                /**
                 * 按老师编号升序，老师编号相同时按科目顺序升序
                 */
                public int compareByCategoryAndOrder(BigMainBean bigMain1, BigMainBean bigMain2) {
                    if (bigMain1.getCategoryTeacher() > bigMain2.getCategoryTeacher()) {
                        return 1;
                    } else if (bigMain1.getCategoryTeacher() < bigMain2.getCategoryTeacher()) {
                        return -1;
                    } else {
                        if (bigMain1.getSubjectOrder() > bigMain2.getSubjectOrder()) {
                            return 1;
                        } else if (bigMain1.getSubjectOrder() < bigMain2.getSubjectOrder()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                }
            });
        }
        return mainBeen;
    }

    /**
     * Rebuilds the JPush tag set from the stored "isvip" flag and "ssx_sku" id. It uses the
     * application context, so it does not depend on the fragment being attached. Callers run it
     * after writing those prefs.
     */
    public void setJushTag() {
        Set<String> tagSet = new HashSet<String>();

        // "SYSMSG" is added in every case, whatever the VIP state or sku.
        tagSet.add("SYSMSG");
        if ("release".equals("test")) {
            tagSet.add("dev");
            tagSet.add("SYSMSG_dev");
        }

        boolean isvip = ConfigPrefs.getBoolean(SSXApplicationLike.ssxApplication, "isvip", false);
        int skuid = ConfigPrefs.getInt(SSXApplicationLike.ssxApplication, "ssx_sku", 1);

        // Example for sku 4: a VIP user gets SYSMSG, SYSMSG_VIP_4, SYSMSG_VIP and OPEN_LIVE_4.
        if (isvip) {//vip
            tagSet.add("SYSMSG_VIP_"+skuid);
            tagSet.add("SYSMSG_VIP");
            if ("release".equals("test")) {
                tagSet.add("SYSMSG_VIP_"+skuid+"_dev");
                tagSet.add("SYSMSG_VIP_dev");
                tagSet.add("OPEN_LIVE_"+skuid+"_dev");
            }else {
                tagSet.add("OPEN_LIVE_"+skuid);
            }

        } else {
            // Example for sku 4: a non-VIP user gets SYSMSG, SYSMSG_VIP0_4, SYSMSG_VIP0 and
            // OPEN_LIVE_4.
            tagSet.add("SYSMSG_VIP0_"+skuid);
            tagSet.add("SYSMSG_VIP0");
            if ("release".equals("test")) {
                tagSet.add("SYSMSG_VIP0_"+skuid+"_dev");
                tagSet.add("SYSMSG_VIP0_dev");
                tagSet.add("OPEN_LIVE_"+skuid+"_dev");
            }else {
                tagSet.add("OPEN_LIVE_"+skuid);
            }
        }

        // The callback ignores the result code and the tags that are returned.
        JPushInterface.setTags(SSXApplicationLike.ssxApplication, tagSet, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
    }

    /**
     * Handles a row tap in either sku adapter. It stores mMainBean[position] as the current sku in
     * MainDataCache and ConfigPrefs and recomputes "isvip". It then updates the title and session
     * libraries, bumps a per-sku counter, rewrites the push tags, reloads the main content and
     * announces the switch in a toast.
     */
    @Override
    public void onItemClick(View view, int position) {
        List<Integer> vip = new ArrayList<Integer>();
        String mainbean = mACache.getAsString("vipsku");
        Type gsonType = new TypeToken<List<Integer>>() {
        }.getType();
        Gson gson = new Gson();
        vip = (List<Integer>) NBSGsonInstrumentation.fromJson(gson, mainbean, gsonType);
        // Saved first, because the later loadSku calls for the title and the counter key must
        // return the sku chosen here.
        MainDataCache.saveSku(mMainBean.get(position), getActivity());

        if (mMainBean != null && mMainBean.size() > 0) {
            ConfigPrefs.setInt(getActivity(), "ssx_sku",
                    mMainBean.get(position).getSkuId());
            ConfigPrefs.setString(getActivity(), "ssx_skuName",
                    mMainBean.get(position).getSkuName());
            ConfigPrefs.setString(getActivity(), "ssx_xiaoneng", mMainBean.get(position)
                    .getXiaoneng());
            ConfigPrefs
                    .setInt(getActivity(), "ssx_groupId", mMainBean.get(position).getGroupId());
            ConfigPrefs.setInt(getActivity(), "ssx_topic", mMainBean.get(position).getTopic());
        }

        boolean vippp = false;
        // Same any-match test as the tab handlers: the flag is true when a logged-in user's cached
        // "vipsku" ids contain the newly stored ssx_sku.
        if (vip != null && UserSessionUtils.isLoggedIn() && mMainBean != null) {
            for (Integer sku : vip) {
                if (sku.intValue() == ConfigPrefs.getInt(getActivity(), "ssx_sku", mMainBean.get(position).getSkuId())) {
                    vippp = true;
                }
            }
        }
        String skuName = MainDataCache.loadSku(getActivity()).getSkuName();
        // Channels 3 and 15 replace the saved name with a fixed title: row 0 gets the first title
        // and any other row the second.
        if (AppChannel.appType == 3) {
            if (position == 0) {
                skuName = "对啊·初级职称";
            } else {
                skuName = "对啊·中级职称";
            }
        } else if (AppChannel.appType == 15) {
            if (position == 0) {
                skuName = "对啊·一建";
            } else {
                skuName = "对啊·二建";
            }
        }


        ((HomeActivity_) getActivity()).getMainfr().setTitle(skuName);
        // Stored before setJushTag below, which reads it back to choose the VIP or non-VIP tags.
        ConfigPrefs.setBoolean(getActivity(), "isvip", vippp);
        UserSessionUtils.initKjbLib(getActivity());
        UserSessionUtils.initLive();
        BankSync.saveUser(Integer.valueOf(UserSessionUtils.getUserId()),
                String.valueOf(vippp));
        BankSync.setSkuInfo(
                ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), "", 0);
        ((HomeActivity_) getActivity()).slidingMenuLeft.showContent();

        // Stored one-based, so row 0 is position 1, matching the numbering used by tv_sku1..3.
        ConfigPrefs.setInt(getActivity(), "ssx_position",
                position + 1);

        // Counts selections for each sku under "xn_" plus the sku id. Example: sku 7 with a stored
        // count of 2 becomes 3; an unseen sku starts from 0 and becomes 1.
        int xn_count = ConfigPrefs.getInt(getActivity(), "xn_" + MainDataCache.loadSku(getActivity()).getSkuId(), 0);
        ConfigPrefs.setInt(getActivity(), "xn_" + MainDataCache.loadSku(getActivity()).getSkuId(), xn_count + 1);
        setJushTag();
        ((HomeActivity_) getActivity()).getMainfr().changeSku();

        // Refreshes whichever adapter refreshSku built for this channel, so the rows can redraw
        // against the newly saved sku.
        if(AppChannel.appType==2){
            mAccountingRecyclerAdapter.notifyDataSetChanged();
        }else{
            mSkuRecyclerAdapter.notifyDataSetChanged();
        }

        // The toast uses the same name just set as the title, including the channel 3 and 15
        // replacements.
        Toast toast = Toast.makeText(getActivity(), "已切换至：" + skuName, Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
        // Called last, once the new sku is saved and the tags are updated.
        XnChatLauncher.release();
    }

    /**
     * Reloads list from the default cache's "main" entry and labels the first two sku tabs;
     * tv_sku3 keeps its text.
     */
    public void initsl() {
        mACache = ACache.get(getActivity());
        String main = mACache.getAsString("main");
        Type gsonType = new TypeToken<List<MainBean>>() {
        }.getType();
        Gson gson = new Gson();
        list = (List<MainBean>) NBSGsonInstrumentation.fromJson(gson, main, gsonType);
        // Labels are set only when at least two entries parsed and the fragment is still attached;
        // otherwise the tabs are left as they were.
        if (list != null && list.size() > 1 && getActivity() != null) {
            tv_sku1.setText(list.get(0).getSkuName());
            tv_sku2.setText(list.get(1).getSkuName());
        }
    }

    /**
     * Calls super first, then reports the hidden state to VdsAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    /**
     * Forwards the visibility hint to VdsAgent after the framework has recorded it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
