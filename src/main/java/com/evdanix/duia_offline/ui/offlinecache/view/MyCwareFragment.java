/*
 * Lists downloaded courseware files in a ListView backed by TextDownAdapter, for one class, a mock
 * contest or the teacher set, depending on argument flags. TextBookPresenter loads the data in
 * initListener and again on each resume that follows a pause. onDownloadsLoaded refills the shared
 * downloads list. MyClassRecordEventBean codes drive the adapter's edit, select and delete
 * operations, and each returns the list that replaces downloads. A finished DownloadEvent marks
 * the matching database row done and inserts it into the list. initListener calls the presenter,
 * so initDataAfterView must create it first.
 */
package com.evdanix.duia_offline.ui.offlinecache.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.duia_offline.R;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.MyClassRecordEventBean;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.tencent.mars.xlog.Log;

import db.AppDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import m6.TextDownAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

import p6.TextDownCallback;

import ya.DownloadEvent;

import presenter.TextBookPresenter;

public class MyCwareFragment extends DFragment implements TextDownCallback {
  private ListView listView;
  View headerView;
  private RelativeLayout downloadControlLayout;
  private ImageView downloadControlIcon;
  private TextView downloadControlText;
  private String classImage;
  private TextDownAdapter adapter;
  private ProgressFrameLayout stateLayout;
  private TextBookPresenter presenter;
  //true代表是模考大赛
  private boolean mockCWareMode=false;
  //佳课有约
  private boolean teacherPdfMode=false;

  /**
   * Fetched from the DAO session on the first finished-download event and reused afterwards.
   */
  TextDownBeanDao downloadDao=null;

  /**
   * Set in onPause so onResume reloads only when returning to the fragment, not on its first
   * resume.
   */
  boolean paused=false;


  @Override
  public void initView(View view, Bundle savedInstanceState) {
    // Passing listView as parent with attachToRoot false gives the header layout params without
    // attaching it. initDownloadControl then hides it.
    headerView = LayoutInflater.from(activity).inflate(R.layout.offline_item_downloading_top_layout,listView, false);

    initDownloadControl(headerView);
    adapter = new TextDownAdapter(downloads);
    listView.setAdapter(adapter);

    adapter.refreshState(stateLayout,true);
  }

  /**
   * Places a newly finished item just after the first entry that passes CommonUtils2.f and whose
   * a() equals the item's d(). Otherwise it is appended with F and D copied from b and d. On an
   * empty list a fresh list is created and handed to the adapter.
   */
  private   void insertDownload(TextDownBean data) {
    boolean addItem = false;
    // Scans for the first entry with a non-empty group name whose group id equals the new item's
    // chapter id, and inserts after it. For example, a match at index 2 places the item at 3. With
    // no match, the item becomes its own group: its chapter name and id are copied into its group
    // fields and it is appended.
    if (downloads != null && downloads.size() > 0) {
      for (int i = 0; i < downloads.size(); i++) {
        if (CommonUtils2.isNotEmpty(downloads.get(i).getGroupName())) {
          if (data.getChapterId() == downloads.get(i).getGroupId()) {
            downloads.add(i + 1, data);
            addItem = true;
            break;
          }
        }
      }
    } else {
      // The new list is a different object from the one the adapter holds, so it is passed in
      // through setData.
      downloads = new ArrayList<TextDownBean>();
      data.setGroupName(data.getChapterName());
      data.setGroupId(data.getChapterId());
      downloads.add(data);
      adapter.setData(downloads);
      addItem = true;
    }
    if (!addItem) {
      data.setGroupName(data.getChapterName());
      data.setGroupId(data.getChapterId());
      downloads.add(data);
      addItem = true;
    }
    if (addItem) {
      adapter.refreshState(stateLayout,false);
    }
  }

