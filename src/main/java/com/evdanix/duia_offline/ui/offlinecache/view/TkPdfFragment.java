/*
 * Lists the downloaded PDF files of one download type in a RecyclerView, or shows an empty-state
 * view when there are none. The presenter reloads the list on each resume and hands it back
 * through showList, which builds the adapter once and refills that adapter's list on later calls.
 * Edit commands arrive as MyClassRecordEventBean states on the event bus, and each one rewrites
 * the check state of the adapter's items. Deleting removes database rows and files, and posts
 * TkPdfF2AEvent once the list is empty. A finished DownloadEvent is appended when its record
 * matches this fragment's type.
 */
package com.evdanix.duia_offline.ui.offlinecache.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.duia_offline.R;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.MyClassRecordEventBean;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.TkPdfF2AEvent;
import com.evdanix.duia_offline.ui.offlinecache.adapter.TkPdfAdapter;
import com.evdanix.qbank_transfer.QbankServeListener;
import com.evdanix.qbank_transfer.QbankTransferHelper;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.FileHelper;
import com.evdanix.tool_core.utils.FileUtils2;
import com.evdanix.tool_core.view.ProgressFrameLayout;

import db.AppDatabaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

import contract.ITkPdfView;

import ya.DownloadEvent;

import presenter.TkPdfPresenter;

public class TkPdfFragment extends DFragment implements ITkPdfView, AdapterView.OnItemClickListener {
    private RecyclerView recyclerView;
    private TkPdfAdapter adapter;
    private ProgressFrameLayout stateLayout;
    private TkPdfPresenter presenter;
    /**
     * Both filter values stay -1 when no arguments are set. Android's Bundle.getInt returns 0, not
     * -1, for a key the bundle lacks.
     */
    private int onlyId = -1;
    private int onlyType = -1;
    /**
     * Fetched lazily from the DAO session the first time deleteSelected or onEvent needs it.
     */
    private TextDownBeanDao textDownBeanDao;
    private boolean showTop = false;
    private View topView;
    /**
     * Scratch list reused by deleteSelected and cleared at the start of each call.
     */
    List<TextDownBean> selectedBeans = new ArrayList<>();


