/*
 * Stores and queries user answer records (UserPaperAnswer rows) through the xUtils database
 * returned by USer_DB.getDB for the stored context. Lookups filter by user paper id, title id,
 * answer source, exampoint id or correctness flags, and deletes use the same columns. Each method
 * catches DbException and prints it, then falls back to null, an empty list or -1 depending on the
 * method. Subject-scoped queries read the subject code from the UserSession singleton on every
 * call, so results follow whichever subject is current at call time. getForecastScore builds on
 * getFirstExampoint and ExampointDao to turn per-exampoint answer counts into a weighted score.
 */
package com.example.duia.olqbank.db;

import android.content.Context;
import android.database.Cursor;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户答案表
 */
public class UserPaperAnswer_Dao {

    /**
     * Passed to USer_DB.getDB on every call, so every method needs a non-null context set by the
     * constructor.
     */
    public Context mContext;

    public UserPaperAnswer_Dao(Context context) {
        mContext = context;
    }

    /**
     * 条件查询ANSWER:user_paper_id,title_id,answer_source,exampoint_id
     */
    public UserPaperAnswer findBy_pid_titId_expId_difId(int up_id, Title title, int exampoint_id, String answer_source) {
        // Stays null when up_id is 0, when no row matches all four columns, or when the query
        // throws, so callers must null-check.
        UserPaperAnswer userPaperAnswer = null;
        if (up_id != 0) {
            try {
                // title must be non-null because title.getId() is read while the selector is
                // built.
                userPaperAnswer = USer_DB.getDB(mContext).findFirst(Selector
                        .from(UserPaperAnswer.class)
                        .where("user_paper_id", "=", up_id)
                        .and("title_id", "=", title.getId())
                        .and("answer_source", "=", answer_source)
                        .and("exampoint_id", "=", exampoint_id));
            } catch (DbException e) {

                e.printStackTrace();
            }
        }
        return userPaperAnswer;
    }

    /**
     * 条件查询ANSWER:user_paper_id,title_id
     */
    public UserPaperAnswer findBy_pid_titId_difId(int up_id, Title title, int exampoint_id) {
        // Only paper id and title id are matched, and findFirst returns one row even if several
        // share that pair; null means up_id was 0, nothing matched, or the query failed.
        UserPaperAnswer userPaperAnswer = null;
        if (up_id != 0) {
            try {
                userPaperAnswer = USer_DB.getDB(mContext).findFirst(Selector
                        .from(UserPaperAnswer.class)
                        .where("user_paper_id", "=", up_id)
                        .and("title_id", "=", title.getId())
                );
            } catch (DbException e) {

                e.printStackTrace();
            }
        }
        return userPaperAnswer;
    }

    /**
     * 条件查询ANSWER:user_paper_id,title_id
     */
    public UserPaperAnswer findBy_pid_titId_difId(int up_id, Title title, int dif, String answer_source) {
        // Same lookup as the three-argument overload: the first row for this paper and title, or
        // null on a zero paper id, no match or a DbException.
        UserPaperAnswer userPaperAnswer = null;
        if (up_id != 0) {
            try {
                userPaperAnswer = USer_DB.getDB(mContext).findFirst(Selector
                        .from(UserPaperAnswer.class)
                        .where("user_paper_id", "=", up_id)
                        .and("title_id", "=", title.getId())
                );
            } catch (DbException e) {

                e.printStackTrace();
            }
        }
        return userPaperAnswer;
    }

