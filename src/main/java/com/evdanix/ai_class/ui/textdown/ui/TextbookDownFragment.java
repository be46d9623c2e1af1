/*
 * Shows the textbooks of one class type, caches them locally, and lets the user download each one
 * as a PDF and open it once downloaded. initDataAfterView sets up the list, requests the
 * textbooks, and falls back to the local database when the request fails. refreshReadStatus
 * reconciles saved download rows with files on disk into downBeanMap. The adapter reads
 * downBeanMap and recordMap to draw each row's download and reading state, and DownloadEvent and
 * ReadStatusEvent refresh both maps. loadLatch holds back the read-status pass until both the
 * network load and the local scan have finished.
 */
package com.evdanix.ai_class.ui.textdown.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.dao.TextBookEntityDao;
import com.evdanix.ai_class.dialog.ShareLockDialog;
import com.evdanix.ai_class.entity.ShareLockEntity;
import com.evdanix.ai_class.entity.TBookRecordEntity;
import com.evdanix.ai_class.entity.TextBookEntity;
import com.evdanix.ai_class.hepler.DBHelper;
import com.evdanix.ai_class.hepler.TBookRecordHelper;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.textdown.download.courseware.TextDownTaskInfo;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.NetworkUtils;
import com.evdanix.tool_core.utils.StorageUtils;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mars.xlog.Log;

import db.AppDatabaseHelper;
import db.TextDownQueryHelper;

import api.TextbookApi;

import event.ReadStatusEvent;

import helpers.CouponUtils;
import helpers.CryptoUtils;
import utils.FileUtils;

import config.DownConfig;

import session.UserSession;

import io.reactivex.functions.Action;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

import ya.DownloadEvent;

import org.greenrobot.eventbus.EventBus;

public class TextbookDownFragment extends DFragment {

