/*
 * Shows the user's stored posts 20 rows at a time, using a PostListPresenter and an XListView with
 * pull-to-refresh and pull-to-load-more. GetInitials builds each request from the shared index
 * field. The presenter answers through addinfos, noDatas or novalues. addinfos replaces or appends
 * the adapter's rows depending on isloadingmore, and onLoad then uses the last page's size to
 * decide whether load-more stays enabled, and clears the flags. Empty or failed results hide the
 * list; after a one-second background wait, a Handler message shows the no-data or no-network
 * panel.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.DisscassArea;

import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.evdanix.config.AppChannel;
import com.evdanix.duiba.kjb_lib.util.ActivityNavigator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.presenter.PostListPresenter;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.view.PostListView;
import com.garvador.app.Tiiku.Duia.KJZ.adapters.PersonPostListAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonPostBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils3;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 该界面为我收藏的帖子界面
 */
@Instrumented
@NBSInstrumented
@EFragment(R.layout.discussstoredfragement)
public class DiscussStordedPostFragment extends Fragment implements AdapterView.OnItemClickListener,PostListView, XListView.IXListViewListener {

    @ViewById(R.id.lv_myprepost)
    XListView myListView;
    @ViewById(R.id.rl_nonet_store)
    RelativeLayout rl_nonet_store;
    @ViewById(R.id.rl_postnodata_store)
    RelativeLayout rl_postnodata_store;
    private PostListPresenter mMyPostImpl;
    /**
     * Holds only the most recent page returned, which onLoad measures to tell whether another page
     * may follow; mylist backs the adapter and accumulates every page shown.
     */
    private ArrayList<PersonPostBean> list = new ArrayList<>();
    private ArrayList<PersonPostBean> mylist = new ArrayList<>();
    private String userid;
    private PersonPostListAdapter madapter;
    /**
     * Reused for every request: each GetInitials call overwrites the same five keys, so pageIndex
     * always carries the current index.
     */
    private Map<String, String> map = new HashMap<>();
    private String groupIds;
    private int pageSize = 20;

    private int index = 1;
    private boolean isloadingmore = false;
    private boolean isrefresh = false;
    /**
     * Returns the generated subclass, because only it binds the views and calls FillFregement; a
     * plain instance would leave myListView null.
     */
    public static DiscussStordedPostFragment_ newInstance(

    ) {
        return new DiscussStordedPostFragment_();
    }