  //item和源数据的对应，相差1（第一个item是header）
  @Override
  public void initListener() {
    ViewClickHelper.bind(downloadControlLayout, this);
    if (teacherPdfMode){
      presenter.loadTeacherCware();
    }else if(mockCWareMode){
      presenter.loadMockCware();
    }else {
      presenter.loadClassCware(String.valueOf(classId));
    }
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With one header, list position 0 is the header and data index is position minus 1. For
        // example, tapping position 3 selects downloads[2]. Without a header, positions map
        // directly.
        if (listView.getHeaderViewsCount() == 1) {
          if(adapter.isEditMode()){
            // Checking an item recounts every checked entry and posts 7 once all are checked.
            // Unchecking posts 6. The early return keeps edit-mode taps from opening a file.
            if (downloads.get(position - 1).getCheckState() == 0) {
              downloads.get(position - 1).setCheckState(1);
              List<TextDownBean> chooseDown = new ArrayList<>();
              for (int i = 0; i < downloads.size(); i++) {
                if (downloads.get(i).getCheckState() == 1) {
                  chooseDown.add(downloads.get(i));
                }
              }
              if (chooseDown.size() == downloads.size()) {
                MyClassRecordEventBean e = new MyClassRecordEventBean(7);
                EventBusHelper.post(e);
              }
            } else {
              downloads.get(position - 1).setCheckState(0);
              MyClassRecordEventBean e = new MyClassRecordEventBean(6);
              EventBusHelper.post(e);
            }
            adapter.refreshState(stateLayout,false);
            return;
          }
          // Outside edit mode, a tap opens the file through the factory intent, passing its name,
          // path and source 2.
          Intent it = IntentFactory.createIntent(61569, null);
          it.putExtra("fileName", downloads.get(position - 1).getFileName());
          it.putExtra("source", 2);
          it.putExtra("filePath", downloads.get(position - 1).getFilepath());
          getActivity().startActivity(it);
        }else {
          if (adapter.isEditMode()){
            if (downloads.get(position ).getCheckState() == 0) {
              downloads.get(position ).setCheckState(1);
              List<TextDownBean> chooseDown = new ArrayList<>();
              for (int i = 0; i < downloads.size(); i++) {
                if (downloads.get(i).getCheckState() == 1) {
                  chooseDown.add(downloads.get(i));
                }
              }
              if (chooseDown.size() == downloads.size()) {
                MyClassRecordEventBean e = new MyClassRecordEventBean(7);
                EventBusHelper.post(e);
              }
            } else {
              downloads.get(position ).setCheckState(0);
              MyClassRecordEventBean e = new MyClassRecordEventBean(6);
              EventBusHelper.post(e);
            }
            adapter.refreshState(stateLayout,false);
            return;
          }
          Intent it = IntentFactory.createIntent(61569, null);
          it.putExtra("fileName", downloads.get(position).getFileName());
          it.putExtra("source", 2);
          it.putExtra("filePath", downloads.get(position).getFilepath());
          getActivity().startActivity(it);
        }


      }
    });
  }

  @Override
  public void initDataBeforeView() {
    // Without arguments, classId stays 0 and both mode flags stay false.
    if (getArguments() != null) {
      Bundle bundle = getArguments();
      classId = bundle.getInt("classId");
      classImage = bundle.getString("classImg");
      mockCWareMode = bundle.getBoolean("isMockCWare");
      teacherPdfMode = bundle.getBoolean("isTeacherPdf");
    }
  }

  @Override
  public void initDataAfterView() {
    // The fragment itself is the TextDownCallback the presenter reports loaded lists to.
    presenter = new TextBookPresenter(this);
  }

  @Override
  public void findView(View view, Bundle savedInstanceState) {
    this.listView = (ListView) FBIF(R.id.lv_download);
    stateLayout = (ProgressFrameLayout) FBIF(R.id.state_layout);
  }

  @Override
  public int getCreateViewLayoutId() {
    return R.layout.offline_fragment_text_downloaded;
  }

  private void initDownloadControl(View layout) {
    layout.setVisibility(View.GONE);
    downloadControlLayout = layout.findViewById(R.id.rl_download_control_layout);
    downloadControlIcon = layout.findViewById(R.id.iv_download_control);
    downloadControlText = layout.findViewById(R.id.tv_download_control);


    downloadControlLayout.setVisibility(View.GONE);
  }

  @Override
  public void onDownloadsLoading(List<TextDownBean> arrayList) {

  }

  @Override
  public void onDownloadsLoaded(List<TextDownBean> arrayList) {
    // With no results the header is removed. A null list leaves the list empty.
    if (arrayList == null || arrayList.isEmpty()) {
      listView.removeHeaderView(headerView);
    } else {
      if (listView.getHeaderViewsCount() == 0) {
      }
    }
    // The list is cleared and refilled in place, so a null result leaves it empty rather than
    // stale.
    downloads.clear();
    if (arrayList != null) {
      downloads.addAll(arrayList);
    }
    adapter.setData(downloads);
    adapter.refreshState(stateLayout,false);
  }


  //边缓存边显示
  List<TextDownBean> downloads = new ArrayList<>();
  private int classId=0;

  @Subscribe(priority = 100,
          threadMode = ThreadMode.MAIN)
  public void receiveEvent(MyClassRecordEventBean e) {
    Log.e("MyCwareFragment","MyClassRecordEventBean"+e.getState());
    // Codes map to adapter calls: 1 exitEditMode, 2 enterEditMode, 3 selectAll, 5 deselectAll and
    // 9 deleteSelected. Other codes are ignored.
    switch (e.getState()) {
      case 1:
        loadDownloadingOnly();
        break;
      case 3:
        loadCompletedDownloads();
        break;
      case 2:
        loadSelectedDownloads();
        break;
      case 5:
        loadUnfinishedDownloads();
        break;
      case 9:
        loadAllDownloads();
        break;
    }
  }

  public void loadUnfinishedDownloads() {
    downloads = adapter.deselectAll();
  }

  public void loadAllDownloads() {
    // Deleting is the only event path that also refreshes the state layout.
    downloads = adapter.deleteSelected();
    adapter.refreshState(stateLayout,false);
  }

  public void loadSelectedDownloads() {
    downloads = adapter.enterEditMode();
  }

  public void loadCompletedDownloads() {
    downloads = adapter.selectAll();
  }

  public void loadDownloadingOnly() {
    downloads = adapter.exitEditMode();
  }


  public void openCwareList(int classes) {
    Intent it = IntentFactory.createIntent(61574, null);
    it.putExtra("classId", classes);
    it.putExtra("classImg", classImage);
    startActivity(it);
  }

  @Override
  public void onClick(View view) {
    int i1 = view.getId();
    if (i1 == R.id.rl_download_control_layout) {
      // The control header does nothing while in edit mode.
      if(adapter.isEditMode()){
        return;
      }
      openCwareList(classId);
    }
  }

  /**
   * Handles only events of type 0 whose task has download type 0. It looks up the row by file
   * path, sets its downState to 1 and saves it. The row is added to the list only when its classId
   * matches this fragment's.
   */
  @Subscribe
  public void onEvent(DownloadEvent downloadEvent) {
    if (downloadEvent != null) {
      if (downloadEvent.getType() == 0&&downloadEvent.getTask().getDownType()==0) {
        if (downloadDao == null) {
          downloadDao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
        }
        QueryBuilder<TextDownBean> qb = downloadDao.queryBuilder();
        qb.where(TextDownBeanDao.Properties.Filepath.eq(downloadEvent.getTask().getFilePath()));
        if (qb.list() != null&&qb.list().size()>0) {
          qb.list().get(0).setDownState(1);
          downloadDao.update(qb.list().get(0));
          if(qb.list().get(0).getClassId()==classId) {
            insertDownload(qb.list().get(0));
          }
        }
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    paused=true;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (presenter!=null) {
      // Reloads with the same mode precedence as initListener: teacher first, then mock, then the
      // class id.
      if (paused){
        if (teacherPdfMode){
          presenter.loadTeacherCware();
        }else if(mockCWareMode){
          presenter.loadMockCware();
        }else {
          presenter.loadClassCware(String.valueOf(classId));
        }
      }
    }
  }




}