    private String skuId;
    private String classTypeId;
    private String title;
    private String classNo;
    private String coverUrl;
    private Context context;
    /**
     * Shared with the adapter as its source list, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<TextBookEntity> textBookList;

    private TextbookAdapter adapter;
    private ListView textbookListView;
    private TextDownQueryHelper downQueryHelper;
    private RelativeLayout cacheSizeLayout, addDownNotifyLayout;
    private ProgressFrameLayout stateLayout;
    private TextView cacheSizeText, positiveButton, negativeButton;
    private ProgressBar progressBar;
    private TextDownBeanDao textDownBeanDao;
    /**
     * readStatusFilter mirrors the adapter's filter: 0 shows every book, and a positive value
     * shows only books whose read status equals it.
     */
    private int classId, vipStatus, readStatusFilter = 0;
    /**
     * Book whose download was asked for while logged out; the positive button of the notice
     * retries it.
     */
    private TextBookEntity pendingEntity;
    /**
     * Keyed by the textbook id as a string; it holds the download row of each book that is
     * downloaded or queued, and the adapter uses it to pick the row's state.
     */
    private Map<String, TextDownBean> downBeanMap = new HashMap<>();
    private ShareLockEntity shareLock;
    /**
     * Reading records keyed by textbook id string, rebuilt by reloadRecords for the current class
     * and user.
     */
    private Map<String, TBookRecordEntity> recordMap = new HashMap<>();
    /**
     * Counted down by the network request's terminate hook and by the local scan's onPostExecute;
     * the read-status thread waits on it.
     */
    private CountDownLatch loadLatch;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_classdown_fragment_textbook;
    }

    @Override
    public void initDataBeforeView() {
        // getActivity is cached here and later used by the adapter to inflate rows and resolve
        // colors.
        context = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            skuId = args.getString("skuId");
            classTypeId = args.getString("classTypeId");
            this.title = args.getString("title");
            this.classNo = args.getString("classNo");
            this.coverUrl = args.getString("coverUrl");
            this.classId = args.getInt("classId");
            this.vipStatus = args.getInt("vipStatus");
            // Without arguments every field keeps its default, so classTypeId stays null and the
            // later Integer.parseInt(classTypeId) calls would throw.
            this.shareLock = (ShareLockEntity) args.getSerializable("shareLock");
        }
    }

    @Override
    public void initListener() {
        // Both buttons hide the notice and mark it as shown; only the positive one goes on to
        // download the remembered book.
        negativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addDownNotifyLayout.setVisibility(View.GONE);
                UserInfoHelper.markDownNotifyShown();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addDownNotifyLayout.setVisibility(View.GONE);
                UserInfoHelper.markDownNotifyShown();
                // downloadTextbook checks login again, so while still logged out it just shows the
                // notice once more.
                if (pendingEntity != null)
                    downloadTextbook(pendingEntity);
            }
        });
        textbookListView.setOnItemClickListener(itemClickListener);
        cacheSizeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the screen mapped to this numeric key in IntentFactory, with no extras.
                IntentFactory.navigate(61556, null);
            }
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        textbookListView = (ListView) view.findViewById(R.id.lv_textbooks_content);
        cacheSizeText = (TextView) view.findViewById(R.id.textdownCachesize);
        positiveButton = (TextView) view.findViewById(R.id.view_posivite);
        negativeButton = (TextView) view.findViewById(R.id.view_nagetive);
        addDownNotifyLayout = (RelativeLayout) view.findViewById(R.id.addDownNotify);
        cacheSizeLayout = (RelativeLayout) view.findViewById(R.id.showChacheSize);
        stateLayout = (ProgressFrameLayout) view.findViewById(R.id.state_layout);
        progressBar = (ProgressBar) view.findViewById(R.id.textdownpro);
    }

    @Override
    public void initDataAfterView() {
        // The isRegistered check keeps a second call from registering twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        textDownBeanDao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
        downQueryHelper = TextDownQueryHelper.getInstance();
        textBookList = new ArrayList<>();
        adapter = new TextbookAdapter(context, textBookList);
        textbookListView.setAdapter(adapter);
        // The request completes asynchronously, so the latch created next already exists when its
        // terminate hook runs.
        loadTextbooks();

        // Released once by the network load and once by the local download scan
        loadLatch = new CountDownLatch(2);
        String size = "";
        String unit = "";
        // Storage is read from the location the user chose for downloads: phone storage when the
        // setting equals "PHONE_STORAGE", otherwise the SD card path.
        if (UserInfoHelper.getDownStorage().equals("PHONE_STORAGE")) {
            size = StorageUtils.getTotalSize(StorageUtils.PHONE_STORAGE_PATH);
            unit = StorageUtils.getSizeUnit(StorageUtils.PHONE_STORAGE_PATH);
            // The bar shows the free share: with 70 percent used it is set to 30.
            progressBar.setProgress(100 - StorageUtils.getUsedPercent(StorageUtils.PHONE_STORAGE_PATH));
        } else {
            size = StorageUtils.getTotalSize(StorageUtils.SDCARD_PATH);
            unit = StorageUtils.getSizeUnit(StorageUtils.SDCARD_PATH);
            progressBar.setProgress(100 - StorageUtils.getUsedPercent(StorageUtils.SDCARD_PATH));
        }
        // Total size followed by its unit, with no separator between them.
        cacheSizeText.setText("" + size + "" + unit + "");
    }

    /**
     * Clears first so records deleted since the last load don't linger, then rebuilds the map for
     * classId and the current user id.
     */
    private void reloadRecords() {
        recordMap.clear();
        List<TBookRecordEntity> recordEntityList = TBookRecordHelper.getInstance().getRecordListByClassId(classId, (int) UserSession.getUserId());
        if (CommonUtils2.isListNotEmpty(recordEntityList)) {
            for (TBookRecordEntity recordEntity : recordEntityList)
                recordMap.put(recordEntity.getStudyTbookId().toString(), recordEntity);
        }
    }

    private void loadTextbooks() {
        // When no class matches classId, no request is made and the list keeps whatever it held.
        ClassListBean chapterBean = AiClassFrameHelper.findClassById(classId);
        if (chapterBean != null) {
            ServiceGenerator.getService(TextbookApi.class)
                    .getTextbooks(chapterBean.getClassStudentId(), Integer.parseInt(classTypeId), 1)
                    .compose(RxSchedulers.compose())
                    .doOnTerminate(new Action() {
                        @Override
                        public void run() throws Exception {
                            loadLatch.countDown();
                        }
                    })
                    .subscribe(new BaseObserver<List<TextBookEntity>>() {

                        @Override
                        protected void onSuccess(List<TextBookEntity> textbookEntityBeanList) {
                            // Clearing before adding replaces the list even when the response body
                            // is null, which then shows the empty state.
                            textBookList.clear();
                            if (textbookEntityBeanList != null) {
                                textBookList.addAll(textbookEntityBeanList);
                                for (TextBookEntity bookEntity : textBookList) {
                                    // The server data does not carry these values, so each book is
                                    // stamped with the class type and SKU it was requested under;
                                    // later database queries filter on ClassesTypeId.
                                    bookEntity.setClassesTypeId(classTypeId);
                                    bookEntity.setSkuId(skuId);
                                }
                            }
                            if (!CommonUtils2.isListNotEmpty(textBookList)) {
                                stateLayout.showEmpty(R.drawable.ai_v510_ic_def_empty, "", "", null);
                            } else {
                                stateLayout.showContent();
                                adapter.notifyDataSetChanged();
                            }
                            AbstractDao<TextBookEntity, Long> textBookDao = DBHelper.getInstance().getDaoSession().getTextBookEntityDao();
                            // Deletes every cached row for this class type before inserting the
                            // fresh list, so books no longer returned by the server are dropped
                            // from the local cache.
                            textBookDao.deleteInTx(textBookDao.queryBuilder().where(TextBookEntityDao.Properties.ClassesTypeId.eq(classTypeId)).build().list());
                            textBookDao.insertOrReplaceInTx(textBookList);
                            CouponUtils.cacheTextbooks(textBookList, Integer.parseInt(classTypeId),
                                    classId, title, coverUrl);
                            // Called only on success; the two failure handlers show the cached
                            // books without starting a read-status pass.
                            refreshReadStatus();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error handler and the BaseModel exception handler below do the
                            // same: show the cached books for this class type, or the empty state
                            // when there are none.
                            textBookList.clear();
                            List<TextBookEntity> dbTextBooks = DBHelper.getInstance().getDaoSession()
                                    .getTextBookEntityDao().queryBuilder()
                                    .where(TextBookEntityDao.Properties.ClassesTypeId.eq(classTypeId))
                                    .build().list();
                            if (!CommonUtils2.isListNotEmpty(dbTextBooks)) {
                                stateLayout.showEmpty(R.drawable.ai_v510_ic_def_empty, "", "", null);
                            } else {
                                stateLayout.showContent();
                                textBookList.addAll(dbTextBooks);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        protected void onException(BaseModel baseModel) {
                            super.onException(baseModel);
                            textBookList.clear();
                            List<TextBookEntity> dbTextBooks = DBHelper.getInstance().getDaoSession()
                                    .getTextBookEntityDao().queryBuilder()
                                    .where(TextBookEntityDao.Properties.ClassesTypeId.eq(classTypeId))
                                    .build().list();
                            if (!CommonUtils2.isListNotEmpty(dbTextBooks)) {
                                stateLayout.showEmpty(R.drawable.ai_v510_ic_def_empty, "", "", null);
                            } else {
                                stateLayout.showContent();
                                textBookList.addAll(dbTextBooks);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }

    }

    /**
     * Base64-decodes and decrypts a textbook file URL.
     *
     * @return The decoded textbook file URL, or null when the input is empty or cannot be decoded.
     */
    public static String decodeFileUrl(String fileUrlBase64) {
        // Only UnsupportedEncodingException is caught; any exception thrown by Base64.decode or
        // CryptoUtils.decrypt reaches the caller.
        if (!TextUtils.isEmpty(fileUrlBase64)) {
            try {
                // Reverses the storage encoding in two steps: Base64 text to bytes, then
                // decryption with CryptoUtils; the bytes are turned into a String with the
                // platform charset.
                byte[] b64 = Base64.decode(fileUrlBase64.getBytes("UTF-8"), Base64.DEFAULT);
                byte[] data = CryptoUtils.decrypt(b64, "");
                String result = new String(data);
                return result;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Logged out, the book is remembered and a notice is shown instead. Logged in, the URL is
     * decoded, a download task and a TextDownBean row are built for the same file path, and the
     * task is queued only when a network connection exists.
     */
    private void downloadTextbook(TextBookEntity bookEntity) {
        if (!UserSession.isLogin()) {
            addDownNotifyLayout.setVisibility(View.VISIBLE);
            pendingEntity = bookEntity;
        } else {
            String fileUrlBase64 = bookEntity.getFileUrl();
            String fileUrl = "";
            // Same decoding as decodeFileUrl, inlined; on failure fileUrl stays empty and the
            // check below stops the download.
            if (!TextUtils.isEmpty(fileUrlBase64)) {
                try {
                    byte[] b64 = Base64.decode(fileUrlBase64.getBytes("UTF-8"), Base64.DEFAULT);
                    byte[] data = CryptoUtils.decrypt(b64, "");
                    fileUrl = new String(data);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(fileUrl)) {
                ToastHelper.showToast("文件下载地址错误！");
                return;
            }
            final TextDownTaskInfo downTaskInfo = new TextDownTaskInfo();
            TextDownBean textDownBean = new TextDownBean();
            downTaskInfo.setDownType(1);
            downTaskInfo.setState(0);
            downTaskInfo.setTitle(bookEntity.getTitle());
            downTaskInfo.setUrl(CommonUtils2.formatImageUrl(fileUrl));
            // Model type 1 is passed here, and 1 is also used as downType for both the task and
            // the row, so the path sits in the same folder scheme that refreshReadStatus and the
            // click handler query.
            String filePath = getCacheFilePath(bookEntity.getClassesTypeId(), 1, bookEntity.getId());
            downTaskInfo.setFilePath(filePath);
            // Offline, the method only shows a toast; no row is saved and no task is queued.
            if (NetworkUtils.isConnected()) {
                downTaskInfo.setState(0);
                ToastHelper.showToast("已加入缓存列表！");
                textDownBean.setDownState(0);
                textDownBean.setCourseId(bookEntity.getId());
                textDownBean.setCoverUrl(bookEntity.getCoverUrl());
                textDownBean.setExtraInfo(bookEntity.getChiefEditor());
                textDownBean.setFileName(bookEntity.getTitle());
                textDownBean.setFilepath(filePath);
                textDownBean.setCourseName(title + classNo);
                textDownBean.setTitle(bookEntity.getTitle());
                textDownBean.setDownType(1);
                textDownBean.setDownUrl(CommonUtils2.formatImageUrl(fileUrl));

                // Carries existing reading progress into the new row: readPage comes from the
                // record's maxProgress or, when that is empty, from progress. Without a record,
                // readPage is -1, which the read-status pass treats as unread.
                TBookRecordEntity record = recordMap.get(String.valueOf(bookEntity.getId()));
                if (record != null) {
                    // Integer.parseInt below throws NumberFormatException if maxProgress holds
                    // non-numeric text.
                    String maxPosition = CommonUtils2.isStringNotEmpty(record.getMaxProgress()) ? record.getMaxProgress() : "" + record.getProgress();
                    textDownBean.setReadPage(Integer.parseInt(maxPosition));
                    textDownBean.setTotalPages(record.getTotalLenght());
                    textDownBean.setLastProgress(record.getProgress());
                } else
                    textDownBean.setReadPage(-1);
                // Integer.parseInt(classTypeId) throws when classTypeId is null or not a number,
                // and then the row is neither saved nor queued.
                textDownBean.setClassId(classId);
                textDownBean.setPackId(bookEntity.getPackId());
                int classTypeInt = Integer.parseInt(classTypeId);
                textDownBean.setClasstype(classTypeInt);
                AbstractDao<TextDownBean, Long> textDownBeanDao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
                // Putting the bean in the map before notifyDataSetChanged makes the row show its
                // in-progress icon at once, since downState is 0.
                downBeanMap.put(String.valueOf(bookEntity.getId()), textDownBean);
                // insert, not insertOrReplace: a book with an existing row gets a second one, so
                // the click handler removes the old row before calling back in here when the URL
                // changed.
                textDownBeanDao.insert(textDownBean);
                // Download state is shared through the file path: markMissingDownloads and onEvent
                // treat a bean as finished once no queued task has its path.
                TextDownQueryHelper.addTask(downTaskInfo);
                adapter.notifyDataSetChanged();
            } else {
                ToastHelper.showToast("暂无网络连接！");
            }
        }
    }

    /**
     * Two passes: an AsyncTask rebuilds downBeanMap from the database and disk, then a plain
     * thread waits on loadLatch and sets each listed book's read status from the map.
     */
    private void refreshReadStatus() {
        new AsyncTask<Void, String, Integer>() {

            // Runs off the main thread; it reads the cached textbooks and the download rows of
            // this class type with downType 1, then pairs them by course id.
            @Override
            protected Integer doInBackground(Void... params) {
                List<TextBookEntity> textBookEntities = DBHelper.getInstance().getDaoSession()
                        .getTextBookEntityDao().queryBuilder()
                        .where(TextBookEntityDao.Properties.ClassesTypeId.eq(classTypeId))
                        .build().list();
                List<TextDownBean> textDownBeans = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao()
                        .queryBuilder().where(TextDownBeanDao.Properties.Classtype.eq(classTypeId),
                                TextDownBeanDao.Properties.DownType.eq(1)).build().list();
                if (textBookEntities != null) {
                    for (TextBookEntity entity : textBookEntities) {
                        TextDownBean downBean = null;
                        for (TextDownBean temp : textDownBeans) {
                            // getId and getCourseId are compared with ==; only the first matching
                            // download row is used.
                            if (entity.getId() == temp.getCourseId()) {
                                downBean = temp;
                                break;
                            }
                        }
                        if (downBean != null) {
                            String filePathTemp = FileUtils.getTempPath(downBean.getFilepath());
                            File file = new File(downBean.getFilepath());
                            File filetemp = new File(filePathTemp);
                            // A row is kept while its file or temp file exists, or while it is not
                            // finished. A finished row whose files are both gone is deleted, so
                            // the book goes back to the not-downloaded state.
                            if (file.exists() || filetemp.exists() || downBean.getDownState() != 1) {
                                downBeanMap.put(String.valueOf(entity.getId()), downBean);
                            } else {
                                // Uses the field DAO set in initDataAfterView; it must be set
                                // before this runs.
                                textDownBeanDao.delete(downBean);
                                downBean = null;
                            }
                        }
                        // Drops any stale map entry for a book that no longer has a valid row, for
                        // example one added earlier by downloadTextbook.
                        if (downBean == null) {
                            TextDownBean remove = downBeanMap.get(String.valueOf(entity.getId()));
                            if (remove != null) {
                                downBeanMap.remove(String.valueOf(entity.getId()));
                            }
                        }
                    }
                }
                // Runs after the scan so only rows that survived it are marked finished when the
                // task queue has no task for their path.
                markMissingDownloads();
                return 1;
            }

            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);
                // Releases the local-scan side of the latch before refreshing the adapter.
                loadLatch.countDown();
                adapter.notifyDataSetChanged();
            }
        }.execute();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks this worker until both counts are released; loadLatch is built for
                    // two, so the wait ends only after the network load and one scan have both
                    // counted down.
                    loadLatch.await();
                    if (textBookList != null && !textBookList.isEmpty()) {
                        for (TextBookEntity entity : textBookList) {
                            TextDownBean downBean = downBeanMap.get(String.valueOf(entity.getId()));
                            // Status 2 when the book has a download row with a read page of 0 or
                            // more, 1 otherwise; the adapter's filter matches against these
                            // values.
                            if (downBean != null && downBean.getReadPage() > -1)
                                entity.setReadStatus(2);
                            else
                                entity.setReadStatus(1);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Builds CACHE_DIR + class id + separator + model type + separator + text id + ".pdf". For
     * class "12", model 1 and id 34 the result is CACHE_DIR followed by "12/1/34.pdf" on a '/'
     * file system.
     */
    public String getCacheFilePath(final String currentClassId, final int modelType, final long textId) {
        StringBuilder cacheFullPath = new StringBuilder()
                .append(DownConfig.CACHE_DIR)
                .append(currentClassId)
                .append(File.separator)
                .append(modelType)
                .append(File.separator);
        final File file = new File(cacheFullPath.toString());
        // The folder is created on a separate thread that is not waited for, so the path is
        // returned before mkdirs may have run; the mkdirs result is only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!file.exists())
                    Log.e("DUIA_", "" + file.mkdirs());
            }
        }).start();
        // Appends to the same builder used for the folder path, so the folder and the file always
        // share that prefix.
        return cacheFullPath.append(textId).append(".pdf").toString();
    }

    /**
     * Shows a filtered view of the fragment's textbook list: filteredList is rebuilt from
     * sourceList on every notifyDataSetChanged, and each row reads the fragment's downBeanMap and
     * recordMap.
     */
    class TextbookAdapter extends BaseAdapter {

        private Context context;
        private List<TextBookEntity> sourceList, filteredList;
        /**
         * 0 or less shows every book; a positive value keeps only books whose read status equals
         * it.
         */
        private int filterStatus;

        public void setFilterStatus(int status) {
            this.filterStatus = status;
        }

        public TextbookAdapter(Context context, List<TextBookEntity> sourceList) {
            this.context = context;
            this.sourceList = sourceList;
            this.filteredList = new ArrayList<>();
            // Called from the constructor, so stateLayout must already be found; with an empty
            // source list the empty state is shown at once.
            filterList();
        }

        private void filterList() {
            if (sourceList != null) {
                filteredList.clear();
                if (filterStatus > 0) {
                    for (TextBookEntity entity : sourceList) {
                        if (filterStatus == entity.getReadStatus()) {
                            filteredList.add(entity);
                        }
                    }
                } else {
                    filteredList.addAll(sourceList);
                }
            }

            // The empty or content state follows the filtered count, so a filter that matches
            // nothing shows the empty state even when books exist.
            if (filteredList.size() == 0) {
                stateLayout.showEmpty(R.drawable.ai_v510_ic_def_empty, "", "", null);
            } else {
                stateLayout.showContent();
            }
        }

        @Override
        public int getCount() {
            return filteredList == null ? 0 : filteredList.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                // Inflated with a null parent, so the layout params of the row's root are not
                // applied from the ListView.
                convertView = LayoutInflater.from(context).inflate(R.layout.ai_classdown_view_textbook_listview_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            TextBookEntity bean = filteredList.get(position);
            if (bean != null) {
                viewHolder.titleText.setText(bean.getTitle());
                String newImageUrl = CommonUtils2.formatImageUrl(bean.getCoverUrl());
                // The last loaded URL is kept as the cover view's tag, so a recycled row reloads
                // its image only when the URL changes.
                String oldImageUrl = (String) viewHolder.coverImage.getTag();
                if (TextUtils.isEmpty(oldImageUrl) || !oldImageUrl.equals(newImageUrl)) {
                    ImageHelper.loadImage(viewHolder.coverImage, newImageUrl, R.drawable.ai_classdown_text_empty);
                    viewHolder.coverImage.setTag(newImageUrl);
                }
                TextDownBean textDownBean = downBeanMap.get(String.valueOf(bean.getId()));
                TBookRecordEntity recordEntity = recordMap.get(String.valueOf(bean.getId()));
                // Recycled rows are reset to hidden first, so state from a previous book cannot
                // show through.
                viewHolder.readProgress.setVisibility(View.GONE);
                viewHolder.stateIcon.setVisibility(View.GONE);
                if (textDownBean != null) {
                    viewHolder.stateText.setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
                    // State 1 is a finished download; any other state shows the downloading icon
                    // instead of progress.
                    if (textDownBean.getDownState() == 1) {
                        // A record with progress of 0 or more shows the percent bar and the page,
                        // even when its maxProgress is used for the percent.
                        if (recordEntity != null && recordEntity.getProgress() > -1) {
                            viewHolder.readProgress.setVisibility(View.VISIBLE);
                            String maxProgress = CommonUtils2.isStringNotEmpty(recordEntity.getMaxProgress()) ? recordEntity.getMaxProgress() : "" + recordEntity.getProgress();
                            int progress = Integer.parseInt(maxProgress);
                            int totalPages = recordEntity.getTotalLenght();
                            int lastPage = recordEntity.getProgress();
                            int percent = 0;
                            // Pages count from zero, so one is added: maxProgress 4 of 10 pages
                            // gives (4 + 1) / 10 * 100 = 50 percent. A progress above the page
                            // count or no page count leaves 0, and results over 100 are clamped.
                            if (totalPages > 0 && progress <= totalPages)
                                percent = (int) ((progress + 1.0f) / totalPages * 100);
                            viewHolder.readProgress.setProgress(percent > 100 ? 100 : percent);
                            viewHolder.stateText.setText("" + (percent > 100 ? 100 : percent) + "%");
                            // The page shown is the last read page, taken from progress rather
                            // than maxProgress, plus one.
                            viewHolder.pageText.setText("" + (lastPage + 1) + "");

                        } else {
                            viewHolder.stateText.setText("");
                            viewHolder.pageText.setText(null);
                        }
                    } else {
                        viewHolder.stateIcon.setVisibility(View.VISIBLE);
                        ImageHelper.loadImageResource(viewHolder.stateIcon, R.drawable.ai_v4_10_textdown_downloading);
                        viewHolder.stateText.setText("");
                        viewHolder.pageText.setText(null);
                    }
                } else {
                    viewHolder.stateText.setTextColor(ContextCompat.getColor(context, R.color.cl_d3a651));
                    viewHolder.stateText.setText("");
                    viewHolder.pageText.setText(null);
                }
                // Only the view_image child of the row is hidden when courseUnlock is not "1"; the
                // title and state still show.
                if ("1".equals(bean.getCourseUnlock())) {
                    viewHolder.itemView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemView.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            // Refilters before the base notify so getCount and getView see the filter and source
            // list as they are now.
            filterList();
            super.notifyDataSetChanged();
        }

        class ViewHolder {

            View itemView;
            SimpleDraweeView coverImage, stateIcon;
            TextView titleText, stateText, pageText;
            ProgressBar readProgress;

            public ViewHolder(View itemView) {
                // itemView holds the view_image child, not the row root passed in.
                this.itemView = itemView.findViewById(R.id.view_image);
                this.coverImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_textbook_img);
                this.titleText = (TextView) itemView.findViewById(R.id.tv_textbook_name);
                this.readProgress = (ProgressBar) itemView.findViewById(R.id.pb_text_readprogress);
                this.stateText = (TextView) itemView.findViewById(R.id.tv_textbook_readstate);
                this.stateIcon = (SimpleDraweeView) itemView.findViewById(R.id.iv_textbook_readstate);
                this.pageText = (TextView) itemView.findViewById(R.id.tv_textbook_readpage);
            }
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                TextBookEntity bookEntity = (TextBookEntity) adapter.filteredList.get(position);
                // Books with courseUnlock "1" open the share-lock dialog and never reach the
                // download path; when no shareLock was passed in, the click does nothing.
                if (bookEntity != null && bookEntity.getCourseUnlock().equals("1")) {
                    // Any exception in the handler, such as a null courseUnlock or a non-numeric
                    // skuId, is caught below and the click is dropped.
                    if (shareLock == null) return;
                    ShareLockDialog shareLockDialog = ShareLockDialog.newInstance();
                    shareLockDialog.configure(getActivity(), Long.parseLong(skuId), coverUrl, shareLock.getPrice(), shareLock.getShareToken(), shareLock.getComId() + "").show(getFragmentManager(), "");
                } else {
                    TextDownBean downBean = null;
                    List<TextDownBean> textDownBeans = textDownBeanDao.queryBuilder().where(TextDownBeanDao.Properties
                                    .Classtype.eq(classTypeId), TextDownBeanDao.Properties.CourseId.eq(bookEntity.getId()),
                            TextDownBeanDao.Properties.DownType.eq(1)).build().list();
                    // Reads the database rather than downBeanMap, so it sees rows that the last
                    // scan has not picked up yet.
                    if (textDownBeans != null && !textDownBeans.isEmpty())
                        downBean = textDownBeans.get(0);
                    if (downBean != null) {
                        String newFileUrl = decodeFileUrl(bookEntity.getFileUrl());
                        // When the decoded server URL no longer matches the stored download URL,
                        // the old row is deleted and the book is downloaded again under its new
                        // URL.
                        if (!CommonUtils2.formatImageUrl(newFileUrl).equals(CommonUtils2.formatImageUrl(downBean.getDownUrl()))) {
                            textDownBeanDao.delete(downBean);
                            downloadTextbook(bookEntity);
                            return;
                        }
                        // A finished download opens the reader through the intent mapped to this
                        // numeric key, passing the title, class id, file path and book id.
                        if (downBean.getDownState() == 1) {
                            Intent intent = IntentFactory.createIntent(61569, null);
                            intent.putExtra("fileName", bookEntity.getTitle());
                            intent.putExtra("classId", classId);
                            intent.putExtra("filePath", downBean.getFilepath());
                            intent.putExtra("packId", bookEntity.getId());
                            intent.putExtra("downType", 1);
                            startActivity(intent);
                        } else if (!UserSession.isLogin()) {
                            ToastHelper.showToast("");
                        } else if (vipStatus == 3) {
                            ToastHelper.showToast("");
                        } else {
                            ToastHelper.showToast("");
                        }

                    } else {
                        // With vipStatus 3 no new download is started; every other status goes to
                        // downloadTextbook.
                        if (vipStatus == 3) {
                            ToastHelper.showToast("");
                        } else {
                            downloadTextbook(bookEntity);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Subscribe
    public void onEvent(final DownloadEvent wrapper) {
        // Only event type 0 is handled; any other type leaves result false and nothing is
        // refreshed.
        boolean result = false;
        switch (wrapper.getType()) {
            case 0:
                // A bean whose file path has no task in the queue is taken as finished: its state
                // becomes 1, the row is updated, and its temp file is deleted.
                for (TextDownBean downBean : downBeanMap.values()) {
                    TextDownTaskInfo downTaskInfo = downQueryHelper.queryTask(downBean.getFilepath());
                    if (downTaskInfo == null) {
                        downBean.setDownState(1);
                        textDownBeanDao.update(downBean);
                        FileUtils.delete(FileUtils.getTempPath(downBean.getFilepath()));
                        result = true;
                    }
                }
                break;
        }
        // Records and the list are refreshed only when at least one bean changed state.
        if (result) {
            reloadRecords();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same queue check as onEvent type 0, but it leaves temp files in place and does not refresh
     * the list; it runs on the AsyncTask's background thread.
     */
    public void markMissingDownloads() {
        for (TextDownBean downBean : downBeanMap.values()) {
            TextDownTaskInfo downTaskInfo = downQueryHelper.queryTask(downBean.getFilepath());
            if (downTaskInfo == null) {
                downBean.setDownState(1);
                textDownBeanDao.update(downBean);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records are rebuilt before the scan so rows drawn after it show current reading
        // progress.
        reloadRecords();
        refreshReadStatus();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy, not onDestroyView, keeps events arriving while the view is
        // gone, and the handlers touch the adapter and views.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void receiveEvent(ReadStatusEvent msg) {
        // The filter is stored on the fragment and the adapter; notifyDataSetChanged then applies
        // it through filterList.
        this.readStatusFilter = msg.getStatus();
        adapter.setFilterStatus(readStatusFilter);
        reloadRecords();
        adapter.notifyDataSetChanged();
    }
}