    // 首先建设一个Handler传达设置请求到主线程
    private Handler handle = new Handler() {

        // 重写handleMessage()方法,此方法在UI线程运行
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 判断标志位
                case 1:
                    if (rl_postnodata_store != null)
                        rl_postnodata_store.setVisibility(View.VISIBLE);
                    if (rl_nonet_store != null) {
                        rl_nonet_store.setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    if (rl_nonet_store != null)
                        rl_nonet_store.setVisibility(View.VISIBLE);
                    break;

            }
        }
    };

    /**
     * 初始化数据
     */
    void GetInitials() {
        // Both branches send the same parameters with load type 3 and differ only in sending an
        // empty userId when the id is "" or "0"; the group id is read from ConfigPrefs key
        // ssx_groupId, defaulting to 1.
        String userId = UserSessionUtils.getUserId();
        if (!"".equals(userId) && !"0".equals(userId)) {
            mMyPostImpl = new PostListPresenter(this);
            map.put("userId", "" + userId);
            map.put("pageSize", "20");
            map.put("appType",String.valueOf(AppChannel.appType));
            map.put("pageIndex", "" +index);
            map.put("groupIds", String.valueOf(ConfigPrefs.getInt(getActivity(), "ssx_groupId", 1)));
            mMyPostImpl.load(3, map);
        } else {
            mMyPostImpl = new PostListPresenter(this);
            map.put("userId", "");
            map.put("pageSize", "20");
            map.put("appType",String.valueOf(AppChannel.appType));
            map.put("pageIndex", "" +index);
            map.put("groupIds", String.valueOf(ConfigPrefs.getInt(getActivity(), "ssx_groupId", 1)));
            mMyPostImpl.load(3, map);
        }
    }

    @AfterViews
    void FillFregement() {
        myListView.setXListViewListener(this);
        myListView.setPullLoadEnable(true);
        myListView.setPullRefreshEnable(true);
        // The adapter is handed mylist itself, so later changes to mylist followed by
        // notifyDataSetChanged update the rows.
        madapter = new PersonPostListAdapter(getActivity(), mylist);
        myListView.setAdapter(madapter);
        myListView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();

        // Reloads from page 1 on every resume, replacing the rows.
        index = 1;
        isloadingmore = false;
        GetInitials();
    }

    @Override
    public void addinfos(List<PersonPostBean> list) {
        // A null or empty page leaves the rows untouched but still shows the list and runs onLoad;
        // otherwise a refresh replaces mylist, while loading more appends, taking mylist from 20
        // to 40 rows for a second full page.
        if (list != null && list.size() > 0) {
            this.list.clear();
            this.list.addAll(list);
            if (!isloadingmore) {
                mylist.clear();
                mylist.addAll(this.list);
            } else {
                mylist.addAll(this.list);
            }
            madapter.notifyDataSetChanged();
        }
        if (myListView != null)
            myListView.setVisibility(View.VISIBLE);
        if (rl_postnodata_store != null)
            rl_postnodata_store.setVisibility(View.GONE);
        if (rl_nonet_store != null)
            rl_nonet_store.setVisibility(View.GONE);
        onLoad();
    }

    @Override
    public void novalues() {
        // Hides the list at once, then sleeps one second on a new thread before posting message 2,
        // so the no-network panel is shown through the Handler; an interrupt during the sleep
        // means no panel appears.
        showLoading();
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(1000);
                    handle.sendEmptyMessage(2);
                } catch (Exception e) {

                }
            }
        }.start();
    }

    @Override
    public void noDatas() {
        // An empty page while loading more marks the end: clearing list makes onLoad see size 0,
        // below pageSize, and turn load-more off, while the rows already shown stay visible.
        if (isloadingmore) {
            list.clear();
            onLoad();
            return;
        }
        showLoading();
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(1000);
                    handle.sendEmptyMessage(1);
                } catch (Exception e) {

                }
            }
        }.start();
    }

    @Override
    public void onRefresh() {
        index = 1;
        isrefresh = true;
        isloadingmore = false;
        GetInitials();
    }

    @Override
    public void onLoadMore() {
        // Each pull asks for the next page; after two pulls from page 1 the request carries
        // pageIndex 3.
        index++;
        isloadingmore = true;
        GetInitials();
    }

    private void onLoad() {
        /**
         * 根据返回的list判断是不是还有更多页面*/
        if (list != null && list.size() < pageSize) {
            if (myListView != null)
                myListView.setPullLoadEnable(false); // 禁止加载更多
        } else {
            if (myListView != null)
                myListView.setPullLoadEnable(true); // 允许加载更多
        }
        if (myListView != null) {
            myListView.stopRefresh();
            myListView.stopLoadMore();
            myListView.setRefreshTime(StringUtils3.getCurrentTime());
        }
        isrefresh = false;
        isloadingmore = false;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long ids) {
        VdsAgent.onItemClick(this, parent, view, position, ids);
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Shifts the tapped row down by one before indexing mylist, so a tap on list row 1 opens
        // mylist element 0.
        position = position-1;
        ActivityNavigator.startNewsDetail(getActivity(), mylist.get(position).getId(), false, 0, 0, 0);
        NBSEventTraceEngine.onItemClickExit();
    }

    private void showLoading() {
        if (myListView != null)
            myListView.setVisibility(View.GONE);
        if (rl_postnodata_store != null)
            rl_postnodata_store.setVisibility(View.GONE);
    }

    @Click
    void rl_nonet_store() {
        // Retries with the current index and flags unchanged.
        GetInitials();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
