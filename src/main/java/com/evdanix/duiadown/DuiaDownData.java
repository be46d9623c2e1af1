/*
 * Keeps an in-memory index of download tasks that mirrors the greenDAO DownTaskEntity table. It
 * holds two static maps: tasks keyed by file name, and, for each class ID, the list of its tasks'
 * file names. init() loads every stored row with a non-empty file name into both maps and then
 * prunes finished or status-12 tasks whose files are gone from disk. After that, the add and
 * update methods write to the database first and then put the entity into the task map under its
 * file name, so the map and the table agree. addDown also wakes DuiaDownManager so the new task
 * can start.
 */
package com.evdanix.duiadown;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evdanix.downtool.duia.entity.DownloadInfo;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.textdown.dao.DownTaskEntityDao;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.tencent.mars.xlog.Log;

import db.AppDatabaseHelper;

import org.greenrobot.greendao.AbstractDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import downcache.DownloadCache;
import com.evdanix.videodown.ClassDownloadCache;

public class DuiaDownData {
    /**
     * Key is the task's file name. A second entity with the same name replaces the first.
     */
    private static Map<String,DownTaskEntity>  mDownTasksMap = new ConcurrentHashMap<>();
    /**
     * Class ID mapped to the file names of that class's tasks; a file name here is a key of
     * mDownTasksMap.
     */
    private static Map<String,List<String>> mClassTasksMap = new ConcurrentHashMap<>();

    /**
     * Returns the live map, so callers see later changes and can change it themselves.
     */
    public static Map<String,List<String>> getClassTasks(){
        return mClassTasksMap;
    }
    public static void init(){
        if (mDownTasksMap == null) {
            mDownTasksMap = new ConcurrentHashMap<>();
        }
        if (mClassTasksMap == null) {
            mClassTasksMap = new ConcurrentHashMap<>();
        }
        // Loading must come first, because checkData only walks what initData put into the maps.
        initData();
        checkData();
    }

    private static void initData(){
        List<DownTaskEntity> downTasks = AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao().loadAll();
        if( downTasks != null){
            for (DownTaskEntity downTaskEntity : downTasks) {
                if (downTaskEntity != null &&CommonUtils2.isNotEmpty(downTaskEntity.getFileName())) {
                    addDownTasks(downTaskEntity);
                    addClassTasks(downTaskEntity);
                }
            }
        }
        // Runs after the maps are filled but before checkData prunes them.
        DuiaDownTools.getTools().initData();
    }