    @Override
    public int getCreateViewLayoutId() {
        return R.layout.offline_fragment_tk_pdf;
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) FBIF(R.id.rlv_tk_pdf);
        stateLayout = (ProgressFrameLayout) FBIF(R.id.state_layout);
        topView = FBIF(R.id.v_replace_top);
    }

    @Override
    public void initDataBeforeView() {
        presenter = new TkPdfPresenter(this);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            onlyId = bundle.getInt("only_id");
            onlyType = bundle.getInt("only_type");
            showTop = bundle.getBoolean("only_showTop");
        }
    }

    @Override
    public void initDataAfterView() {
        // The loading view stays up until showList replaces it with content or the empty state.
        stateLayout.showLoading();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        if (showTop) {
            topView.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void initListener() {

    }


    @Override
    public void showList(List<TextDownBean> datas) {
        // For an empty list the adapter is left as it is and only the empty-state view is shown.
        if (CommonUtils2.isNotEmpty(datas)) {
            stateLayout.showContent();
            // The adapter and item decoration are created only once, so the 10 dp bottom spacing
            // is never added twice.
            if (adapter == null) {
                adapter = new TkPdfAdapter(activity, datas, this);
                recyclerView.setAdapter(adapter);
                recyclerView.addItemDecoration(new TkPdfItemDecoration());
            } else {
                // If the presenter passes the adapter's own list, clear() would empty it before
                // addAll, so the copy is skipped and only a refresh runs.
                if (datas != adapter.getDatas()) {
                    adapter.getDatas().clear();
                    adapter.getDatas().addAll(datas);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            stateLayout.showEmpty(R.drawable.offline_cache_empty_download, "暂无缓存", "", null);
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(MyClassRecordEventBean event) {
        // States 1, 2, 3, 5 and 11 are handled here and any other state is ignored; 6 and 7 are
        // handled by the host activity.
        switch (event.getState()) {
            case 1: //取消且退出编辑
                exitEditMode();
                break;
            case 2: ///编辑
                enterEditMode();
                break;
            case 3: ///全选
                selectAll();
                break;
            case 5: ///取消全选
                deselectAll();
                break;
            case 11: ///删除请求
                deleteSelected();
                break;
        }
    }
    /**
     * 删除所选
     */
    public void deleteSelected() {
        // An item counts as selected when its check state is 1. Each selected item loses its
        // database record, its file and the file at the derived path.
        selectedBeans.clear();
        if (CommonUtils2.isNotEmpty(adapter.getDatas())){
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                if (adapter.getDatas().get(i).getCheckState()==1){
                    selectedBeans.add(adapter.getDatas().get(i));
                }
            }
            for (int i = 0; i < selectedBeans.size(); i++) {
                if (textDownBeanDao == null) textDownBeanDao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
                textDownBeanDao.delete(selectedBeans.get(i));
                FileHelper.deleteFile(selectedBeans.get(i).getFilepath());
                FileHelper.deleteFile(FileUtils2.getDerivedPath(selectedBeans.get(i).getFilepath()));
            }
            // When nothing is checked the toast is shown, and removeAll and the refresh then leave
            // the list unchanged.
            if (selectedBeans.size() == 0) {
                ToastHelper.showToast("请选择需要删除的内容！");
            }
            adapter.getDatas().removeAll(selectedBeans);
            adapter.notifyDataSetChanged();
        }
        // This check also runs when the list was already empty. Posting TkPdfF2AEvent makes the
        // host clear its edit label and hide the bottom bar.
        if (!CommonUtils2.isNotEmpty(adapter.getDatas())){
            EventBusHelper.post(new TkPdfF2AEvent());
            stateLayout.showEmpty(R.drawable.offline_cache_empty_download, "暂无缓存", "", null);
        }
    }

    /**
     * 全选
     */
    public void selectAll() {
        if (adapter.getDatas() != null) {
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                // Sets check state 1, the value deleteSelected collects.
                adapter.getDatas().get(i).setCheckState(1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 编辑
     */
    public void enterEditMode() {
        // Every check state is reset on entry, so a new edit session starts with nothing selected.
        adapter.setEdit(true);
        if (adapter.getDatas() != null) {
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                adapter.getDatas().get(i).setCheckState(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 取消
     */
    public void exitEditMode() {
        // Leaving edit mode clears every check, so the next edit session does not inherit the old
        // selection.
        adapter.setEdit(false);
        if (adapter.getDatas() != null) {
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                adapter.getDatas().get(i).setCheckState(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 取消全选
     */
    public void deselectAll() {
        if (adapter.getDatas() != null) {
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                adapter.getDatas().get(i).setCheckState(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(DownloadEvent event) {
        // This has no thread mode, so greenrobot delivers it on the posting thread.
        if (event == null) return;
        if (event.getType() == 0) {
            if (event.getTask().getFileType()==1){
                if (textDownBeanDao == null) textDownBeanDao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
                QueryBuilder<TextDownBean> queryBuilder = textDownBeanDao.queryBuilder();
                // Only the first record whose Filepath equals the task's path is used, and only if
                // its download type equals onlyType.
                queryBuilder.where(TextDownBeanDao.Properties.Filepath.eq(event.getTask().getFilePath()));
                List<TextDownBean> beans = queryBuilder.list();
                if (beans != null && beans.size() > 0) {
                    if (beans.get(0).getDownType()==onlyType){
                        // With no adapter yet the item goes through showList, so the adapter and
                        // decoration get created. Otherwise it is appended and the view switches
                        // to content.
                        if (adapter == null) {
                            List<TextDownBean> datas = new ArrayList<>();
                            datas.add(beans.get(0));
                            showList(datas);
                        } else {
                            adapter.getDatas().add(beans.get(0));
                            adapter.notifyDataSetChanged();
                            stateLayout.showContent();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped item's file is copied to FileHelper.getTargetPath() before the viewer is
        // opened with its title and original path. Both callbacks are empty, so the result of
        // opening is ignored.
        FileHelper.copyFile(new File(adapter.getDatas().get(i).getFilepath()), new File(FileHelper.getTargetPath()), false);
        QbankTransferHelper.openQbankPdf(this, adapter.getDatas().get(i).getTitle(), adapter.getDatas().get(i).getFilepath(), new QbankServeListener<String>() {
            @Override
            public void onSuccess(String success) {
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // The list is requested on every resume, not once, so each return to the screen calls
            // showList with fresh data.
            presenter.loadPdfList(onlyType, onlyId);
        }

    }
}
