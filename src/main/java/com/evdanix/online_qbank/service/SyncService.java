/*
 * Keeps a user's paper attempts, favorited questions and wrongly answered questions in step
 * between local DAOs and a remote question-bank API. onStartCommand reads an integer extra and
 * starts one of three sync methods. Each sync first uploads records that are not yet marked synced
 * and swaps their local ids for server-assigned ids. It then downloads records newer than a
 * per-user, per-SKU time kept in PrefsUtil, fetching question metadata the device lacks. Each sync
 * holds a lock on its own DAO field for the whole run and reports its outcome by posting a
 * ResultEvent on the default EventBus.
 */
package com.evdanix.online_qbank.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.evdanix.online_qbank.api.QbankApiFactory;
import com.evdanix.online_qbank.dao.ExampointDao2;
import com.evdanix.online_qbank.dao.ItemConfigDaoImpl;
import com.evdanix.online_qbank.dao.OnlineWrongAnswerDao;
import com.evdanix.online_qbank.dao.PaperDao;
import com.evdanix.online_qbank.dao.ParentTitleDaoImpl;
import com.evdanix.online_qbank.dao.TitleDaoImpl;
import com.evdanix.online_qbank.dao.TitleExampointDaoImpl;
import com.evdanix.online_qbank.dao.TitleItemDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperAnswerDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperAnswerItemDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperDao;
import com.evdanix.online_qbank.dao.UserTitleCollectDaoImpl;
import com.evdanix.online_qbank.dao.WrongTitleDao;
import com.evdanix.online_qbank.bean.OnlineGetCollectionsBean;
import com.evdanix.online_qbank.bean.OnlineGetErrorsBean;
import com.evdanix.online_qbank.bean.OnlineGetTitlesBean;
import com.evdanix.online_qbank.bean.OnlineGetUserpapersBean;
import com.evdanix.online_qbank.bean.OnlineHttpBean;
import com.evdanix.online_qbank.bean.OnlineUploadErrorsBean;
import com.evdanix.online_qbank.bean.OnlineUploadUserPapersBean;
import com.evdanix.online_qbank.bean.OnlineUserWrongAnswerItem;
import com.evdanix.online_qbank.bean.ResultEvent;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.bean.UserPaperAnswerItem;
import com.example.duia.olqbank.bean.UserTitleCollect;
import com.example.duia.olqbank.bean.UserTitleWrong;
import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.prefs.PrefsUtil;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EService;

/**
 * 答题数据同步
 */
@EService
public class SyncService extends Service {

    /**
     * Created in onCreate and null before it; besides storing user papers, this instance is the
     * lock that serializes syncUserPapers.
     */
    private UserPaperDao userPaperDb;
    private UserPaperAnswerDaoImpl userPaperAnswerDb;
    private UserPaperAnswerItemDaoImpl userPaperAnswerItemDb;
    /**
     * Also the lock object for syncCollects.
     */
    private UserTitleCollectDaoImpl titleCollectDb;
    /**
     * Also the lock object for syncWrongTitles.
     */
    private WrongTitleDao titleWrongDb;
    /**
     * Built without a Context, unlike the other DAOs here.
     */
    private OnlineWrongAnswerDao wrongAnswerItemDb;
    /**
     * The application Context set in onCreate and passed to every DAO this class creates,
     * including those built inside the sync methods.
     */
    public Context context;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before the DAO constructors below, which all take it.
        context = getApplicationContext();

        userPaperDb = new UserPaperDao(context);
        userPaperAnswerDb = new UserPaperAnswerDaoImpl(context);
        userPaperAnswerItemDb = new UserPaperAnswerItemDaoImpl(context);
        titleCollectDb = new UserTitleCollectDaoImpl(context);
        titleWrongDb = new WrongTitleDao(context);
        wrongAnswerItemDb = new OnlineWrongAnswerDao();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra yields 0, which matches no case, so the service then does nothing.
        int type = intent.getIntExtra("sync_type", 0);
        switch (type) {
            case 1:
                // With the AndroidAnnotations @Background annotation these calls run on a
                // background thread, so onStartCommand returns without waiting for the network
                // work.
                syncUserPapers();
                break;
            case 2:
                syncCollects();
                break;
            case 3:
                syncWrongTitles();
                break;
        }

