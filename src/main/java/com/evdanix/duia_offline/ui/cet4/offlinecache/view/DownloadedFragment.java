/*
 * Shows the finished offline caches in a ListView and lets the user select, delete and open them.
 * Each onResume asks DownloadedPresenter to load data, and the presenter answers through
 * showDownloaded. That method switches the layout between the empty and content states, announces
 * on the event bus whether any content exists, and hands the list to the adapter. Bus events drive
 * selection and deletion. A click on a row opens a screen chosen by the item's cache type.
 */
package com.evdanix.duia_offline.ui.cet4.offlinecache.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evdanix.duia_offline.R;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.CacheDownBean;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.FinishDownloadEventBean;
import com.evdanix.duia_offline.ui.offlinecache.view.TkSkuPdfActivity;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.evdanix.videotransfer.VideoTransferHelper;

import event.DownChangeTypeEvent;

import java.util.List;

import offlineadapter.DownloadedAdapter;
import offlinepresenter.DownloadedPresenter;
import offlineview.CacheDownedView;
import ya.DownloadEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadedFragment extends DFragment implements CacheDownedView {
    private DownloadedPresenter presenter;
    private DownloadedAdapter adapter;
    private ListView listView;
    private ProgressFrameLayout stateLayout;
    /**
     * The list last passed to showDownloaded. It stays null until the first load, and it is what
     * the presenter receives with each download event.
     */
    private List<CacheDownBean> items; // items

    /**
     * deleted selected
     */
    public void deleteSelected() {
        // When nothing is selected, only a toast is shown, so the presenter never receives an
        // empty deletion.
        List<CacheDownBean> selected = adapter.getSelected();
        if (selected == null || selected.isEmpty()) {
            ToastHelper.show("请选择需要删除的内容！");
            return;
        }
        presenter.deleteItems(selected);
    }

    /**
     * reset selection
     */
    public void resetSelection() {
        adapter.cancelSelection();
        // Selection changes live in the adapter, so the rows only redraw after this notify.
        adapter.notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Select-all and deselect-all take the same steps: clear the current selection, then apply
        // the all-flag. Only the flag value differs.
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
     * @param downloaded 已下载数据
     */
    @Override
    public void showDownloaded(List<CacheDownBean> downloaded) {
        if (downloaded == null || downloaded.isEmpty()) {
            // The bus post is queued on the view's message queue instead of being sent inline.
            // False tells subscribers that there is no downloaded content.
            stateLayout.post(new Runnable() {
                @Override
                public void run() {
                    EventBusHelper.post(new DownChangeTypeEvent(false));
                }
            });
            stateLayout.showEmpty(R.drawable.offline_cache_empty_download, "暂无缓存", null, null);
        } else {
            stateLayout.post(new Runnable() {
                @Override
                public void run() {
                    EventBusHelper.post(new DownChangeTypeEvent(true));
                }
            });
            stateLayout.showContent();
        }
        // items is replaced even when the new list is empty or null, so later download events are
        // handled against the current list.
        this.items = downloaded;
        adapter.setItems(downloaded);
        adapter.notifyDataSetChanged();
    }

    /**
     * 处理点击事件
     */
    private DownloadedAdapter.OnItemClickListener itemClickListener = new DownloadedAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CacheDownBean bean) {
            Intent intent;
            // Types 1, 3 and 6 open MyClassCacheActivity and share the extras added below. For
            // example, a type 3 bean gets isMockCWare=true plus classId, classType and classImg.
            // Types 2, 4 and 5 start their own screens and return early. Any other type ignores
            // the click.
            if (bean.getCacheType() == 1) {
                intent = new Intent(getActivity(), MyClassCacheActivity.class);
            } else if (bean.getCacheType() == 2) {//视频课件
                // Long.parseLong throws NumberFormatException if the item ID is not numeric.
                VideoTransferHelper.getInstance().jumpVideoDownedInfoActivity(Long.parseLong(bean.getItemID()), bean.getItemName());
                return;
            } else if (bean.getCacheType() == 3) {
                intent = new Intent(getActivity(), MyClassCacheActivity.class);
                intent.putExtra("isMockCWare", true);
            } else if (bean.getCacheType() == 4) {
                intent = new Intent(getActivity(), MyClassCacheActivity.class);
                intent.putExtra("isExchangePdf", true);
                intent.putExtra("classId", bean.getItemID());
                startActivity(intent);
                return;
            } else if (bean.getCacheType() == 5) {//题库
                Intent intent2 = new Intent(getActivity(), TkSkuPdfActivity.class);
                intent2.putExtra("skuName", bean.getSkuName());
                intent2.putExtra("skuId", bean.getSkuId());
                startActivity(intent2);
                return;
            } else if (bean.getCacheType() == 6) {//老师课件
                intent = new Intent(getActivity(), MyClassCacheActivity.class);
                intent.putExtra("isTeacherPdf", true);
            } else {
                return;
            }
            //其他类型直接跳到下载列表的详情页面
            intent.putExtra("classId", bean.getItemID());
            intent.putExtra("classType", bean.getClassType());
            intent.putExtra("classImg", bean.getItemImg());
            startActivity(intent);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible while already resumed, onResume is called directly,
        // which also calls super.onResume again, so the data reloads every time the fragment is
        // shown.
        if (isVisibleToUser && isResumed()) {// UI创建时
            onResume();
        }
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        listView = FBIF(R.id.lv_download);
        stateLayout = FBIF(R.id.state_layout);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.offline_fragment_offline_finishdownload;
    }

    @Override
    public void initDataAfterView() {
        // onResume and deleteSelected both use presenter, so they need this method to have run
        // first.
        presenter = new DownloadedPresenter(this);
    }

    @Override
    public void initDataBeforeView() {
    }

    @Override
    public void initListener() {
        // adapter is created in initView, so that method must have run before this one.
        adapter.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        adapter = new DownloadedAdapter(activity);
        listView.setAdapter(adapter);
    }


    @Override
    public void onClick(View view) {

    }

    @Subscribe
    public void onEvent(DownloadEvent event) {
        // Only type 0 events that carry a task are forwarded, along with the current items. All
        // other events are ignored.
        if (event != null
                && event.getType() == 0
                && event.getTask() != null) {
            presenter.handleDownloadEvent(event.getTask(), items);
        }

    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void receiveEvent(FinishDownloadEventBean event) {
        // Delivered on the main thread because every branch touches the adapter. Any state other
        // than 1 to 4 has no effect.
        switch (event.getState()) {
            case 2: // 选择所有
                selectAll();
                break;
            case 1: // 全不选
                deselectAll();
                break;
            case 3: // 取消
                resetSelection();
                break;
            case 4: // 删除
                deleteSelected();
                break;
        }

    }
}
