/*
 * Shows a paged list of discussion posts in a pull-to-refresh list, with a loading animation, a
 * no-data panel and a no-network panel. Once the views are bound, FillFregement sets up the list
 * and its adapter and calls GetInitials, which hands a five-key request map to a new
 * PostListPresenter. Results come back through the PostListView callbacks addinfos, noDatas and
 * novalues. These update the shared lists, then sleep briefly on a background thread and post a
 * code to the Handler, which switches the visible panel. onRefresh and onLoadMore set index and
 * isloadingmore before reloading, and onLoad resets the list's pull state after each result.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.me.DisscassArea;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.LoadingAnimUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils3;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.garvador.app.Tiiku.Duia.KJZ.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@Instrumented
@NBSInstrumented
@EFragment(R.layout.discussfragement)
public class DiscussPostFragment extends Fragment
  implements AdapterView.OnItemClickListener, PostListView, XListView.IXListViewListener
{
  private AnimationDrawable animation;
  /**
   * Uses the looper of the thread that constructed it. Code 0 reveals the list and hides the
   * spinner and the no-network panel, 1 shows the no-data panel, 2 shows the no-network panel, and
   * any other code is ignored. The null checks matter because messages arrive one or two seconds
   * after they are sent, and the view fields may have been cleared by then.
   */
  private Handler handle = new Handler()
  {
    @Override
    public void handleMessage(Message paramMessage)
    {
      switch (paramMessage.what)
      {
      case 0:
        LoadingAnimUtils.stopIfRunning(DiscussPostFragment.this.animation);
        if (DiscussPostFragment.this.myListView != null)
          DiscussPostFragment.this.myListView.setVisibility(View.VISIBLE);
        if (DiscussPostFragment.this.loading != null)
          DiscussPostFragment.this.loading.setVisibility(View.GONE);
        if (DiscussPostFragment.this.rl_nonet != null)
          DiscussPostFragment.this.rl_nonet.setVisibility(View.GONE);
        break;
      // The list stays hidden here, as showLoading left it; only the no-data panel appears.
      case 1:
        LoadingAnimUtils.stopIfRunning(DiscussPostFragment.this.animation);
        if (DiscussPostFragment.this.rl_postnodata != null)
          DiscussPostFragment.this.rl_postnodata.setVisibility(View.VISIBLE);
        if (DiscussPostFragment.this.loading != null)
          DiscussPostFragment.this.loading.setVisibility(View.GONE);
        break;
      // Also leaves the list hidden; the no-network panel shown here is the one whose click
      // reloads.
      case 2:
        LoadingAnimUtils.stopIfRunning(DiscussPostFragment.this.animation);
        if (DiscussPostFragment.this.rl_nonet != null)
          DiscussPostFragment.this.rl_nonet.setVisibility(View.VISIBLE);
        if (DiscussPostFragment.this.loading != null)
          DiscussPostFragment.this.loading.setVisibility(View.GONE);
        break;
      default:
        break;
      }
    }
  };
  private String groupIds;

  @ViewById(R.id.fragement_loading)
  ImageView loading;
  /**
   * A new presenter is created on every GetInitials call.
   */
  private PostListPresenter mMyPostImpl;

  @ViewById(R.id.lv_myprepost)
  XListView myListView;
  private PersonPostListAdapter madapter;
  /**
   * Holds only the most recent page passed to addinfos; onLoad compares its size with pageSize to
   * decide whether another page may exist.
   */
  private ArrayList<PersonPostBean> list;
  /**
   * Reused for every load; each GetInitials overwrites the same five keys.
   */
  private Map<String, String> map;
  /**
   * Backing list of the adapter: every page shown so far, in order. onItemClick indexes into it.
   */
  private ArrayList<PersonPostBean> mylist;
  private int pageSize;
  /**
   * One-based page number sent as pageIndex; reset to 1 on refresh and incremented on load-more.
   */
  private int index;
  /**
   * True while the current request is a load-more. It makes addinfos append instead of replace,
   * and makes noDatas keep the rows already shown.
   */
  private boolean isloadingmore;
  private boolean isrefresh;

  @ViewById(R.id.rl_nonet)
  RelativeLayout rl_nonet;

  @ViewById(R.id.rl_postnodata)
  RelativeLayout rl_postnodata;
  private String userid;

  /**
   * Starts on page 1 with 20 posts per page and neither a refresh nor a load-more in progress.
   */
  public DiscussPostFragment()
  {
    ArrayList localArrayList = new ArrayList();
    this.list = localArrayList;
    this.mylist = new ArrayList();
    this.map = new HashMap();
    this.pageSize = 20;
    this.index = 1;
    this.isloadingmore = false;
    this.isrefresh = false;
  }

  /**
   * Builds the request for the current index and starts the load. A user id of "" or "0" is sent
   * as an empty userId, and any other id is sent unchanged. pageSize is always "20", appType comes
   * from AppChannel, and groupIds is the int stored under "ssx_groupId", defaulting to 1. For
   * example, after two load-mores index is 3, so the map carries pageIndex "3".
   */
  private void GetInitials()
  {
    String str = UserSessionUtils.getUserId();
    if (("".equals(str)) || ("0".equals(str)))
    {
      this.mMyPostImpl = new PostListPresenter(this);
      this.map.put("userId", "");
      this.map.put("pageSize", "20");
      this.map.put("appType", String.valueOf(AppChannel.appType));
      this.map.put("pageIndex", "" + this.index);
      this.map.put("groupIds", String.valueOf(ConfigPrefs.getInt(getActivity(), "ssx_groupId", 1)));
      this.mMyPostImpl.load(1, this.map);
      return;
    }
    this.mMyPostImpl = new PostListPresenter(this);
    this.map.put("userId", "" + str);
    this.map.put("pageSize", "20");
    this.map.put("appType", String.valueOf(AppChannel.appType));
    this.map.put("pageIndex", "" + this.index);
    this.map.put("groupIds", String.valueOf(ConfigPrefs.getInt(getActivity(), "ssx_groupId", 1)));
    this.mMyPostImpl.load(1, this.map);
  }

  /**
   * Decides whether pulling up may fetch another page: a page shorter than pageSize means the end
   * was reached. With pageSize 20, a page of 7 disables load-more while a full page of 20 keeps it
   * on. After noDatas empties list during a load-more, the size of 0 also disables it. Both
   * in-progress flags are cleared at the end.
   */
  private void onLoad()
  {
    if ((this.list != null) && (this.list.size() < this.pageSize))
    {
      if (this.myListView != null)
        this.myListView.setPullLoadEnable(false);
    }
    else if (this.myListView != null)
    {
      this.myListView.setPullLoadEnable(true);
    }
    // These calls dereference myListView, so they run only while the view still
    // exists.
    if (this.myListView != null)
    {
      this.myListView.stopRefresh();
      this.myListView.stopLoadMore();
      this.myListView.setRefreshTime(StringUtils3.getCurrentTime());
    }
    this.isrefresh = false;
    this.isloadingmore = false;
  }

  /**
   * Hides the list and the no-data panel before a delayed no-data or no-network message; the
   * spinner is left as it is.
   */
  private void showLoading()
  {
    if (this.myListView != null)
      this.myListView.setVisibility(View.GONE);
    if (this.rl_postnodata != null)
      this.rl_postnodata.setVisibility(View.GONE);
  }

  public static DiscussPostFragment_ newInstance()
  {
    return new DiscussPostFragment_();
  }

  /**
   * Repeats the request for the current page and with the current load-more flag.
   */
  @Click
  void rl_nonet()
  {
    GetInitials();
  }

  /**
   * Wires the list's refresh and load-more callbacks to this fragment, attaches an adapter over
   * mylist and starts the loading animation. It keeps the list hidden until the first result, then
   * starts the first load. The adapter must exist before GetInitials, because addinfos calls
   * notifyDataSetChanged on it.
   */
  @AfterViews
  void FillFregement()
  {
    this.myListView.setXListViewListener(this);
    this.myListView.setPullLoadEnable(true);
    this.myListView.setPullRefreshEnable(true);
    this.madapter = new PersonPostListAdapter(getActivity(), this.mylist);
    this.myListView.setAdapter(this.madapter);
    this.animation = LoadingAnimUtils.showLoadingAnimation(this.loading);
    this.myListView.setVisibility(View.GONE);
    this.myListView.setOnItemClickListener(this);
    GetInitials();
  }

  /**
   * A non-empty page replaces list. mylist is then replaced on a first load or refresh, or
   * extended on a load-more, so a page of 20 followed by a page of 5 leaves 25 rows. A null or
   * empty page changes no data. onLoad runs in every case.
   */
  @Override
  public void addinfos(List<PersonPostBean> paramList)
  {
    if ((paramList != null) && (paramList.size() > 0))
    {
      this.list.clear();
      this.list.addAll(paramList);
      if (!this.isloadingmore)
      {
        this.mylist.clear();
        this.mylist.addAll(this.list);
      }
      else
      {
        this.mylist.addAll(this.list);
      }
      this.madapter.notifyDataSetChanged();
      // The two-second wait runs off the calling thread; only the Handler message touches views.
      new Thread()
      {
        @Override
        public void run()
        {
          try
          {
            sleep(2000L);
          }
          catch (InterruptedException localInterruptedException)
          {
            localInterruptedException.printStackTrace();
          }
          DiscussPostFragment.this.handle.sendEmptyMessage(0);
        }
      }
      .start();
    }
    onLoad();
  }

  /**
   * During a load-more, an empty result only means there is no further page: list is emptied so
   * onLoad turns pull-to-load off, and the rows already shown stay. Otherwise the list is hidden,
   * and after one second code 1 shows the no-data panel.
   */
  @Override
  public void noDatas()
  {
    if (this.isloadingmore)
    {
      this.list.clear();
      onLoad();
      return;
    }
    showLoading();
    new Thread()
    {
      @Override
      public void run()
      {
        try
        {
          sleep(1000L);
          DiscussPostFragment.this.handle.sendEmptyMessage(1);
          return;
        }
        catch (Exception localException)
        {
        }
      }
    }
    .start();
  }

  /**
   * Hides the list, then after one second sends code 2 to show the no-network panel. The mode
   * flags are left unchanged, so a retry through rl_nonet repeats the same kind of request.
   */
  @Override
  public void novalues()
  {
    showLoading();
    new Thread()
    {
      @Override
      public void run()
      {
        try
        {
          sleep(1000L);
          DiscussPostFragment.this.handle.sendEmptyMessage(2);
          return;
        }
        catch (Exception localException)
        {
        }
      }
    }
    .start();
  }

  /**
   * Forwards to the base class first, then reports the visibility change to the analytics agent;
   * onPause, onResume and setUserVisibleHint below follow the same pattern.
   */
  @Override
  public void onHiddenChanged(boolean paramBoolean)
  {
    super.onHiddenChanged(paramBoolean);
    VdsAgent.onFragmentHiddenChanged(this, paramBoolean);
  }

  /**
   * Opens the detail screen for the tapped post's id; the trace enter and exit calls bracket the
   * navigation.
   */
  @Override
  @Instrumented
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    VdsAgent.onItemClick(this, paramAdapterView, paramView, paramInt, paramLong);
    NBSEventTraceEngine.onItemClickEnter(paramView, paramInt, this);
    // the list view's header takes position 0
    ActivityNavigator.startNewsDetail(getActivity(), this.mylist.get(paramInt - 1).getId(), false, 0, 0, 0);
    NBSEventTraceEngine.onItemClickExit();
  }

  /**
   * Asks for the next page, for example moving index from 2 to 3; isloadingmore makes addinfos
   * append the result.
   */
  @Override
  public void onLoadMore()
  {
    this.index = (1 + this.index);
    this.isloadingmore = true;
    GetInitials();
  }

  @Override
  public void onPause()
  {
    super.onPause();
    VdsAgent.onFragmentPause(this);
  }

  /**
   * Restarts from page 1 and clears the load-more flag, so addinfos replaces mylist rather than
   * appending to it.
   */
  @Override
  public void onRefresh()
  {
    this.index = 1;
    this.isrefresh = true;
    this.isloadingmore = false;
    GetInitials();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    VdsAgent.onFragmentResume(this);
  }

  @Override
  public void setUserVisibleHint(boolean paramBoolean)
  {
    super.setUserVisibleHint(paramBoolean);
    VdsAgent.setFragmentUserVisibleHint(this, paramBoolean);
  }
}