        // START_NOT_STICKY: if the process is killed mid-sync, the system does not restart the
        // service to resume it.
        return START_NOT_STICKY;
    }

    /**
     * Uploads unsynced wrong records with their answer items, then downloads wrong records newer
     * than the stored time. The first failure in either phase posts ResultEvent(-3) and returns;
     * ResultEvent(3) is posted only when both phases complete.
     */
    @Background
    public void syncWrongTitles() {
        // The lock is held across both network round trips, so a second call of this method waits
        // until the first finishes.
        synchronized (titleWrongDb) {
            List<UserTitleWrong> wrongs = titleWrongDb.getUnsyncedWrongs();
            List<OnlineUserWrongAnswerItem> wrongAnswerItems = wrongAnswerItemDb.getUnsyncedAnswers();

            // Cleanup runs only on a non-null, non-empty list; the loop fixes fields in memory
            // before upload.
            if (wrongs != null && wrongs.size() > 0) {
                //处理各种异常数据，并查询出关联的数据

                for (UserTitleWrong wrong : wrongs) {
                    // isAfter compares strictly and returns false for an empty or unparsable time,
                    // so a join_time equal to the floor, an empty one and a malformed one all end
                    // up as the floor string.
                    if (!isAfter(wrong.getJoin_time(), "2015-01-01 00:00:00")) {
                        wrong.setJoin_time("2015-01-01 00:00:00");
                    }

                    // A missing SKU or subject is copied from the local paper with the same
                    // paper_id; if no such paper exists, the record is uploaded unchanged.
                    if (wrong.getSku_id() <= 0 || wrong.getSubject_code() <= 0) {
                        PaperDao paperDb = new PaperDao(context);
                        Paper paper = paperDb.findBy_id(wrong.getPaper_id());
                        if (paper != null) {
                            wrong.setSku_id(paper.getSku_code());
                            wrong.setSubject_code(paper.getSubject_code());
                        }
                    }
                }
            }

            try {
                // Upload happens only when there are wrong records; unsynced answer items without
                // any unsynced wrong record wait for a later run.
                if (wrongs.size() > 0) {
                    // uploadWrongs turns any request failure into an Exception, which the catch
                    // below reports as ResultEvent(-3).
                    OnlineUploadErrorsBean json = uploadWrongs(UserSession.getUserId(), wrongs, wrongAnswerItems);

                    if (json != null && json.getState() == 0) {
                        OnlineUploadErrorsBean.UploadResInfo resInfo = json.getResInfo();

                        List<OnlineUploadErrorsBean.UploadResInfo.UploadResInfoEntity> newWrongIdArrays = resInfo.getWrongAnswerResults();
                        // Server results are sorted by the entity's own ordering and then paired
                        // by position: result i supplies the new id for wrongs.get(i), so that
                        // order must match the order in which the DAO returned the wrongs.
                        Collections.sort(newWrongIdArrays);
                        List<OnlineUploadErrorsBean.UploadResInfo.UploadResInfoEntity> newItemIdArrays = resInfo.getWrongAnswerItemResults();
                        Collections.sort(newItemIdArrays);

                        for (int i = 0; i < wrongs.size(); i++) {
                            wrongs.get(i).setId(newWrongIdArrays.get(i).getNewId());
                            wrongs.get(i).setSync(1);
                        }
                        // Each item takes its new id by position, while its answer_id, the old
                        // local wrong id, is looked up by oldId. For example, answer_id 7 with a
                        // result {oldId 7, newId 1203} becomes 1203; an answer_id with no match
                        // becomes 0.
                        for (int i = 0; i < wrongAnswerItems.size(); i++) {
                            wrongAnswerItems.get(i).setId(newItemIdArrays.get(i).getNewId());
                            int newErrorId = 0;
                            for (OnlineUploadErrorsBean.UploadResInfo.UploadResInfoEntity idInfo : newWrongIdArrays) {
                                if (wrongAnswerItems.get(i).getAnswer_id() == idInfo.getOldId()) {
                                    newErrorId = idInfo.getNewId();
                                    break;
                                }
                            }
                            wrongAnswerItems.get(i).setAnswer_id(newErrorId);
                            wrongAnswerItems.get(i).setSync(1);
                        }
                        // The rows still stored under local ids are removed, then the same objects
                        // are saved again with server ids and sync set to 1.
                        titleWrongDb.deleteUnsyncedWrongs();
                        titleWrongDb.saveWrongs(wrongs);
                        wrongAnswerItemDb.deleteUnsyncedAnswers();
                        wrongAnswerItemDb.saveOrUpdateAnswers(wrongAnswerItems);

                    } else {
                        // Reached when the body is null or the state is non-zero, and it skips all
                        // local writes.
                        throw new Exception(json.getStateInfo());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post(new ResultEvent(-3));
                return;
            }

            //2.下载错题
            try {
                // The key joins the text, user id and SKU code, so each user and SKU has its own
                // cursor; it is 0 until a download has stored one.
                long lastSyncTime = PrefsUtil.getLong(SyncService.this,
                        "WrongSyncTime" + UserSession.getUserId() + UserSession.getCurrentSku().getSkuCode(), 0L);

                // execute() blocks the current background thread until the response arrives, and
                // body() is the parsed response object.
                OnlineGetErrorsBean json = (OnlineGetErrorsBean) QbankApiFactory.getApi().getErrors(UserSession.getUserId(), UserSession.getCurrentSku().getSkuCode(), lastSyncTime).execute().body();

                if (json == null || json.getState() != 0)
                    throw new Exception(json.getStateInfo());

                // If nothing is newer, no local data changes and the stored time is left alone,
                // yet the method still ends with success.
                if (json.getResInfo().getTitleWrong() != null && json.getResInfo().getTitleWrong().size() > 0) {
                    OnlineGetErrorsBean.ErrorResInfo resInfo = json.getResInfo();
                    List<UserTitleWrong> titleWrongs = resInfo.getTitleWrong();
                    List<OnlineUserWrongAnswerItem> wrongAnswerItems1 = resInfo.getWrongAnswerItems();

                    // Title ids missing locally are collected as a comma-separated list for a
                    // single metadata request.
                    StringBuffer titleIds = new StringBuffer();
                    TitleDaoImpl titleDb = new TitleDaoImpl(context);
                    for (UserTitleWrong titleWrong : titleWrongs) {
                        titleWrong.setSync(1);
                        //获取服务端返回的题目信息，如果本地已有，则不再重复请求
                        if (titleDb.getTitleById(titleWrong.getTitle_id()) == null) {
                            titleIds.append(titleWrong.getTitle_id() + ",");
                        }
                    }

                    String ids = titleIds.toString();
                    if (!TextUtils.isEmpty(ids)) {
                        // Drops the trailing comma, for example "12,15," becomes "12,15"; an empty
                        // buffer skips the request entirely.
                        ids = ids.substring(0, ids.length() - 1);

                        // One request returns papers, exam points, item configs, parent titles,
                        // title-exampoint links, title items and titles for all missing ids.
                        OnlineGetTitlesBean json1 = (OnlineGetTitlesBean) QbankApiFactory.getApi().getTitles(UserSession.getUserId(),
                                UserSession.getCurrentSku().getSkuCode(), ids).execute().body();
                        // When the metadata request fails, the sync fails without removing local
                        // wrongs, without saving the downloaded wrongs and without advancing the
                        // sync time.
                        if (json1 == null || json1.getState() != 0)
                            throw new Exception(json1.getStateInfo());
                        //添加元数据

                        if (json1.getResInfo() == null) {
                            // A successful state with no payload is also treated as failure,
                            // before any metadata is written.
                            throw new Exception(json1.getStateInfo());
                        }

                        OnlineGetTitlesBean.TitlesResInfo resInfo1 = json1.getResInfo();
                        List<Paper> papers = resInfo1.getPaper();
                        // Each downloaded paper gets need_getpaper set to 1 before it is saved.
                        for (Paper paper : papers) {
                            paper.setNeed_getpaper(1);
                        }

                        // Metadata is stored before the wrong records that refer to these
                        // questions are saved below.
                        PaperDao paperDao = new PaperDao(context);
                        paperDao.saveOrUpdatePapers(resInfo1.getPaper());

                        ExampointDao2 exampointDao = new ExampointDao2(context);
                        exampointDao.saveExampoints(resInfo1.getExampoints());

                        ItemConfigDaoImpl itemDao = new ItemConfigDaoImpl(context);
                        itemDao.saveItemConfigs(resInfo1.getItemConfigs());

                        ParentTitleDaoImpl parentDao = new ParentTitleDaoImpl(context);
                        parentDao.saveParentTitles(resInfo1.getParentTitles());

                        TitleExampointDaoImpl titleEDao = new TitleExampointDaoImpl(context);
                        titleEDao.saveTitleExampointList(resInfo1.getTitleExampoints());

                        TitleItemDaoImpl titleItemDao = new TitleItemDaoImpl(context);
                        titleItemDao.saveTitleItemList(resInfo1.getTitleItems());

                        TitleDaoImpl titleDao = new TitleDaoImpl(context);
                        titleDao.saveTitleList(resInfo1.getTitles());
                    }

                    for (UserTitleWrong titleWrong : titleWrongs) {
                        //本地已有的同题错题记录先删除，以服务端为准
                        List<UserTitleWrong> localWrongs = titleWrongDb.getWrongsByTitleId(titleWrong.getTitle_id());
                        if (localWrongs != null && localWrongs.size() > 0) {
                            for (UserTitleWrong wrong : localWrongs) {

                                // deleteByTitleId removes every row for that title in one call, so
                                // later iterations repeat it harmlessly, while deleteByAnswerId
                                // removes the answer items of each local wrong id in turn.
                                titleWrongDb.deleteByTitleId(wrong.getTitle_id());
                                wrongAnswerItemDb.deleteByAnswerId(wrong.getId());
                            }
                        }
                    }

                    //添加错题
                    for (OnlineUserWrongAnswerItem item : wrongAnswerItems1) {
                        // Downloaded items are marked synced so the next upload does not send them
                        // back.
                        item.setSync(1);
                    }
                    // Saving after the deletions above means the server's copies replace the local
                    // rows for the same titles.
                    titleWrongDb.saveWrongs(titleWrongs);
                    wrongAnswerItemDb.saveOrUpdateAnswers(wrongAnswerItems1);

                    // getLatestWrongTime sorts titleWrongs by id in place after they are saved and
                    // takes the join_time, in seconds, of the highest id as the next cursor.
                    PrefsUtil.putLong(SyncService.this,
                            "WrongSyncTime" + UserSession.getUserId() + UserSession.getCurrentSku().getSkuCode(),
                            getLatestWrongTime(titleWrongs));
                }

            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post(new ResultEvent(-3));
                return;
            }

            EventBus.getDefault().post(new ResultEvent(3));
        }
    }

    /**
     * Uploads favorite removals, then additions, then downloads newer favorites. Any failure posts
     * ResultEvent(-2) and returns; success posts ResultEvent(2).
     */
    @Background
    public void syncCollects() {
        synchronized (titleCollectDb) {
            // collects holds pending removals and collects1 holds pending additions; each goes to
            // the server as one request.
            List<UserTitleCollect> collects = this.titleCollectDb.findPendingDeletes();
            List<UserTitleCollect> collects1 = this.titleCollectDb.findPendingAdds();

            //上传收藏
            try {
                if (collects.size() > 0) {
                    // Builds "3,8,9" for ids 3, 8 and 9: the last id is appended without a comma
                    // and the loop breaks.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < collects.size(); i++) {
                        if (i == collects.size() - 1) {
                            sb.append(collects.get(i).getTitle_id());
                            break;
                        }
                        sb.append(collects.get(i).getTitle_id() + ",");
                    }

                    OnlineHttpBean json = (OnlineHttpBean) QbankApiFactory.getApi()
                            .updateCollectStatus(UserSession.getUserId(), sb.toString(), "ANDROID_SampleAcademy", 1).execute().body();

                    if (json == null || json.getState() != 0)
                        throw new Exception(json.getStateInfo());

                    // Rows are marked synced, here with the string "1", only after the server
                    // accepts the request. If the removal request fails, additions are not sent in
                    // this run.
                    for (UserTitleCollect collect : collects) {
                        collect.setSync("1");
                    }
                    this.titleCollectDb.updateCollects(collects);
                }

                if (collects1.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < collects1.size(); i++) {
                        if (i == collects1.size() - 1) {
                            sb.append(collects1.get(i).getTitle_id());
                            break;
                        }
                        sb.append(collects1.get(i).getTitle_id() + ",");
                    }

                    OnlineHttpBean json = (OnlineHttpBean) QbankApiFactory.getApi()
                            .updateCollectStatus(UserSession.getUserId(), sb.toString(), "ANDROID_SampleAcademy", 0).execute().body();

                    if (json == null || json.getState() != 0)
                        throw new Exception(json.getStateInfo());

                    for (UserTitleCollect collect : collects1) {
                        collect.setSync("1");
                    }
                    this.titleCollectDb.updateCollects(collects1);
                }

            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post(new ResultEvent(-2));
                return;
            }

            //下发收藏题目
            try {
                // Cursor key for favorites, scoped by user id and SKU code like the others; 0
                // before any download has stored a time.
                long lastSync = PrefsUtil.getLong(SyncService.this,
                        "CollectSyncTime" + UserSession.getUserId() + UserSession.getCurrentSku().getSkuCode(), 0L);

                OnlineGetCollectionsBean json = (OnlineGetCollectionsBean) QbankApiFactory.getApi().getCollections(UserSession.getUserId(), UserSession.getCurrentSku().getSkuCode(), lastSync).execute().body();

                if (json == null || json.getState() != 0)
                    throw new Exception(json.getStateInfo());

                // The payload here is the list of favorite records itself; an empty list leaves
                // local data and the cursor unchanged.
                if (json.getResInfo() != null && json.getResInfo().size() > 0) {
                    TitleDaoImpl titleDao = new TitleDaoImpl(context);
                    List<UserTitleCollect> dataList = json.getResInfo();
                    StringBuffer titleIds = new StringBuffer();

                    for (UserTitleCollect item : dataList) {
                        item.setSync("1");
                        //获取服务端返回的题目信息，本地已有，则不再重复请求
                        if (titleDao.getTitleById(item.getTitle_id()) == null) {
                            titleIds.append(item.getTitle_id() + ",");
                        }
                    }

                    String ids = titleIds.toString();
                    // Only titles absent locally are requested, using the same trailing-comma trim
                    // as the wrong-title sync.
                    if (!TextUtils.isEmpty(ids)) {
                        ids = ids.substring(0, ids.length() - 1);

                        OnlineGetTitlesBean json1 = (OnlineGetTitlesBean) QbankApiFactory.getApi().getTitles(UserSession.getUserId(), UserSession.getCurrentSku().getSkuCode(), ids).execute().body();
                        // When the metadata request fails, the sync fails without removing local
                        // collects and without saving the downloaded ones.
                        if (json1 == null || json1.getState() != 0)
                            throw new Exception(json1.getStateInfo());

                        if (json1.getResInfo() == null) {
                            throw new Exception(json1.getStateInfo());
                        }

                        OnlineGetTitlesBean.TitlesResInfo resInfo = json1.getResInfo();
                        List<Paper> papers = resInfo.getPaper();
                        for (Paper paper : papers) {
                            paper.setNeed_getpaper(1);
                        }

                        PaperDao paperDao = new PaperDao(context);
                        paperDao.saveOrUpdatePapers(resInfo.getPaper());

                        ExampointDao2 exampointDao = new ExampointDao2(context);
                        exampointDao.saveExampoints(resInfo.getExampoints());

                        ItemConfigDaoImpl itemDao = new ItemConfigDaoImpl(context);
                        itemDao.saveItemConfigs(resInfo.getItemConfigs());

                        ParentTitleDaoImpl parentDao = new ParentTitleDaoImpl(context);
                        parentDao.saveParentTitles(resInfo.getParentTitles());

                        TitleExampointDaoImpl titleEDao = new TitleExampointDaoImpl(context);
                        titleEDao.saveTitleExampointList(resInfo.getTitleExampoints());

                        TitleItemDaoImpl titleItemDao = new TitleItemDaoImpl(context);
                        titleItemDao.saveTitleItemList(resInfo.getTitleItems());

                        TitleDaoImpl titleDao1 = new TitleDaoImpl(context);
                        titleDao1.saveTitleList(resInfo.getTitles());
                    }

                    // Local rows for each downloaded title are removed first, so the server record
                    // replaces any local favorite for that title.
                    for (UserTitleCollect item : dataList) {
                        this.titleCollectDb.deleteByTitleId(item.getTitle_id());
                    }

                    this.titleCollectDb.saveOrUpdateCollects(dataList);

                    // getLatestCollectTime reads the newest synced favorite from the DAO rather
                    // than from dataList, so it must run after saveOrUpdateCollects.
                    PrefsUtil.putLong(SyncService.this,
                            "CollectSyncTime" + UserSession.getUserId() + UserSession.getCurrentSku().getSkuCode(),
                            getLatestCollectTime());
                }
            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post(new ResultEvent(-2));
                return;
            }
            EventBus.getDefault().post(new ResultEvent(2));

        }
    }

    /**
     * Uploads unsynced paper attempts with their answers and answer items, then downloads newer
     * attempts in pages of 5. Failure in either phase posts ResultEvent(-1) and returns;
     * ResultEvent(4) follows each saved page and ResultEvent(1) the whole run.
     */
    @Background
    public void syncUserPapers() {
        synchronized (userPaperDb) {
            // Answers and answer items are gathered only for unsynced papers, flattened into two
            // lists for one upload.
            List<Userpaper> papers = userPaperDb.getUnsyncedPapers();
            List<UserPaperAnswer> answers = new ArrayList<>();
            List<UserPaperAnswerItem> items = new ArrayList<>();

            for (Userpaper paper : papers) {

                //开始时间早于 2015-01-01 00:00:00 (UTC+8) 的按该时间处理
                if (paper.getBegin_time() < 1420041600000L) {
                    // Paper times are epoch milliseconds here; uploadUserPapers divides them by
                    // 1000 before sending.
                    paper.setBegin_time(1420041600000L);
                }

                // After clamping, an end time earlier than the begin time is raised to it, so the
                // duration is never negative.
                if (paper.getBegin_time() > paper.getEnd_time()) {
                    paper.setEnd_time(paper.getBegin_time());
                }

                List<UserPaperAnswer> subItems = userPaperAnswerDb.findUnsyncedByUserPaperId(paper.getId());
                answers.addAll(subItems);

                List<UserPaperAnswerItem> subItems2 = userPaperAnswerItemDb.getUnsyncedItemsByUserPaperId(paper.getId());
                items.addAll(subItems2);
            }

            for (UserPaperAnswer answer : answers) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Answer times are formatted strings, unlike the paper's long values, and use the
                // same floor as wrong records.
                if (!isAfter(answer.getBegin_time(), "2015-01-01 00:00:00")) {
                    answer.setBegin_time("2015-01-01 00:00:00");
                }

                // If either time fails to parse, the answer is left as it is and only a stack
                // trace is printed.
                try {
                    Date begin = sdf.parse(answer.getBegin_time());
                    Date end = sdf.parse(answer.getEnd_time());

                    if (begin.getTime() > end.getTime()) {
                        answer.setEnd_time((answer.getBegin_time()));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Sorts by descending id, for example ids 3, 9, 5 become 9, 5, 3; the positional
            // pairing with server results below depends on this order.
            Collections.sort(answers, new Comparator<UserPaperAnswer>() {
                @Override
                public int compare(UserPaperAnswer lhs, UserPaperAnswer rhs) {
                    return rhs.getId() - lhs.getId();
                }
            });
            // Items are sorted the same way so their order stays fixed before upload.
            Collections.sort(items, new Comparator<UserPaperAnswerItem>() {
                @Override
                public int compare(UserPaperAnswerItem lhs, UserPaperAnswerItem rhs) {
                    return rhs.getId() - lhs.getId();
                }
            });
            try {
                // Sends one request if any of the three lists has data; nothing at all skips
                // straight to the download phase.
                if (papers.size() > 0 || answers.size() > 0 || items.size() > 0) {
                    OnlineUploadUserPapersBean json = uploadUserPapers(UserSession.getUserId(), papers, answers, items);

                    if (json != null && json.getState() == 0) {
                        OnlineUploadUserPapersBean.UploadResInfo resInfo = json.getResInfo();

                        List<OnlineUploadUserPapersBean.UploadResInfo.UploadResInfoEntity> newPaperIdArrays = resInfo.getUserpaperResults();
                        // Result lists are sorted by their own ordering and paired by index with
                        // papers, answers and items; papers keep the DAO's order while answers and
                        // items are in descending id order.
                        Collections.sort(newPaperIdArrays);

                        List<OnlineUploadUserPapersBean.UploadResInfo.UploadResInfoEntity> newAnswerIdArrays = resInfo.getAnswerResults();
                        Collections.sort(newAnswerIdArrays);

                        List<OnlineUploadUserPapersBean.UploadResInfo.UploadResInfoEntity> newItemIdArrays = resInfo.getAnswerItemResults();
                        Collections.sort(newItemIdArrays);

                        for (int i = 0; i < papers.size(); i++) {
                            papers.get(i).setId(newPaperIdArrays.get(i).getNewId());
                            papers.get(i).setSync(1);
                        }
                        // Each answer takes its new id by position, and its user_paper_id is
                        // translated through the paper results by oldId, becoming 0 when nothing
                        // matches.
                        for (int i = 0; i < answers.size(); i++) {
                            answers.get(i).setId(newAnswerIdArrays.get(i).getNewId());
                            int newPaperId = 0;
                            for (OnlineUploadUserPapersBean.UploadResInfo.UploadResInfoEntity idInfo : newPaperIdArrays) {
                                if (answers.get(i).getUser_paper_id() == idInfo.getOldId()) {
                                    newPaperId = idInfo.getNewId();
                                    break;
                                }
                            }
                            answers.get(i).setUser_paper_id(newPaperId);
                            answers.get(i).setSync(1);
                        }
                        // Items translate two references: user_paper_id through the paper results
                        // and answer_id through the answer results.
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setId(newItemIdArrays.get(i).getNewId());
                            int newPaperId = 0;
                            for (OnlineUploadUserPapersBean.UploadResInfo.UploadResInfoEntity idInfo : newPaperIdArrays) {
                                if (items.get(i).getUser_paper_id() == idInfo.getOldId()) {
                                    newPaperId = idInfo.getNewId();
                                    break;
                                }
                            }
                            int newAnswerId = 0;
                            for (OnlineUploadUserPapersBean.UploadResInfo.UploadResInfoEntity idInfo : newAnswerIdArrays) {
                                if (items.get(i).getAnswer_id() == idInfo.getOldId()) {
                                    newAnswerId = idInfo.getNewId();
                                    break;
                                }
                            }
                            items.get(i).setUser_paper_id(newPaperId);
                            items.get(i).setAnswer_id(newAnswerId);
                            items.get(i).setSync(1);
                        }
                        // For each table, rows under old ids are deleted using the results' old
                        // ids, then the remapped objects are saved with sync 1.
                        userPaperDb.deleteUploadedPapers(newPaperIdArrays);
                        userPaperDb.savePapers(papers);
                        userPaperAnswerDb.deleteByOldIds(newAnswerIdArrays);
                        userPaperAnswerDb.saveBy_userpaperAnswerArray(answers);
                        userPaperAnswerItemDb.deleteByOldIds(newItemIdArrays);
                        userPaperAnswerItemDb.saveList(items);

                    } else
                        throw new Exception(json.getStateInfo());
                }
            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post(new ResultEvent(-1));
                return;
            }

            try {
                while (true) {
                    // The cursor is re-read on every pass, so the time stored after one page
                    // becomes the starting point of the next request.
                    long lastSyncTime = PrefsUtil.getLong(SyncService.this,
                            "PaperSyncTime" + UserSession.getUserId() + UserSession.getCurrentSku().getSkuCode(), 0L);
                    // The final argument 5 is the page size, which the loop's stop test below
                    // compares against.
                    OnlineGetUserpapersBean json = (OnlineGetUserpapersBean) QbankApiFactory.getApi().getUserPapers(UserSession.getUserId(),
                            UserSession.getCurrentSku().getSkuCode(), lastSyncTime, 5).execute().body();
                    if (json == null || json.getState() != 0)
                        throw new Exception(json.getStateInfo());

                    // Stays null when the response has no payload, which ends the loop after this
                    // pass.
                    OnlineGetUserpapersBean.UserPaperResInfo data = null;

                    if (json.getResInfo() != null) {
                        data = json.getResInfo();

                        List<Userpaper> userPapers = data.getUserPaper();
                        for (Userpaper paper : userPapers) {
                            // use_time arrives in seconds and is stored in milliseconds, for
                            // example 90 becomes 90000.
                            paper.setUse_time(paper.getUse_time() * 1000L);

                            // Any local attempt at the same paper_id is removed together with its
                            // answers and answer items, so only the downloaded attempt remains for
                            // that paper.
                            List<Userpaper> paperDups = userPaperDb.getUserPaperByPaperId(paper.getPaper_id());
                            if (paperDups != null && paperDups.size() > 0) {
                                //服务端返回重复数据
                                //本地与服务端试卷id不同，但卷子是同一套
                                for (Userpaper paper1 : paperDups) {
                                    userPaperDb.deleteBy_UserpaperID(paper1.getId());
                                    //本地记录的答案也删除
                                    userPaperAnswerDb.delete_By_UserpaperId(paper1.getId());
                                    userPaperAnswerItemDb.delete_By_userpaperid(paper1.getId());
                                }
                            }
                            paper.setSync(1);
                        }
                        for (UserPaperAnswer answer : data.getPaperAnswer()) {
                            answer.setSync(1);
                        }
                        for (UserPaperAnswerItem item : data.getPaperAnswerItem()) {
                            item.setSync(1);
                        }
                        // Papers, answers and items from one page are saved as whole lists.
                        this.userPaperDb.savePapers(data.getUserPaper());
                        this.userPaperAnswerDb.saveBy_userpaperAnswerArray(data.getPaperAnswer());
                        this.userPaperAnswerItemDb.saveOrUpdateItems(data.getPaperAnswerItem());

                        // The cursor moves only when the page holds papers; begin_time is stored
                        // as received, unlike use_time, which is scaled above.
                        if (userPapers.size() > 0) {
                            PrefsUtil.putLong(SyncService.this,
                                    "PaperSyncTime" + UserSession.getUserId() + UserSession.getCurrentSku().getSkuCode(),
                                    getLatestPaperBeginTime(data.getUserPaper()));
                        }

                        EventBus.getDefault().post(new ResultEvent(4));
                    }

                    //满一页时继续拉取下一页
                    if (data == null || data.getUserPaper() == null || data.getUserPaper().size() != 5) {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post(new ResultEvent(-1));
                return;
            }
            EventBus.getDefault().post(new ResultEvent(1));
        }
    }

    /**
     * The list must be non-empty, and callers check its size first. It is sorted in place by
     * ascending id, and the begin_time of the highest-id paper is returned, which need not be the
     * largest begin_time.
     */
    public long getLatestPaperBeginTime(List<Userpaper> papers) {
        Collections.sort(papers, new Comparator<Userpaper>() {
            @Override
            public int compare(Userpaper lhs, Userpaper rhs) {
                return lhs.getId() - rhs.getId();
            }
        });
        // A null entry at the end yields 0.
        Userpaper p = papers.get(papers.size() - 1);
        return p != null ? p.getBegin_time() : 0L;
    }

    /**
     * Null, an empty join_time or a parse failure gives 0. The time is parsed in the device's
     * default time zone, and for example 1500000000123 ms becomes 1500000000.
     */
    public long getLatestCollectTime() {
        UserTitleCollect collect = this.titleCollectDb.findLatestSynced();

        long timeMiliSec = 0L;

        if (collect != null && !TextUtils.isEmpty(collect.getJoin_time())) {
            String time = collect.getJoin_time();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                timeMiliSec = sdf.parse(time).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //服务端为Unix时间
        return timeMiliSec / 1000;
    }

    /**
     * The list must be non-empty, since the caller checks size first. Sorting reorders the
     * caller's list in place, and the join_time of the highest-id record is used.
     */
    public long getLatestWrongTime(List<UserTitleWrong> wrongs) {
        Collections.sort(wrongs, new Comparator<UserTitleWrong>() {
            @Override
            public int compare(UserTitleWrong lhs, UserTitleWrong rhs) {
                return lhs.getId() - rhs.getId();
            }
        });

        long timeMilliSec = 0L;
        UserTitleWrong p = wrongs.get(wrongs.size() - 1);
        if (p != null && !TextUtils.isEmpty(p.getJoin_time())) {
            String time = p.getJoin_time();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                timeMilliSec = sdf.parse(time).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Integer division drops the milliseconds, and an unparsable or empty time returns 0.
        return timeMilliSec / 1000;
    }

    /**
     * Returns true only when date1 is strictly later than date2. Equal times, a null or empty
     * date1, or a parse failure of either string return false.
     */
    public boolean isAfter(String date1, String date2) {
        if (!TextUtils.isEmpty(date1)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                Date begin = sdf.parse(date1);
                Date end = sdf.parse(date2);

                return begin.getTime() > end.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * 错题上传
     */
    public OnlineUploadErrorsBean uploadWrongs(int userId, List<UserTitleWrong> wrongs, List<OnlineUserWrongAnswerItem> items)
            throws Exception {

        // Any failure while sending is rethrown as a new Exception with a fixed message; a null
        // body is returned as null for the caller to check.
        OnlineUploadErrorsBean json = null;
        HashMap<String, Object> map = new HashMap<>();

        try {
            // The request body is a map holding the user id, the wrong records, a source tag and
            // the answer items.
            map.put("userId", userId);
            map.put("wrongAnswer", wrongs);
            map.put("source", "ANDROID_SampleAcademy");
            map.put("wrongAnswerItem", items);
            json = (OnlineUploadErrorsBean) QbankApiFactory.getApi().uploadErrors(map).execute().body();

        } catch (Exception e) {
            throw new Exception("网络请求失败");
        }

        return json;
    }

    /**
     * 提交试卷
     */
    private OnlineUploadUserPapersBean uploadUserPapers(int userId, List<Userpaper> papers, List<UserPaperAnswer> answers,
                                                        List<UserPaperAnswerItem> items) throws Exception {
        //服务端使用秒，上传前换算，上传后还原为毫秒
        for (Userpaper paper : papers) {
            // The conversion changes the caller's objects in place, for example 1500000000123
            // becomes 1500000000. If the request throws, the restore below is skipped, but
            // syncUserPapers then returns without saving these objects.
            paper.setBegin_time(paper.getBegin_time() / 1000L);
            paper.setEnd_time(paper.getEnd_time() / 1000L);
            paper.setUse_time(paper.getUse_time() / 1000L);
        }

        OnlineUploadUserPapersBean json;
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("userId", userId);
            map.put("userPaper", papers);
            map.put("paperAnswer", answers);
            map.put("source", "ANDROID_SampleAcademy");
            map.put("paperAnswerItem", items);
            /**
             * 同步提交
             */
            json = (OnlineUploadUserPapersBean) QbankApiFactory.getApi().uploadUserPapers(map).execute().body();
        } catch (Exception e) {
            throw new Exception("网络请求失败");
        }

        // Multiplying back gives 1500000000000, so sub-second precision is lost on the papers that
        // syncUserPapers saves afterwards.
        for (Userpaper paper : papers) {
            paper.setBegin_time(paper.getBegin_time() * 1000L);
            paper.setEnd_time(paper.getEnd_time() * 1000L);
            paper.setUse_time(paper.getUse_time() * 1000L);
        }

        return json;
    }
}