    /**
     * 检查数据，对找不到文件的任务做删除处理
     * 只检查 Status 为 400 或 12 的任务
     * 1。视频
     *      downType    10
     * 2。音频
     *      downType   20
     * 3。自由练习
     *      downType   40
     *          column1= "2" 按视频处理，"1" 按音频处理
     * 4。其他
     *      Status= 400
     *      downType   99
     *
     */
    public static void checkData(){
        // An iterator over a ConcurrentHashMap's entry set supports remove(), so entries can be
        // dropped during the walk.
        Iterator<Map.Entry<String, DownTaskEntity>> iterator = mDownTasksMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DownTaskEntity> item = iterator.next();
            String key = item.getKey();
            DownTaskEntity downTaskEntity = item.getValue();
            if (key == null || downTaskEntity == null) {
                iterator.remove();
            }else {
                // Only status 400 or 12 is checked; tasks with any other status are kept
                // untouched.
                if (downTaskEntity.getStatus() == 400 || downTaskEntity.getStatus() == 12) {
                    File file = null;
                    String filePath = downTaskEntity.getFilePath();
                    // Video: downType 10, or free practice (40) with column1 "2".
                    if(downTaskEntity.getDownType() == 10 || (downTaskEntity.getDownType() == 40 && "2".equals(downTaskEntity.getColumn1()))){
                        //视频 文件下载完成会重命名会增加"_finish"
                        file = new File(filePath);
                        if(!file.exists()){
                            // The finished video file may carry a "_finish" suffix, so the plain
                            // path is tried first and the suffixed one second.
                            file = new File(filePath+"_finish");
                        }
                    }else if(downTaskEntity.getDownType() == 20 || (downTaskEntity.getDownType() == 40 && "1".equals(downTaskEntity.getColumn1()))){
                        //音频
                        String name = filePath.substring(0,filePath.lastIndexOf("."));
                        // Audio is checked without its extension, because name is filePath cut at
                        // the last dot, e.g. "/d/a.mp3" becomes "/d/a".
                        file = new File(name);
                    }else if(downTaskEntity.getStatus() == 400 && downTaskEntity.getDownType() == 99){
                        //其他
                        file = new File(downTaskEntity.getFilePath());
                    }
                    // file stays null for a status-12 task of type 99 or for an unknown downType,
                    // so such tasks are never pruned.
                    if(file != null && !file.exists() && downTaskEntity.getFileName() != null) {
                        iterator.remove();
                        // The class list is only looked up when a class ID exists; addClassTasks
                        // may not have made a list for it.
                        List<String> classTasks = downTaskEntity.getClassID() == null ? null : mClassTasksMap.get(downTaskEntity.getClassID());
                        if (classTasks != null) {
                            classTasks.remove(downTaskEntity.getFileName());
                        }
                        // key is the file name, so this deletes every stored row with that file
                        // name.
                        remove2db(key);
                        // The same type test as above picks which download cache still holds the
                        // removed file name: ClassDownloadCache for video, DownloadCache for
                        // audio.
                        if(downTaskEntity.getDownType() == 10 || (downTaskEntity.getDownType() == 40 && "2".equals(downTaskEntity.getColumn1()))){
                            if( ClassDownloadCache.getDownloadMap() != null && ClassDownloadCache.getDownloadMap().containsKey(downTaskEntity.getFileName())){
                                ClassDownloadCache.getDownloadMap().remove(downTaskEntity.getFileName());
                            }
                        }else if(downTaskEntity.getDownType() == 20 || (downTaskEntity.getDownType() == 40 && "1".equals(downTaskEntity.getColumn1()))){
                            if( DownloadCache.getDownloadMap() != null && DownloadCache.getDownloadMap().containsKey(downTaskEntity.getFileName())) {
                                DownloadCache.getDownloadMap().remove(downTaskEntity.getFileName());
                            }
                        }
                        Log.e("DUIA_DOWN:","item is delete:"+downTaskEntity.toString());
                    }
                }
            }
        }
    }

    private static void addDownTasks(DownTaskEntity downTaskEntity){
        if( mDownTasksMap == null){
            mDownTasksMap = new ConcurrentHashMap<>();
        }
        mDownTasksMap.put(downTaskEntity.getFileName(), downTaskEntity);
    }

    private static void addClassTasks(DownTaskEntity downTaskEntity){
        if( mClassTasksMap == null){
            mClassTasksMap = new ConcurrentHashMap<>();
        }
        // Tasks with no class ID, or with classArg1 equal to 3, are kept out of the class index
        // but stay in the task map.
        if(!TextUtils.isEmpty(downTaskEntity.getClassID()) && downTaskEntity.getClassArg1() != 3) {
            List<String> classDownData = mClassTasksMap.get(downTaskEntity.getClassID());
            if (classDownData == null) {
                classDownData = new ArrayList<>();
                mClassTasksMap.put(downTaskEntity.getClassID(), classDownData);
            }
            // The name is appended without checking whether the list already holds it.
            classDownData.add(downTaskEntity.getFileName());
        }
    }

    /**
     * 添加下载任务
     */
    public static boolean addDown(DownTaskEntity downTaskEntity){
        if (downTaskEntity == null) {
            Log.e("DuiaDownData", "添加下载失败，下载内容为空");
            return false;
        }
        // The row id returned by insertOrReplace is stored on the entity so later updates hit the
        // same row.
        downTaskEntity.setId(insertInfo2db(downTaskEntity));
        addDownTasks(downTaskEntity);
        addClassTasks(downTaskEntity);
        // Lets the manager pick up the new task; it runs after both maps hold the entity.
        DuiaDownManager.getInstance().loop();
        return true;
    }



    /**
     * 通过下载内容 查找 任务
     */
    public static DownTaskEntity getDownTask(DownloadInfo downloadInfo,String filePath) {
        String fileName = downloadInfo.getFileName();
        if(!TextUtils.isEmpty(fileName)){
            // Matches by a linear scan of file names rather than a map lookup. The first match
            // gets the new path and is saved.
            if(!mDownTasksMap.values().isEmpty()) {
                for (DownTaskEntity downTaskEntity : mDownTasksMap.values()) {
                    if (fileName.equals(downTaskEntity.getFileName())) {
                        downTaskEntity.setFilePath(filePath);
                        AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao().update(downTaskEntity);
                        return downTaskEntity;
                    }
                }
            }
        }
        // Returned for an empty file name or when no task has that file name.
        return null;
    }

    public static DownTaskEntity getDownEntity(String fileName){
        return mDownTasksMap.get(fileName);
    }

    public static  Map<String,DownTaskEntity> getDownTasks(){
        return mDownTasksMap;
    }
    /**
     * 更新下载任务
     */
    public static void updateTask(DownloadInfo downloadInfo) {
        Log.e("DuiaDownData","-----updateTask "+downloadInfo);
        String fileName = downloadInfo.getFileName();
        if(!TextUtils.isEmpty(fileName)){
            if(!mDownTasksMap.values().isEmpty()) {
                for (DownTaskEntity downTaskEntity : mDownTasksMap.values()) {
                    if (fileName.equals(downTaskEntity.getFileName())) {
                        // Only status and the start and end values are copied; the first task
                        // whose file name matches is saved, then the loop stops.
                        downTaskEntity.setStatus(downloadInfo.getStatus());
                        downTaskEntity.setStart(downloadInfo.getStart());
                        downTaskEntity.setEnd(downloadInfo.getEnd());
                        AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao().update(downTaskEntity);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 更新下载任务
     */
    public static void updateTask(DownTaskEntity downTaskEntity) {
        AbstractDao<DownTaskEntity, Long> downTaskEntityDao = AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao();
        // An id of 0 means the entity is not bound to a row. The first row with the same downType,
        // classID and courseId supplies the id.
        if(downTaskEntity.getId() == 0){
            List<DownTaskEntity> downTaskLists = downTaskEntityDao.queryBuilder().where(
                    DownTaskEntityDao.Properties.DownType.eq(downTaskEntity.getDownType()),
                    DownTaskEntityDao.Properties.ClassID.eq(downTaskEntity.getClassID()),
                    DownTaskEntityDao.Properties.CourseId.eq(downTaskEntity.getCourseId())
            ).list();
            if(!CommonUtils2.isNotEmptyList(downTaskLists)){
                // With no such row, nothing is saved and the map is left as it was.
                return;
            }
            downTaskEntity.setId(downTaskLists.get(0).getId());
        }else {
            DownTaskEntity downTask = downTaskEntityDao.load(downTaskEntity.getId());
            // A non-zero id must still exist in the table, or the update is skipped.
            if (downTask == null) {
                return;
            }
        }
        downTaskEntityDao.update(downTaskEntity);
        // Re-keys by file name, replacing any entity already held under that name.
        mDownTasksMap.put(downTaskEntity.getFileName(),downTaskEntity);
    }

    public static void updateTask(@NonNull List<DownTaskEntity> downTaskEntities) {
        // All rows are updated in one transaction before the map is refreshed.
        AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao().updateInTx(downTaskEntities);
        for (DownTaskEntity downTaskEntity : downTaskEntities) {
            mDownTasksMap.put(downTaskEntity.getFileName(),downTaskEntity);
        }
    }

    public static void saveData(){
        if( !mDownTasksMap.values().isEmpty()){
            // Writes every cached task back in one transaction, inserting rows that are missing;
            // nothing is written when the map is empty.
            AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao().insertOrReplaceInTx(mDownTasksMap.values());
        }
    }

    private static long insertInfo2db( DownTaskEntity downTaskEntity){
        return AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao().insertOrReplace(downTaskEntity);
    }

    public static void remove2db( String fileName){
        // The bulk delete does not detach entities from the DAO session, so objects already loaded
        // stay in memory.
        AppDatabaseHelper.getInstance().getDaoSession().getDownTaskEntityDao().queryBuilder().where(DownTaskEntityDao.Properties.FileName.eq(fileName)).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
