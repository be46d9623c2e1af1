/*
 * Stores Userpaper rows by overriding Userpaper_Dao so that reads, writes and deletes go through
 * DbProvider.getDb for the UserSession context; only getDbPapersBySource reads from USer_DB.getDB.
 * Locally created papers carry negative ids. getUnsyncedPapers picks those with sync -1 and status
 * 3 for upload. After an upload, deleteUploadedPapers removes the local rows whose ids match the
 * old ids in the upload result. Each DbException is caught and printed, so a failed query returns
 * null or an empty list and a failed write changes nothing.
 */
package com.evdanix.online_qbank.dao;

import android.content.Context;

import com.evdanix.online_qbank.bean.OnlineUploadUserPapersBean;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.db.USer_DB;
import com.example.duia.olqbank.db.Userpaper_Dao;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class UserPaperDao extends Userpaper_Dao {

    public UserPaperDao(Context context) {
        super(context);
    }

    @Override
    public void deleteBy_UserpaperID(int userpaperId) {
        try {
            DbProvider.getDb(UserSession.getContext()).deleteById(Userpaper.class, userpaperId);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveBy_userpaper(Userpaper userpaper) {
        try {
            DbProvider.getDb(UserSession.getContext())
                    .saveOrUpdate(userpaper);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Userpaper findone_nan_pId(int papersId) {
        Userpaper userpaper = null;
        try {
            // Returns the first row with this paper_id, or null if none matches or the query
            // throws.
            userpaper = DbProvider.getDb(UserSession.getContext()).findFirst(Selector.from(Userpaper.class).where("paper_id", "=", papersId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return userpaper;
    }

    @Override
    public List<Userpaper> getUserPaperByPaperId(int paperId) {
        List<Userpaper> userpapers = null;
        try {
            // Returns all rows for the paper, or null on a DbException.
            userpapers = DbProvider.getDb(UserSession.getContext()).findAll(Selector.from(Userpaper.class).where("paper_id", "=", paperId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return userpapers;
    }

    /**
     * 本地数据库下一个id
     */
    @Override
    public int selectUserAnswerOrderByMin() {
        // Starting at -1 means an empty table, a DbException or a positive smallest id all end at
        // -2 after the final subtraction.
        int id = -1;
        try {
            // The false argument sorts ascending, so the first row holds the smallest id; e.g. a
            // smallest id of -5 returns -6.
            List<Userpaper> userpaper = DbProvider.getDb(UserSession.getContext()).findAll(Selector.from(Userpaper.class).orderBy("id", false));
            if (userpaper != null && userpaper.size() > 0) {
                id = userpaper.get(0).getId();
                if (id > 0) {
                    id = -1;
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return (id - 1);
    }

    /**
     * 根据paper的source获取paper列表
     */
    public List<Userpaper> getPapersBySource(String source) {
        List<Userpaper> userpapers = null;
        try {
            // Matches only papers with status 1 or 2, the current SKU code and the given source.
            // Returns null if the query throws.
            userpapers = DbProvider.getDb(UserSession.getContext())
                    .findAll(Selector.from(Userpaper.class)
                            .where("status", "in", new int[]{1, 2})
                            .and("sku_id", "=", UserSession.getCurrentSku().getSkuCode())
                            .and("userpaper_source", "=", source));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return userpapers;
    }

    public List<Userpaper> getUnsyncedPapers() {
        List<Userpaper> userpapers = null;
        try {
            // Upload candidates must be pending (sync -1), locally numbered (negative id) and in
            // status 3. The descending sort puts -1 before -2. The result is never null.
            userpapers =  DbProvider.getDb(UserSession.getContext())
                    .findAll(Selector.from(Userpaper.class)
                            .where("sync", "=", -1)
                            .and("id", "<", 0)
                            .and("status", "=", 3)
                            .orderBy("id", true));
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (userpapers == null) {
            userpapers = new ArrayList<>();
        }
        return userpapers;
    }

    public List<Userpaper> getDbPapersBySource(String source) {
        List<Userpaper> userpapers = null;
        try {
            // Uses the same status and source filter as getPapersBySource, but matches the current
            // subject code instead of the SKU code and reads the USer_DB database.
            userpapers = USer_DB.getDB(UserSession.getContext()).findAll(Selector.from(Userpaper.class)
                    .where("status", "in", new int[]{1, 2})
                    .and("subject_code", "=", UserSession.getCurrentSku().getSubjectCode())
                    .and("userpaper_source", "=", source));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return userpapers;

    }

    public void savePapers(List<Userpaper> papers) {
        try {
            // Inserts or updates every paper in the list in one call.
            DbProvider.getDb(UserSession.getContext()).saveOrUpdateAll(papers);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void deleteUploadedPapers(List<OnlineUploadUserPapersBean.UploadResInfo.UploadResInfoEntity> paperInfos) {
        try {
            // Runs one delete per upload result, matching the local row by its old id. The first
            // DbException ends the loop, so rows for the remaining entries stay in the table.
            for (OnlineUploadUserPapersBean.UploadResInfo.UploadResInfoEntity paperInfo : paperInfos) {
                DbProvider.getDb(UserSession.getContext())
                        .delete(Userpaper.class, WhereBuilder.b("id", "=", paperInfo.getOldId()));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
