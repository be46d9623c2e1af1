/*
 * Stores and looks up UserPaperAnswer rows, the saved answers of a user paper, through the xUtils
 * Selector and WhereBuilder query builders. Two handles are used: some methods read and write
 * through DbProvider.getDb and others through USer_DB.getDB, so which store a call touches depends
 * on the method and, in findBy_pid_titId_expId_difId, on the source value. Every DbException is
 * printed and swallowed, so callers get null, -1, an empty list or no change instead of an
 * exception. Rows created locally take decreasing negative ids from selectByMinId, and rows with
 * user_paper_id -1 are handled by the exampoint methods at the end.
 */
package com.evdanix.online_qbank.dao;

import android.content.Context;

import com.evdanix.online_qbank.bean.OnlineUploadUserPapersBean;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.db.USer_DB;
import com.example.duia.olqbank.db.UserPaperAnswer_Dao;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the UserPaperAnswer_Dao methods; the Context given to the constructor goes to the
 * superclass, which supplies the mContext read by getAnswerBySecondExampoint.
 */
public class UserPaperAnswerDaoImpl extends UserPaperAnswer_Dao {


    public UserPaperAnswerDaoImpl(Context c) {
        super(c);
    }

    @Override
    public UserPaperAnswer findBy_pid_titId_expId_difId(int pid, Title title,
                                                        int expId, String source) {
        UserPaperAnswer userPaperAnswer = null;


        if (pid != 0) {
            try {
                // Only source "4" is looked up through DbProvider; any other value, for example
                // "1", is looked up in USer_DB with the same filter.
                if (source.equals("4")) {
                    userPaperAnswer = (UserPaperAnswer) DbProvider.getDb(UserSession.getContext())
                            .findFirst(Selector.from(UserPaperAnswer.class)
                                    .where("user_paper_id", "=", pid)
                                    .and("title_id", "=", title.getId())
                                    .and("answer_source", "=", source)
                                    .and("exampoint_id", "=", expId));
                } else {
                    userPaperAnswer = (UserPaperAnswer) USer_DB.getDB(UserSession.getContext())
                            .findFirst(Selector.from(UserPaperAnswer.class)
                                    .where("user_paper_id", "=", pid)
                                    .and("title_id", "=", title.getId())
                                    .and("answer_source", "=", source)
                                    .and("exampoint_id", "=", expId));
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return userPaperAnswer;
    }

    @Override
    public UserPaperAnswer findBy_pid_titId_difId(int pid, Title title,
                                                  int expId) {
        UserPaperAnswer userPaperAnswer = null;

        if (pid != 0) {
            try {
                userPaperAnswer = (UserPaperAnswer) USer_DB.getDB(UserSession.getContext())
                        .findFirst(Selector.from(UserPaperAnswer.class)
                                .where("user_paper_id", "=", pid)
                                .and("title_id", "=", title.getId())
                        );
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return userPaperAnswer;
    }

    @Override
    public UserPaperAnswer findBy_pid_titId_difId(int pid, Title title,
                                                  int expId, String source) {
        UserPaperAnswer userPaperAnswer = null;

        if (pid != 0) {
            try {
                userPaperAnswer = (UserPaperAnswer) DbProvider.getDb(UserSession.getContext())
                        .findFirst(Selector.from(UserPaperAnswer.class)
                                .where("user_paper_id", "=", pid)
                                .and("title_id", "=", title.getId())
                        );
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return userPaperAnswer;
    }

    @Override
    public UserPaperAnswer selectUserSCPAnswerByQuestionId(int pid, int titleId) {
        UserPaperAnswer pp = null;
        if (pid != 0) {
            try {
                pp = (UserPaperAnswer) DbProvider.getDb(UserSession.getContext())
                        .findFirst(Selector.from(UserPaperAnswer.class)
                                .where("user_paper_id", "=", pid)
                                .and("title_id", "=", titleId));
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return pp;
    }

    @Override
    public List<UserPaperAnswer> findBy_pid_titId_oneexpId_difId(int pid,
                                                                 Title title, int expId, String source) {
        List<UserPaperAnswer> list = null;


        if (pid != 0) {
            try {

                list = USer_DB.getDB(UserSession.getContext()).findAll(
                        Selector.from(UserPaperAnswer.class)
                                .where("user_paper_id", "=", pid)
                                .and("title_id", "=", title.getId())
                                .and("answer_source", "=", source)
                                .and("first_exampoint_id", "=", expId));
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public int selectByMinId() {
        // Locally created rows get negative ids, one below the current smallest
        int minId = -1;
        try {

            // With orderBy false the ids come out ascending, so element 0 is the smallest id;
            // every row is loaded to read it.
            List<UserPaperAnswer> list = DbProvider.getDb(UserSession.getContext()).findAll(
                    Selector.from(UserPaperAnswer.class).orderBy("id", false));
            if (list != null && list.size() > 0) {

                // A positive smallest id means no negative ids are in use, so numbering starts at
                // -1; for ids {-3, 5, 7} the result is -4, and an empty table or a failed query
                // also gives -1.
                if (list.get(0).getId() > 0) {
                    minId = -1;
                } else {
                    minId = list.get(0).getId() - 1;
                }
            } else {
                minId = -1;
            }
        } catch (DbException e) {

            e.printStackTrace();
        }
        return minId;
    }

    @Override
    public void saveBy_userpaperAnswerArray(List<UserPaperAnswer> list) {

        try {
            DbProvider.getDb(UserSession.getContext()).saveOrUpdateAll(list);
        } catch (DbException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void deleteUPAbyId(int id) {

        try {
            DbProvider.getDb(UserSession.getContext()).deleteById(UserPaperAnswer.class,
                    id);
        } catch (DbException e) {

            e.printStackTrace();
        }

    }

    @Override
    public void delete_By_UserpaperId(int user_paper_id) {
        if (user_paper_id != 0) {
            try {
                DbProvider.getDb(UserSession.getContext()).delete(
                        UserPaperAnswer.class,
                        WhereBuilder.b("user_paper_id", "==", user_paper_id));
            } catch (DbException e) {

                e.printStackTrace();
            }
        }
    }

    @Override
    public List<UserPaperAnswer> findAll_By_UserpaperId(int user_paper_id) {
        List<UserPaperAnswer> list = null;

        if (user_paper_id != 0) {
            try {
                list = DbProvider.getDb(UserSession.getContext()).findAll(
                        Selector.from(UserPaperAnswer.class).where(
                                "user_paper_id", "==", user_paper_id));
            } catch (DbException e) {

                e.printStackTrace();
            }
        }
        return list == null ? new ArrayList<UserPaperAnswer>() : list;
    }

    /**
     * Returns rows of the paper with sync -1, ids descending; with ids from selectByMinId, rows
     * created as -1, -2, -3 come out in that creation order. Unlike the methods above, id 0 is not
     * rejected.
     */
    public List<UserPaperAnswer> findUnsyncedByUserPaperId(int id) {
        List<UserPaperAnswer> list = null;
        try {
            list = DbProvider.getDb(UserSession.getContext()).findAll(
                    Selector.from(UserPaperAnswer.class).where("sync", "=", -1)
                            .and("user_paper_id", "=", id).orderBy("id", true));
        } catch (DbException e) {

            e.printStackTrace();
        }
        return list == null ? new ArrayList<UserPaperAnswer>() : list;
    }

    /**
     * Issues one delete per entry for the row whose id equals that entry's old id; the try wraps
     * the whole loop, so a DbException stops it and later entries are left in place.
     */
    public void deleteByOldIds(List<OnlineUploadUserPapersBean.UploadResInfo.UploadResInfoEntity> uploadResInfoEntities) {

        try {
            for (OnlineUploadUserPapersBean.UploadResInfo.UploadResInfoEntity u : uploadResInfoEntities) {
                DbProvider.getDb(UserSession.getContext()).delete(
                        UserPaperAnswer.class,
                        WhereBuilder.b("id", "=", u.getOldId()));
            }
        } catch (DbException e) {

            e.printStackTrace();
        }
    }

    @Override
    public List<UserPaperAnswer> getTitleIdBySecondExampoint(
            int exampoint_id) {
        List<UserPaperAnswer> list = null;
        try {
            list = USer_DB.getDB(UserSession.getContext()).findAll(
                    Selector.from(UserPaperAnswer.class)
                            .where("user_paper_id", "=", -1)
                            .and("exampoint_id", "=", exampoint_id)
                            .and("second_is_right", "=", 1));

        } catch (DbException e) {

            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void deleteAnswerBySecondExampointId(int exampoint_id) {

        try {
            USer_DB.getDB(UserSession.getContext()).delete(UserPaperAnswer.class, WhereBuilder.b("exampoint_id", "=", exampoint_id).and("user_paper_id", "=", -1));
        } catch (DbException e) {

            e.printStackTrace();
        }
    }

    @Override
    public List<UserPaperAnswer> getAnswerBySecondExampoint(
            int exampointId) {
        List<UserPaperAnswer> list = null;
        try {
            list = USer_DB.getDB(mContext).findAll(
                    Selector.from(UserPaperAnswer.class)
                            .where("user_paper_id", "=", -1)
                            .and("exampoint_id", "=", exampointId));

        } catch (DbException e) {

            e.printStackTrace();
        }
        return list;
    }


}