    /**
     * 条件查询ANSWER列表:
     * user_paper_id,title_id,answer_source,first_exampoint_id
     *
     * @param first_exampoint_id 一级考点
     */
    public List<UserPaperAnswer> findBy_pid_titId_oneexpId_difId(int up_id, Title title, int first_exampoint_id, String answer_source) {
        // Returns null rather than an empty list when up_id is 0 or the query throws, so callers
        // must check before iterating.
        List<UserPaperAnswer> list = null;
        if (up_id != 0) {
            try {
                if ("ssx_tiku".equals("ssx_tiku")) {// 此版本不按一级考点查询
                    // The selection here matches user_paper_id, title_id and answer_source only.
                    list = USer_DB.getDB(mContext).findAll(Selector
                            .from(UserPaperAnswer.class)
                            .where("user_paper_id", "=", up_id)
                            .and("title_id", "=", title.getId())
                            .and("answer_source", "=", answer_source));
                } else {
                    list = USer_DB.getDB(mContext).findAll(Selector
                            .from(UserPaperAnswer.class)
                            .where("user_paper_id", "=", up_id)
                            .and("title_id", "=", title.getId())
                            .and("answer_source", "=", answer_source)
                            .and("first_exampoint_id", "=", first_exampoint_id));
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 最小值获取
     */
    public int selectByMinId() {
        // Produces the next id to give a newly created row, kept at or below zero so it stays
        // under the smallest stored id.
        int answerID = -1;// 如果数据库中有数据则在最小值的基准上继续-1，如果没有数据，则从-1开始计数
        try {
            // orderBy with false sorts ascending, so element 0 holds the smallest id. For ids {-3,
            // 5} this yields -4; for {2, 7} the minimum is positive and the result is -1; a
            // minimum of 0 gives -1.
            List<UserPaperAnswer> listUEA = USer_DB.getDB(mContext).findAll(Selector.from(UserPaperAnswer.class).orderBy("id", false));
            if(listUEA != null && listUEA.size() > 0) {
                answerID = listUEA.get(0).getId();
                if(answerID > 0){
                    answerID = -1;
                }else{
                    answerID = answerID - 1;
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return answerID;
    }

    /**
     * 添加更新本地答案表
     */
    public void saveOrUpdateUserPaperAnswer(UserPaperAnswer userPaperAnswer) {
        try {
            // saveOrUpdate inserts or replaces by the entity's id, so a row with an id that
            // already exists overwrites the stored answer.
            USer_DB.getDB(mContext).saveOrUpdate(userPaperAnswer);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 批量添加本地答案表
     */
    public void saveBy_userpaperAnswerArray(List<UserPaperAnswer> paperAnswers) {
        try {
            // The whole list goes in one saveOrUpdateAll call; a DbException is only printed, so
            // the caller cannot tell which rows were written.
            USer_DB.getDB(this.mContext).saveOrUpdateAll(paperAnswers);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 条件删除本地答案表
     */
    public void deleteUPAbyId(int i) {
        try {
            // Deletes by primary key; an id with no row just leaves the table unchanged.
            USer_DB.getDB(this.mContext).deleteById(UserPaperAnswer.class, i);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据试卷id清除用户所有答案
     */
    public void delete_By_UserpaperId(int user_paper_id) {
        // A zero paper id is skipped so no delete runs for it.
        if (user_paper_id != 0) {
            try {
                // SQLite treats "==" the same as "=", so this removes every answer row whose
                // user_paper_id equals the argument.
                USer_DB.getDB(this.mContext).delete(UserPaperAnswer.class,
                        WhereBuilder.b("user_paper_id", "==", user_paper_id));
            } catch (DbException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * 根据UserPaperId查询所有
     */
    public List<UserPaperAnswer> findAll_By_UserpaperId(int i) {
        List<UserPaperAnswer> list = null;
        if (i != 0) {
            try {
                list = USer_DB.getDB(mContext).findAll(
                        Selector.from(UserPaperAnswer.class).where("user_paper_id", "==", i));
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        // Never returns null: a zero id, a failed query or a null result all become an empty list.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }




    /**
     * 根据二级考点id查询答案
     * @param second_exampoint_id 二级考点id
     */
    public List<UserPaperAnswer> getTitleIdBySecondExampoint(int second_exampoint_id) {
        // Returns null if the query throws.
        List<UserPaperAnswer> list_ErrorTitles = null;
        try {
            // Matches only rows with user_paper_id -1 whose second_is_right is 1, for the given
            // exampoint_id.
            list_ErrorTitles = USer_DB.getDB(mContext).findAll(Selector.from(UserPaperAnswer.class)
                    .where("user_paper_id", "=", -1)
                    .and("exampoint_id", "=", second_exampoint_id)
                    .and("second_is_right", "=", 1));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list_ErrorTitles;
    }

    /**
     * 根据二级考点删除答案
     * @param second_exampoint_id 二级考点
     */
    public void deleteAnswerBySecondExampointId(int second_exampoint_id) {
        try {
            // Both conditions must hold, so rows for this exampoint that belong to a real paper id
            // are kept.
            USer_DB.getDB(mContext).delete(UserPaperAnswer.class, WhereBuilder.b("exampoint_id", "=", second_exampoint_id)
                    .and("user_paper_id", "=", -1));

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据提供的试卷和题目id获取用户做过的答案
     */
    public UserPaperAnswer selectUserSCPAnswerByQuestionId(int user_paper_id,int question_id) {
        // Same lookup as findBy_pid_titId_difId but taking a plain question id; null when
        // user_paper_id is 0, nothing matches or the query fails.
        UserPaperAnswer userPaperAnswer = null;
        if (user_paper_id != 0) {
            try {
                userPaperAnswer = USer_DB.getDB(mContext).findFirst(Selector
                        .from(UserPaperAnswer.class)
                        .where("user_paper_id", "=", user_paper_id)
                        .and("title_id", "=", question_id)
                );
            } catch (DbException e) {

                e.printStackTrace();
            }
        }
        return userPaperAnswer;
    }

    /**
     * Rows from the testing and chapter sources of the current subject whose second_is_right is 0
     * or 1; any other value of that flag is left out, and null is returned on a DbException.
     */
    public List<UserPaperAnswer> getAnswerByExpAndChp(){
        List<UserPaperAnswer> list_errorTitles = null;
        try {
            list_errorTitles = USer_DB.getDB(mContext).findAll(Selector.from(UserPaperAnswer.class)
                    .where("answer_source", "in", new String[]{"testing", "chapter"})
                    .and("subject_code","=", UserSession.getInstance().getSubjectCode())
                    .and("second_is_right", "in", new int[]{0, 1}));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list_errorTitles;
    }

    /**
     * 去重查询用户一级考点ID
     */
    public List<Integer> getFirstExampoint() {
        Cursor cursor = null;
        // Created up front so the method returns an empty list, never null, when the query fails
        // or finds nothing.
        List<Integer> list_firstExampoints = new ArrayList<>();
        try {
            if ("ssx_tiku".equals("zhicheng_olqbank")) {
                cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT first_exampoint_id FROM user_paper_answer WHERE " +
                        "answer_source in( 'testing'  )  AND subject_code = " + UserSession.getInstance().getSubjectCode());
            } else {
                // The subject code is concatenated straight into the SQL text, and DISTINCT leaves
                // each first_exampoint_id once for the testing and chapter sources.
                cursor = USer_DB.getDB(mContext).execQuery("SELECT DISTINCT first_exampoint_id FROM user_paper_answer WHERE " +
                        "answer_source in( 'testing' , 'chapter' )  AND subject_code = " + UserSession.getInstance().getSubjectCode());
            }
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column 0 is the only selected column, first_exampoint_id.
                    list_firstExampoints.add(cursor.getInt(0));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally frees the cursor whether the loop finished or an exception was
            // caught.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list_firstExampoints;
    }

    /**
     * 预估分：各一级考点的 (第二次做对题数 / 做题数) * 考点分值 * mastery_ratio 之和
     */
    public double getForecastScore(int diffculty_level, double mastery_ratio) {
        double forecast_score = 0;
        double userIn_SubjectTitleSize;//当前难度、当前一级考点下的做题数
        double userIn_CurrentDiffSubjectTitle;//其中 second_is_right 为 1 的题数
        double score;
        // Each distinct first exampoint runs two queries and one ExampointDao lookup, so the cost
        // grows with the number of exampoints answered.
        List<Integer> list_fristPoint = getFirstExampoint();
        for (int index = 0; index < list_fristPoint.size(); index++) {
            try {
                // The denominator counts answers at this difficulty and first exampoint whose
                // second_is_right is 0 or 1.
                List<UserPaperAnswer> userInTitles = USer_DB.getDB(mContext).findAll(Selector.from(UserPaperAnswer.class)
                        .where("answer_source", "in", new String[]{"testing", "chapter"})
                        .and("subject_code", "=", UserSession.getInstance().getSubjectCode())
                        .and("diffculty_level", "=", diffculty_level)
                        .and("first_exampoint_id", "=", list_fristPoint.get(index))
                        .and("second_is_right", "in", new int[]{0, 1}));
                userIn_SubjectTitleSize = userInTitles.size();
                // The numerator keeps only second_is_right = 1, a subset of the denominator rows,
                // so the ratio lies between 0 and 1.
                List<UserPaperAnswer> userIn_CurrentDiff_SubjectTitle = USer_DB.getDB(mContext).findAll(Selector.from(UserPaperAnswer.class)
                        .where("answer_source", "in", new String[]{"testing", "chapter"})
                        .and("subject_code", "=", UserSession.getInstance().getSubjectCode())
                        .and("diffculty_level", "=", diffculty_level)
                        .and("first_exampoint_id", "=", list_fristPoint.get(index))
                        .and("second_is_right", "=", 1));
                userIn_CurrentDiffSubjectTitle = userIn_CurrentDiff_SubjectTitle.size();
                Exampoint examPoint = new ExampointDao(this.mContext).getExampoint(((Integer) list_fristPoint.get(index)).intValue());
                // Exampoints that are missing or lack a score add nothing to the total.
                if (examPoint == null)
                    continue;
                if (examPoint.getScore() == null) {
                    continue;
                }
                // Guards the division: with doubles, 0/0 would give NaN and turn the whole sum
                // into NaN.
                if (userIn_SubjectTitleSize == 0.0) {
                    score = 0;
                } else {
                    // Example: 10 answers, 4 with second_is_right 1, exampoint score 20 and
                    // mastery_ratio 0.8 give 0.4 * 20 * 0.8 = 6.4.
                    score = (userIn_CurrentDiffSubjectTitle / userIn_SubjectTitleSize) * ((double) examPoint.getScore()) * mastery_ratio;
                }
                forecast_score += score;
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        // Math.rint rounds to the nearest whole number and breaks ties toward the even one, so 6.4
        // becomes 6 and 6.5 also becomes 6.
        forecast_score = (double) Math.rint(forecast_score);
        return forecast_score;
    }

    /**
     * 查询本地答案
     * @param Exampoint 二级考点id
     */
    public List<UserPaperAnswer> getAnswerBySecondExampoint(int Exampoint) {
        // Like getTitleIdBySecondExampoint but without the second_is_right filter, so it returns
        // every user_paper_id -1 row for the exampoint, or null on a DbException.
        List<UserPaperAnswer> list_allLocalExampoint = null;
        try {
            list_allLocalExampoint = USer_DB.getDB(mContext).findAll(Selector.from(UserPaperAnswer.class)
                    .where("user_paper_id", "=", -1)
                    .and("exampoint_id", "=", Exampoint));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list_allLocalExampoint;
    }

}
