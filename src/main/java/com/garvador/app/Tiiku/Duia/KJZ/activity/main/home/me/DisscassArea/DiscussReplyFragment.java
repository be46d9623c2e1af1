/*
 * Loads the user's replies page by page. FillFregement sets up the list and adapter, and
 * GetInitials asks a ReplyListPresenter for page index; the presenter answers through addinfos,
 * nodatas or novalues. Pull-to-refresh returns to page 1 and load-more moves to the next page,
 * with isloadingmore deciding whether a page replaces or extends what is shown. The empty and
 * no-network states appear through the handler one second after the list is hidden.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.DisscassArea;

import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.evdanix.duiba.kjb_lib.util.ActivityNavigator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.PersonListFragment;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.presenter.ReplyListPresenter;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.view.ReplyListView;
import com.garvador.app.Tiiku.Duia.KJZ.adapters.PersonReplyAdapter2;
import com.garvador.app.Tiiku.Duia.KJZ.bean.PersonReplyBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils3;
import com.garvador.app.Tiiku.Duia.KJZ.view.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 该界面为我的回复界面: the replies to my posts, paged like the post list; once loaded they are
 * marked read on the server (the person page's red dot).
 */
@Instrumented
@NBSInstrumented
@EFragment(R.layout.discussreplyfragement)
public class DiscussReplyFragment extends Fragment implements AdapterView.OnItemClickListener, ReplyListView, XListView.IXListViewListener {

    @ViewById(R.id.lv_myprepost)
    XListView myListView;
    @ViewById(R.id.rl_postnodata_reply)
    RelativeLayout rl_postnodata_reply;
    @ViewById(R.id.rl_nonet_reply)
    RelativeLayout rl_nonet_reply;
    private ReplyListPresenter mReplyImpl;
    /**
     * list holds only the latest page, and onLoad uses its size to decide whether more pages can
     * exist; mylist backs the adapter and collects every page shown.
     */
    private ArrayList<PersonReplyBean> list = new ArrayList<>();
    private ArrayList<PersonReplyBean> mylist = new ArrayList<>();
    private PersonReplyAdapter2 madapter;
    /**
     * The parameters of the last request, kept so that submit is given the same parameters after
     * that page loads.
     */
    private Map<String, String> map;
    /**
     * A page shorter than this turns load-more off: if page 1 has 12 replies, no further page is
     * requested.
     */
    private int pageSize = 20;
    private int index = 1;
    private boolean isloadingmore = false;

    public static DiscussReplyFragment_ newInstance() {
        return new DiscussReplyFragment_();
    }

    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 shows the empty view and hides the no-network view; what 2 shows only the
            // no-network view.
            switch (msg.what) {
                case 1:
                    if (rl_postnodata_reply != null)
                        rl_postnodata_reply.setVisibility(View.VISIBLE);
                    if (rl_nonet_reply != null)
                        rl_nonet_reply.setVisibility(View.GONE);
                    break;
                case 2:
                    if (rl_nonet_reply != null)
                        rl_nonet_reply.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Each call makes a new presenter, with parameters built by PersonListFragment.listParams for
     * the current index.
     */
    void GetInitials() {
        mReplyImpl = new ReplyListPresenter(this);
        map = PersonListFragment.listParams(getActivity(), index);
        mReplyImpl.load(2, map);
    }

    @AfterViews
    void FillFregement() {
        myListView.setXListViewListener(this);
        myListView.setPullLoadEnable(true);
        myListView.setPullRefreshEnable(true);
        madapter = new PersonReplyAdapter2(getActivity(), mylist);
        myListView.setAdapter(madapter);
        myListView.setOnItemClickListener(this);
        GetInitials();
    }

    @Override
    public void addinfos(List<PersonReplyBean> list) {
        // A non-empty page replaces list. On a refresh mylist is cleared first; on load-more the
        // page is appended. For example, page 1 with 20 rows then page 2 with 5 gives 25 rows, and
        // onLoad turns load-more off.
        if (list != null && list.size() > 0) {
            this.list.clear();
            this.list.addAll(list);
            if (!isloadingmore) {
                mylist.clear();
            }
            mylist.addAll(this.list);
            madapter.notifyDataSetChanged();
            mReplyImpl.submit(map);
        }
        // The list is shown and both state views are hidden even for an empty page.
        if (myListView != null)
            myListView.setVisibility(View.VISIBLE);
        if (rl_postnodata_reply != null)
            rl_postnodata_reply.setVisibility(View.GONE);
        if (rl_nonet_reply != null)
            rl_nonet_reply.setVisibility(View.GONE);
        onLoad();
    }

    @Override
    public void novalues() {
        // The list is hidden at once and the no-network view is shown a second later.
        showLoading();
        handle.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    public void nodatas() {
        // An empty page during load-more keeps the rows already shown and only empties list, so
        // onLoad turns load-more off.
        if (isloadingmore) {
            list.clear();
            onLoad();
            return;
        }
        showLoading();
        handle.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onRefresh() {
        index = 1;
        isloadingmore = false;
        GetInitials();
    }

    @Override
    public void onLoadMore() {
        index++;
        isloadingmore = true;
        GetInitials();
    }

    private void onLoad() {
        if (myListView == null)
            return;
        // Ends both the refresh and load-more spinners and clears isloadingmore, so the next
        // response counts as a fresh load unless onLoadMore sets it again.
        myListView.setPullLoadEnable(list.size() >= pageSize);
        myListView.stopRefresh();
        myListView.stopLoadMore();
        myListView.setRefreshTime(StringUtils3.getCurrentTime());
        isloadingmore = false;
    }

    private void showLoading() {
        if (myListView != null)
            myListView.setVisibility(View.GONE);
        if (rl_postnodata_reply != null)
            rl_postnodata_reply.setVisibility(View.GONE);
    }

    @Click
    void rl_nonet_reply() {
        // The no-network view retries the current page.
        GetInitials();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // the list view's header takes position 0
        ActivityNavigator.startNewsDetail(getActivity(), mylist.get(position - 1).getTopicId(), false, 0, 0, 0);
        NBSEventTraceEngine.onItemClickExit();
    }
}
