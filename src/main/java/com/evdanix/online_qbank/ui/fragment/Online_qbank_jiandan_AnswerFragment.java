/*
 * Answer fragment for the simple question types, which gives the base fragment this package's DAO
 * implementations and overrides navigation and the saving of wrong-question records. Each DAO
 * getter returns a new object bound to mcontext. Single-choice and true/false questions move on
 * after answering, and the path depends on paperType. Wrong-question lookups map each
 * "_xiaomiewrong" type to its base type. Right and wrong saves write only the wrong-question
 * record, with no per-line answer items.
 */
package com.evdanix.online_qbank.ui.fragment;

import com.evdanix.online_qbank.dao.ItemConfigDaoImpl;
import com.evdanix.online_qbank.dao.ParentTitleDaoImpl;
import com.evdanix.online_qbank.dao.PaperDao;
import com.evdanix.online_qbank.dao.TitleDaoImpl;
import com.evdanix.online_qbank.dao.TitleItemDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperAnswerDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperAnswerItemDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperDao;
import com.evdanix.online_qbank.dao.UserTitleCollectDaoImpl;
import com.evdanix.online_qbank.dao.WrongTitleDao;
import com.evdanix.online_qbank.service.SyncServiceLauncher;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.bean.UserTitleWrong;
import com.example.duia.olqbank.db.ExampointDao;
import com.example.duia.olqbank.db.ItemConfigDao;
import com.example.duia.olqbank.db.Paper_Dao;
import com.example.duia.olqbank.db.Parent_TitleDao;
import com.example.duia.olqbank.db.Title_Dao;
import com.example.duia.olqbank.db.Titleitem_Dao;
import com.example.duia.olqbank.db.UserPaperAnswerItem_Dao;
import com.example.duia.olqbank.db.UserPaperAnswer_Dao;
import com.example.duia.olqbank.db.UserTitleCollect_Dao;
import com.example.duia.olqbank.db.UserTitleWrong_Dao;
import com.example.duia.olqbank.db.Userpaper_Dao;
import com.example.duia.olqbank.prefs.CommonUtils;
import com.example.duia.olqbank.ui.fragment.Olqbank_jiandan_AnswerFragment;

public class Online_qbank_jiandan_AnswerFragment extends Olqbank_jiandan_AnswerFragment {
    /**
     * A new DAO instance is built on every call; this holds for every getter below.
     */
    @Override
    public Paper_Dao getPaper_Dao() {
        return new PaperDao(mcontext);
    }

    @Override
    public Title_Dao getTitle_Dao() {
        return new TitleDaoImpl(mcontext);
    }

    @Override
    public Titleitem_Dao getTitleitem_Dao() {
        return new TitleItemDaoImpl(mcontext);
    }

    @Override
    public Userpaper_Dao getUserpaper_Dao() {
        return new UserPaperDao(mcontext);
    }

    @Override
    public UserPaperAnswer_Dao getUserPaperAnswer_Dao() {
        return new UserPaperAnswerDaoImpl(mcontext);
    }

    @Override
    public UserPaperAnswerItem_Dao getUserPaperAnswerItem_Dao() {
        return new UserPaperAnswerItemDaoImpl(mcontext);
    }

    @Override
    public ItemConfigDao getItemConfigDao() {
        return new ItemConfigDaoImpl(mcontext);
    }

    @Override
    public UserTitleWrong_Dao getUserTitleWrong_Dao() {
        return new WrongTitleDao(mcontext);
    }

    @Override
    public Parent_TitleDao getParent_TitleDao() {
        return new ParentTitleDaoImpl(mcontext);
    }

    @Override
    public ExampointDao getExampointDao() {
        return new ExampointDao(mcontext);
    }

    @Override
    public UserTitleCollect_Dao getUserTitleCollect_Dao() {
        return new UserTitleCollectDaoImpl(mcontext);
    }

    @Override
    public void jump_title(int cur_position) {
        // Only single-choice and true/false questions advance here; any other question type stays
        // on the current question.
        if (title_typeCode == TitleTypeCodes.SINGLE_CHOICE || title_typeCode == TitleTypeCodes.TRUE_FALSE) {

            // The chapter, topic and "4" types ask the hosting activity for the next question
            // after cur_position, while "testing" uses this fragment's own jiandan_next. Any other
            // type does not advance.
            if (paperType.equals("chapter") || paperType.equals("topic") || paperType.equals("4")) {
                olqbankAnswerActivity.next_title(cur_position);
            } else if (paperType.equals("testing")) {
                jiandan_next();
            }
        }
    }

