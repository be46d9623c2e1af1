/*
 * Manages the local question-bank SQLite files, one file per sku and database version, and prunes
 * user records that point at content no longer in them. getDB caches one DbUtils handle in a
 * static field and reopens it whenever the session sku or the stored version for that sku changes.
 * copyExtDB walks every configured sku: it switches the session to that sku, copies the bundled
 * asset database into internal storage, records its version in preferences, and calls
 * delInexistence. delInexistence gathers referenced ids from the user tables, keeps those that
 * lookups no longer return, and deletes the matching records.
 */
package com.example.duia.olqbank.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.res.AppResources;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.UserTitleCollect;
import com.example.duia.olqbank.bean.UserTitleWrong;
import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.prefs.PrefsUtil;
import com.lidroid.xutils.DbUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Read_TikuDB {
    /**
     * Shared handle for the last opened tiku file, static across callers; getDB drops it when its
     * file name no longer matches the current sku and version.
     */
    private static DbUtils db ;
    /**
     * Passed to DbUtils.create with an empty upgrade listener, so raising it would run no schema
     * migration.
     */
    private static int dbVersion = 1;

    /**
     * Returns a handle to the tiku file for the current session sku; the file name embeds both the
     * sku and the version string that copyExtDB stored under "DBVersion"+sku, so getDB must run
     * after that copy for the sku to find its file.
     */
    public static DbUtils getDB(Context context){
        // The version is read fresh on every call, so a version recorded after the handle was
        // opened also forces a reopen.
        String db_versionCode = PrefsUtil.getString(context,"DBVersion"+UserSession.getInstance().getSkuCode() , "");
        if(db!=null){
            String db_path = db.getDaoConfig().getDbName();
            // Example: sku 3 with version "2" gives "tiku_3_2.db"; after the session switches to
            // sku 4 the cached name lacks "_4_", so the cache is cleared and tiku_4_2.db is opened
            // below.
            if(!(db_path.contains("_"+UserSession.getInstance().getSkuCode()+"_")&& db_path.contains("_"+db_versionCode+".db"))){
                db = null;
            }
        }
        if(db ==  null){
            // Must match the name copyDatabase writes, "tiku_"+sku+"_"+version+".db", or the file
            // is never found.
            String dbName = "tiku_"+UserSession.getInstance().getSkuCode()+"_"+db_versionCode+".db";
            String dbPath=context.getFilesDir().getAbsolutePath()+ File.separator+dbName;
            //判断文件是否存在
            File dbFile = new File(dbPath);
            // Only an existing file is opened and cached; otherwise the library's default database
            // is returned on each call and the cache stays empty.
            if(dbFile.exists()){
                // The empty listener means version changes leave the file's schema untouched.
                db = DbUtils.create(context, dbPath,dbVersion, new DbUtils.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                    }
                });
                // Transactions and debug logging are configured once, only on the cached handle,
                // not on the default one returned when the file is missing.
                db.configAllowTransaction(true);
                db.configDebug(true);
            }else{
                // 题库文件不存在时返回默认数据库，不缓存
                return DbUtils.create(context);
            }
        }
        // Either the handle that survived the name check or the one just opened.
        return db;
    }

    private static final int BUFFER_SIZE = 1024;

    /**
     * Copies the asset named "tiku_"+sku+"_"+version+".db" for the current session sku into the
     * app's files directory under the same name, replacing any existing copy; throws if the asset
     * is missing or a write fails, leaving the caller to handle it.
     */
    private static void copyDatabase(Context context,String db_versionCode) throws Exception{
        // A file named olqbank_tiku.db in the same directory is removed before every copy.
        File newFile =new File(context.getFilesDir().getAbsolutePath()+File.separator+"olqbank_tiku.db");
        if(newFile.exists()){
            newFile.delete();
        }
        String dbName = "tiku_"+UserSession.getInstance().getSkuCode()+"_"+db_versionCode;
        File dbFile = new File(context.getFilesDir().getAbsolutePath()+ File.separator+dbName+".db");

        // The parent is the files directory itself; mkdirs only matters if it is absent.
        File dir = dbFile.getParentFile();
        //判断文件目录是否存在
        if(!dir.exists()){
            dir.mkdirs();
        }
        // Deleting first means the new stream writes into a fresh file rather than an old copy.
        if(dbFile.exists()){
            dbFile.delete();
        }
        // The input is opened before the output, and the nested finally blocks close the output
        // and then the input even when the copy throws.
        InputStream is = context.getAssets().open(dbName+".db");
        try {
            FileOutputStream fos = new FileOutputStream(dbFile);
            try {
                byte[] buffer = new byte[BUFFER_SIZE];
                int count = 0;
                int sizes =0;
                // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
                // bytes is written with its actual length.
                while ((count=is.read(buffer))>0) {
                    fos.write(buffer, 0, count);
                    sizes +=count;
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } finally {
            is.close();
        }
    }

    /**
     * Runs the one-time copy of every sku's bundled database and prunes stale user records for
     * each; it does nothing once both preference flags say the copy is done.
     */
    public static void copyExtDB(Context context){
        // MODE_PRIVATE is 0, so the sum is just the multi-process flag, making the preferences
        // re-read across processes.
        SharedPreferences sp =  context.getSharedPreferences("Tiku.db",Context.MODE_MULTI_PROCESS+ Context.MODE_PRIVATE);
        boolean is_first = sp.getBoolean("need_copy_data", true);
        int tikuDB_Code = sp.getInt("tikuDB_Code", 0);
        // Either a missing "need_copy_data" flag (default true) or a missing "tikuDB_Code"
        // (default 0) triggers a full recopy.
        if(is_first || tikuDB_Code<1){
            int sku_current = UserSession.getInstance().getSkuCode();
            try {
                // The sku array and the version array are paired by index, so the version array
                // must be at least as long as the sku array.
                int[] skuId = context.getResources().getIntArray(AppResources.OlqbankResources.olqbank_sku);
                String[] db_versionName = context.getResources().getStringArray(AppResources.OlqbankResources.olqbank_db_version);
                for(int i=0;i<skuId.length;i++){
                    // Switching the session sku makes copyDatabase, getDB and the DAOs inside
                    // delInexistence all work on this sku's files.
                    UserSession.getInstance().setSkuCode(skuId[i]);
                    copyDatabase(context,db_versionName[i]);
                    // Records the version so that getDB builds the same file name that
                    // copyDatabase just wrote.
                    PrefsUtil.putString(context,"DBVersion"+skuId[i], db_versionName[i]);
                    // Cleanup runs right after each sku's copy, while the session still points at
                    // that sku.
                    delInexistence(context);
                }
                // If an exception is thrown inside the loop this line is skipped and the catch
                // restores the original sku instead.
                UserSession.getInstance().setSkuCode(sku_current);
                // Both flags are written only after every sku copied without throwing; the two
                // edits commit separately.
                sp.edit().putBoolean("need_copy_data", false).commit();//不需要再复制了
                sp.edit().putInt("tikuDB_Code", 1).commit();//不需要再复制了
            } catch (Exception e) {
                // On failure neither flag is written, so the next call copies all skus again from
                // the first one.
                e.printStackTrace();
                UserSession.getInstance().setSkuCode(sku_current);
            }
        }
        }

    /**
     * For the current session sku, removes user records whose referenced paper, question or exam
     * point ids are no longer returned by the matching lookup DAOs. Each stage builds an id list,
     * subtracts the ids the lookup finds, and deletes by the remaining ids.
     */
    public static void delInexistence(Context context){
        try {
            //--------------------------以下为删除做错的试卷---------------------testpaper下------------------------------------
            Userpaper_Dao dao = new Userpaper_Dao(context);
            // Stage one: papers the user has records for, checked against the Paper_Dao lookup.
            List<Userpaper> userPaperAll = dao.getUserPaperAll();
            if (userPaperAll != null && userPaperAll.size() > 0) {
                List<Integer> idList = new ArrayList<>();
                List<Integer> idList_exists = new ArrayList<>();
                for (Userpaper userpaper : userPaperAll) {
                    idList.add(userpaper.getPaper_id());
                }
                Paper_Dao paper_Dao = new Paper_Dao(context);
                List<Paper> paperListByWrongPaperId = paper_Dao.getPaperListByWrongPaperId(idList);//在paper表中查找存在的paper所需要的数据
                if (paperListByWrongPaperId != null) {
                    for (Paper paper : paperListByWrongPaperId) {
                        idList_exists.add(paper.getId());
                    }
                    // Example: user paper ids [5, 7, 9] and found ids [5, 9] leave [7], so only
                    // records for paper 7 are deleted; removeAll also drops duplicate ids.
                    idList.removeAll(idList_exists);//计算差集
                }
                // If the lookup returned null no subtraction happens, so every collected id is
                // passed to the delete.
                if (idList != null && idList.size() > 0) {
                    dao.delInexistencePaper(idList);//删除做错的，文件中不存在的试卷
                }
            }
            //--------------------------以上为删除做错的试卷---------------------testpaper下------------------------------------
            //
            //-------------------------以下为删除收藏---------------------------title------------------------------------------
            UserTitleCollect_Dao UserTitleCollect_dao = new UserTitleCollect_Dao(context);
            // Stage two: collected questions whose title id the Title_Dao lookup no longer
            // returns.
            List<UserTitleCollect> userCollectList = UserTitleCollect_dao.getUserCollectList();
            if (userCollectList != null && userCollectList.size() > 0) {
                List<Integer> idList = new ArrayList<>();
                List<Integer> idList_exists = new ArrayList<>();
                for (UserTitleCollect userTitleCollect : userCollectList) {
                    idList.add(userTitleCollect.getTitle_id());
                }
                Title_Dao title_Dao = new Title_Dao(context);
                List<Title> titleListByTitleId = title_Dao.getTitleListByTitleId(idList);
                if (titleListByTitleId != null) {
                    for (Title title : titleListByTitleId) {
                        idList_exists.add(title.getId());
                    }
                    idList.removeAll(idList_exists);
                }
                if (idList != null && idList.size() > 0) {
                    UserTitleCollect_dao.delInexistenceCollect(idList);
                }
            }
            //--------------------------以上为删除收藏---------------------title------------------------------------------
            //
            //--------------------------以下为删除收藏---------------------exampoint表------------------------------------
            //找出第一级的考点
            List<Integer> exampoint1Idlist = UserTitleCollect_dao.getFirstExampointIdBysku();
            List<Integer> exampoint1Idlist_exists = new ArrayList<>();
            ExampointDao exampointDao = new ExampointDao(context);
            if (exampoint1Idlist != null && exampoint1Idlist.size() > 0) {
                List<Exampoint> exampoint = exampointDao.getExampointListByExampointId(exampoint1Idlist);
                if (exampoint != null) {
                    for (Exampoint exampoint1 : exampoint) {
                        exampoint1Idlist_exists.add(exampoint1.getId());
                    }
                    exampoint1Idlist.removeAll(exampoint1Idlist_exists);
                }
                // The column name picks which level's id the delete compares against.
                UserTitleCollect_dao.delInexistenceCollectByExampoint(exampoint1Idlist, "exampoint1_id");
            }
            //找出第二级的考点
            List<Integer> exampoint2Idlist = UserTitleCollect_dao.getSecondExampointIdBysku();
            List<Integer> exampoint2Idlist_exists = new ArrayList<>();
            if (exampoint2Idlist != null && exampoint2Idlist.size() > 0) {
                List<Exampoint> exampoint = exampointDao.getExampointListByExampointId(exampoint2Idlist);
                if (exampoint != null) {
                    for (Exampoint exampoint1 : exampoint) {
                        exampoint2Idlist_exists.add(exampoint1.getId());
                    }
                    exampoint2Idlist.removeAll(exampoint2Idlist_exists);
                }
                UserTitleCollect_dao.delInexistenceCollectByExampoint(exampoint2Idlist, "exampoint2_id");
            }
            //找出第三级的考点
            List<Integer> exampoint3Idlist = UserTitleCollect_dao.getThirdExampointIdBysku();
            List<Integer> exampoint3Idlist_exists = new ArrayList<>();
            if (exampoint3Idlist != null && exampoint3Idlist.size() > 0) {
                List<Exampoint> exampoint = exampointDao.getExampointListByExampointId(exampoint3Idlist);
                if (exampoint != null) {
                    for (Exampoint exampoint1 : exampoint) {
                        exampoint3Idlist_exists.add(exampoint1.getId());
                    }
                    exampoint3Idlist.removeAll(exampoint3Idlist_exists);
                }
                UserTitleCollect_dao.delInexistenceCollectByExampoint(exampoint3Idlist, "exampoint3_id");
            }

            //-------------------------以上为删除收藏----------------------exampoint表-----------------------------------------
            //
            //-------------------------以下为删除错题----------------------title------------------------------------------
            UserTitleWrong_Dao UserTitleWrong_dao = new UserTitleWrong_Dao(context);
            // Stage four: wrong-answer records whose title id the Title_Dao lookup no longer
            // returns.
            List<UserTitleWrong> userWrongList = UserTitleWrong_dao.getUserWrongList();
            if (userWrongList != null && userWrongList.size() > 0) {
                List<Integer> idList = new ArrayList<>();
                List<Integer> idList_exists = new ArrayList<>();
                for (UserTitleWrong userTitleWrong : userWrongList) {
                    idList.add(userTitleWrong.getTitle_id());
                }
                Title_Dao title_Dao = new Title_Dao(context);
                List<Title> titleListByTitleId = title_Dao.getTitleListByTitleId(idList);
                if (titleListByTitleId != null) {
                    for (Title title : titleListByTitleId) {
                        idList_exists.add(title.getId());
                    }
                    idList.removeAll(idList_exists);
                }
                if (idList != null && idList.size() > 0) {
                    UserTitleWrong_dao.delInexistenceWrong(idList);
                }
            }
            //-------------------------以上为删除错题-------------------title------------------------------------------
            //
            //-------------------------以下为删除错题-------------------exampoint表----------------------------------------
            //找出第一级的考点
            exampoint1Idlist = UserTitleWrong_dao.getFirstExampointIdBysku();
            exampoint1Idlist_exists = new ArrayList<>();
            if (exampoint1Idlist != null && exampoint1Idlist.size() > 0) {
                List<Exampoint> exampoint = exampointDao.getExampointListByExampointId(exampoint1Idlist);
                if (exampoint != null) {
                    for (Exampoint exampoint1 : exampoint) {
                        exampoint1Idlist_exists.add(exampoint1.getId());
                    }
                    exampoint1Idlist.removeAll(exampoint1Idlist_exists);
                }
                UserTitleWrong_dao.delInexistenceWrongByExampoint(exampoint1Idlist, "exampoint1_id");
            }
            //找出第二级的考点
            exampoint2Idlist = UserTitleWrong_dao.getSecondExampointIdBysku();
            exampoint2Idlist_exists = new ArrayList<>();
            if (exampoint2Idlist != null && exampoint2Idlist.size() > 0) {
                List<Exampoint> exampoint = exampointDao.getExampointListByExampointId(exampoint2Idlist);
                if (exampoint != null) {
                    for (Exampoint exampoint1 : exampoint) {
                        exampoint2Idlist_exists.add(exampoint1.getId());
                    }
                    exampoint2Idlist.removeAll(exampoint2Idlist_exists);
                }
                UserTitleWrong_dao.delInexistenceWrongByExampoint(exampoint2Idlist, "exampoint2_id");
            }
            //-------------------------以上为删除错题---------------------exampoint表----------------------------------------
            //
            //-------------------------以下为删除钻石--------------------------------------------------------
            SecondExampointDao secondExampointDao = new SecondExampointDao(context);
            //找出第一级的考点
            List<Integer> diamond_exampoint1Idlist = secondExampointDao.getFirstExampointIdBysku();
            List<Integer> diamond_exampoint1Idlist_exists = new ArrayList<>();
            if (diamond_exampoint1Idlist != null && diamond_exampoint1Idlist.size() > 0) {
                List<Exampoint> exampoint = exampointDao.getExampointListByExampointId(diamond_exampoint1Idlist);
                if (exampoint != null) {
                    for (Exampoint exampoint1 : exampoint) {
                        diamond_exampoint1Idlist_exists.add(exampoint1.getId());
                    }
                    diamond_exampoint1Idlist.removeAll(diamond_exampoint1Idlist_exists);
                }
                // First-level ids are matched against exampoint_parentid, not exampoint_id.
                secondExampointDao.delInexistenceDiamondByExampoint(diamond_exampoint1Idlist, "exampoint_parentid");
            }
            //找出第二级的考点
            List<Integer> diamond_exampoint2Idlist = secondExampointDao.getSecondExampointIdBysku();
            List<Integer> diamond_exampoint2Idlist_exists = new ArrayList<>();
            if (diamond_exampoint2Idlist != null && diamond_exampoint2Idlist.size() > 0) {
                List<Exampoint> exampoint = exampointDao.getExampointListByExampointId(diamond_exampoint2Idlist);
                if (exampoint != null) {
                    for (Exampoint exampoint1 : exampoint) {
                        diamond_exampoint2Idlist_exists.add(exampoint1.getId());
                    }
                    diamond_exampoint2Idlist.removeAll(diamond_exampoint2Idlist_exists);
                }
                // Second-level ids are matched against exampoint_id.
                secondExampointDao.delInexistenceDiamondByExampoint(diamond_exampoint2Idlist, "exampoint_id");
            }
        } catch (Exception e){
            // One try covers every stage, so an exception stops all later stages for this sku, and
            // the caller sees no error.
            e.printStackTrace();
        }
    }
}
