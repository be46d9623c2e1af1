/*
 * Lists in-progress downloads from DuiaDownManager, with a list header holding a
 * start-all/pause-all control. DownloadingPresenter is asked to refresh on each resume, on each
 * DuiaDownManager callback and after deletions. It replies through showDownloading, which moves to
 * the main thread, shows or hides the header and empty state, sets the control from the item
 * statuses and fills the adapter. The control's current label decides whether a click starts or
 * pauses everything. teacherPdf, read from the arguments, is passed to every refresh and
 * start/pause call. Bus events from the VIDEODOWNING source drive selection, deletion and redraws.
 */
package com.evdanix.duia_offline.ui.cet4.offlinecache.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.duia_offline.R;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.CacheEventQf;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.ClassDowningBean;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.DownloadingEventBean;
import com.evdanix.duiadown.DownCallback;
import com.evdanix.duiadown.DuiaDownManager;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressFrameLayout;

import network.NetworkUtils2;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import offlineadapter.DownloadingAdapter;
import offlinepresenter.DownloadingPresenter;
import offlineview.CacheDownloadingView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadingFragment extends DFragment implements CacheDownloadingView {

    /**
     * Read from the "isTeacherPdf" argument and left false when there are no arguments.
     */
    private boolean teacherPdf = false;//是否显示老师课件
    /**
     * Inflated once in initView and reused. showDownloading removes it for an empty list and adds
     * it back when items return.
     */
    private View headerView;
    private ListView listView;
    private ProgressFrameLayout stateLayout;
    private RelativeLayout controlLayout;
    private ImageView controlIcon;
    private TextView controlText;
    private DownloadingAdapter adapter;
    private DownloadingPresenter presenter;

    /**
     * 根据是否有正在下载的课程，更新开始暂停按钮
     *
     * @param isDowning 是否是正在下载，true表示有一个正在下载，只需要显示暂停状态按钮
     */
    private void updateControlState(boolean isDowning) {
        // The label set here also serves as state: onClick compares it with the start-all string
        // to decide between starting and pausing.
        if (isDowning) {
            controlText.setText(CommonUtils2.getString(R.string.offline_cache_pause_all));
            controlIcon.setImageResource(R.drawable.offline_cache_play_pause);
        } else {
            controlText.setText(CommonUtils2.getString(R.string.offline_cache_start_all));
            controlIcon.setImageResource(R.drawable.offline_cache_playing);
        }
    }

    private void findTopViews(View topView) {
        controlLayout = topView.findViewById(R.id.rl_download_control_layout);
        controlIcon = topView.findViewById(R.id.iv_download_control);
        controlText = topView.findViewById(R.id.tv_download_control);
    }

    /**
     * delete download items
     */
    public void deleteDownloads() {
        final List<ClassDowningBean> selected = adapter.getSelected();
        if (selected == null || selected.isEmpty()) {
            ToastHelper.show("请选择需要删除的内容！");
            return;
        }
        // Each selected file is deleted through DuiaDownManager on an io thread. doOnComplete also
        // runs there after every item has been deleted, so the refresh is posted back to the main
        // looper.
        Observable.fromIterable(selected)
                .observeOn(Schedulers.io())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // 删除完成后在主线程刷新页面
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // The refreshed list comes back through showDownloading.
                                presenter.refresh(teacherPdf);
                            }
                        });
                    }
                })
                .subscribe(new Consumer<ClassDowningBean>() {
                    @Override
                    public void accept(ClassDowningBean bean) throws Exception {
                        DuiaDownManager.getInstance().delete(bean.getFileName());
                    }
                });
    }


    /**
     * 全部暂停
     */
    public void pauseAll() {
        // The label switches to start before the pause call, so the next click of the control
        // starts downloads again.
        updateControlState(false);
        DuiaDownManager.pauseClassAll(teacherPdf);
    }

    /**
     * reset selection
     */
    public void clearSelected() {
        adapter.cancelSelection();
        adapter.notifyDataSetChanged();
    }

    /**
     * 开始全部课件的下载
     */
    public void startAll() {
        // The label switches to pause before the start call, so the next click of the control
        // pauses all downloads.
        updateControlState(true);
        DuiaDownManager.getInstance().startClassAll(getActivity(), teacherPdf);
    }

    /**
     * 全选
     */
    public void selectAll() {
        adapter.clearSelection();
        adapter.setAllSelected(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void deselectAll() {
        adapter.clearSelection();
        adapter.setAllSelected(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * 取消请求刷新页面
     */
    public void refreshList() {
        // Unlike clearSelected, this only clears the selection and redraws. It is used for event
        // state 11.
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDownloading(final List<ClassDowningBean> list) {
        // Posting to the main looper makes every view update below run on the main thread,
        // whichever thread the presenter calls from.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (list == null || list.isEmpty()) {
                    // The header holding the control button is removed when the list is empty, and
                    // it is added back when items arrive again.
                    listView.removeHeaderView(headerView);//删除headerview
                    stateLayout.showEmpty(R.drawable.offline_cache_empty_download, "暂无缓存", "", null);
                } else {//显示所有数据
                    // The check keeps the header from being added twice when several non-empty
                    // lists arrive in a row.
                    if (listView.getHeaderViewsCount() == 0) {
                        listView.addHeaderView(headerView);
                    }
                    // The control starts hidden in initView and first appears with a non-empty
                    // list.
                    controlLayout.setVisibility(View.VISIBLE);
                    stateLayout.showContent();
                }
                //判断是否有正在下载的课程
                boolean isDowning = false;
                if (list != null) {
                    for (ClassDowningBean bean : list) {
                        // A status of 100 or 200 marks an item as active, and one such item is
                        // enough. For example, statuses 0 then 200 give isDowning true and the
                        // pause label.
                        if (bean.getStatus() == 100 || bean.getStatus() == 200) {//判断是否有正在下载的课程
                            isDowning = true;
                            break;
                        }
                    }
                }
                // A null or empty list leaves isDowning false, so the control falls back to the
                // start label.
                updateControlState(isDowning);
                //adapter加载数据
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        listView = FBIF(R.id.lv_downloading);
        stateLayout = FBIF(R.id.state_layout);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.offline_fragment_offline_downloading;
    }

    @Override
    public void initDataAfterView() {
        //注册class回调
        DuiaDownManager.getInstance().addCallback(DownloadingFragment.class.getName(), new DownCallback() {
            @Override
            public void callback() {
                presenter.refresh(teacherPdf);
            }
        });
    }

    @Override
    public void initDataBeforeView() {
        if (getArguments() != null) {
            teacherPdf = getArguments().getBoolean("isTeacherPdf");
        }
        presenter = new DownloadingPresenter(this);
    }

    @Override
    public void initListener() {
        // Needs controlLayout, found in the header during initView, and the adapter, both created
        // in initView.
        ViewClickHelper.bind(controlLayout, this);
        adapter.setOnItemClickListener(itemClickListener);
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        //初始化headerView
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.offline_item_downloading_top_layout, listView, false);
        findTopViews(headerView);
        //设置adapter
        adapter = new DownloadingAdapter(activity);
        // The header is added before setAdapter, the order ListView required on older Android
        // releases.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        //先隐藏控制按钮
        controlLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_download_control_layout) {
            // While items are in mixed states, the click only shows a toast and neither starts nor
            // pauses anything.
            if (adapter.hasMixedStatus()) {
                ToastHelper.show(CommonUtils2.getString(R.string.offline_cache_change_all));
            } else {
                if (CommonUtils2.getString(R.string.offline_cache_start_all).equals(controlText.getText().toString())) {
                    // Starting needs a network connection. Pausing, in the else branch below, does
                    // not.
                    if (NetworkUtils2.isNetworkAvailable(activity)) {
                        startAll();
                    } else {
                        ToastHelper.show("暂时无网络连接");
                    }
                } else {
                    pauseAll();
                }
            }
        }
    }

    private DownloadingAdapter.OnItemClickListener itemClickListener = new DownloadingAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ClassDowningBean bean) {
            if (bean != null) {
                // The click is handled by the manager, keyed by file name. A null bean is ignored.
                DuiaDownManager.getInstance().clickAction(getActivity(), bean.getFileName());
            }
        }
    };

    @Override
    public void onDestroy() {
        // The callback is removed before super.onDestroy, so the manager stops calling into this
        // fragment's presenter.
        DuiaDownManager.getInstance().removeCallback(DownloadingFragment.class.getName());
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh(teacherPdf);
    }

    /**
     * 下载列表管理
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void receiveEvent(DownloadingEventBean event) {
        // Events from any other source are ignored, and unmatched states have no effect.
        if (event.getSource() != CacheEventQf.VIDEODOWNING) {
            return;
        }
        switch (event.getState()) {
            case 2: // 选择所有
                selectAll();
                break;
            case 1: // 全不选
                deselectAll();
                break;
            case 4: // 删除
                deleteDownloads();
                break;
            case 3: // 重置
                clearSelected();
                break;
            case 11: // 刷新界面
                refreshList();
                break;
        }
    }
}