    @Override
    public void find_userpaperAnswer() {
        // The difficulty argument is fixed to "4" regardless of paperType.
        userPaperAnswer = getUserPaperAnswer_Dao().findBy_pid_titId_difId(userpaper_id, title, second_exampoint_id, "4");

    }

    @Override
    public UserTitleWrong get_UserTitleWrong() {
        // The "_xiaomiewrong" types look up records under their base type, so
        // "testing_xiaomiewrong" uses "testing". Any other non-null paperType is passed through as
        // is.
        if (paperType.equals("testing_xiaomiewrong")) {
            return getUserTitleWrong_Dao().find_by_tiId(title.getId(), "testing");
        } else if (paperType.equals("chapter_xiaomiewrong")) {
            return getUserTitleWrong_Dao().find_by_tiId(title.getId(), "chapter");
        } else if (paperType.equals("topic_xiaomiewrong")) {
            return getUserTitleWrong_Dao().find_by_tiId(title.getId(), "topic");
        } else if (paperType.equals("4_xiaomiewrong")) {
            return getUserTitleWrong_Dao().find_by_tiId(title.getId(), "4");
        } else {
            return getUserTitleWrong_Dao().find_by_tiId(title.getId(), paperType);
        }
    }

    @Override
    public void get_XiaomieWrong_userPaperAnswer_list() {
        // Paper types outside the four listed leave xiaomieWrong_userPaperAnswer_list untouched.
        if (paperType.equals("testing_xiaomiewrong")) {
            xiaomieWrong_userPaperAnswer_list = getUserPaperAnswer_Dao().findBy_pid_titId_oneexpId_difId(userpaper_id, title,
                    second_exampoint_id, "testing");
        } else if (paperType.equals("chapter_xiaomiewrong")) {
            xiaomieWrong_userPaperAnswer_list = getUserPaperAnswer_Dao().findBy_pid_titId_oneexpId_difId(userpaper_id, title,
                    second_exampoint_id, "chapter");
        } else if (paperType.equals("topic_xiaomiewrong")) {
            xiaomieWrong_userPaperAnswer_list = getUserPaperAnswer_Dao().findBy_pid_titId_oneexpId_difId(userpaper_id, title,
                    second_exampoint_id, "topic");
        } else if (paperType.equals("4_xiaomiewrong")) {
            xiaomieWrong_userPaperAnswer_list = getUserPaperAnswer_Dao().findBy_pid_titId_oneexpId_difId(userpaper_id, title,
                    second_exampoint_id, "4");
        }
    }

    @Override
    public void DOright_Save_userTitleWrong(UserTitleWrong userTitleWrong) {
        // A synced record (sync 1) with an id, previously marked wrong, is deleted and its id is
        // zeroed before the record is saved again.
        if (userTitleWrong.getId() > 0 && userTitleWrong.getSync() == 1 && userTitleWrong.getIs_right() == 0) {
            getUserTitleWrong_Dao().delete_By_Id(userTitleWrong.getId());
            userTitleWrong.setId(0);
        }
        // Status 0, is_right 1 and sync -1 mark the question right and pending sync. The answer
        // text uses string concatenation, so a null answer becomes "null".
        userTitleWrong.setStatus(0);
        userTitleWrong.setIs_right(1);
        userTitleWrong.setSync(-1);
        userTitleWrong.setJoin_time(CommonUtils.getCurrentTime());
        userTitleWrong.setAnswer("" + userPaperAnswer.getAnswer());
        // The id that save_update returns is not used here.
        getUserTitleWrong_Dao().save_update(userTitleWrong);

    }

    @Override
    public void DOwrong_saveWrongTitle(UserTitleWrong userTitleWrong) {
        // The same delete-and-reset rule as the right-answer path comes first.
        if (userTitleWrong.getId() > 0 && userTitleWrong.getSync() == 1 && userTitleWrong.getIs_right() == 0) {
            getUserTitleWrong_Dao().delete_By_Id(userTitleWrong.getId());
            userTitleWrong.setId(0);
        }
        // Status 1 and is_right 0 mark the question as answered wrong, with sync -1 pending.
        userTitleWrong.setStatus(1);
        userTitleWrong.setIs_right(0);
        userTitleWrong.setSync(-1);
        userTitleWrong.setJoin_time(CommonUtils.getCurrentTime());
        userTitleWrong.setAnswer("" + userPaperAnswer.getAnswer());
        getUserTitleWrong_Dao().save_update(userTitleWrong);

    }

    @Override
    public void xiaomie_syn() {
        // Only "4_xiaomiewrong" starts the sync service, passing code 3.
        if (paperType.equals("4_xiaomiewrong")) {
            SyncServiceLauncher.startSyncService(mcontext, 3);
        }
    }
}
