/*
 * Supplies the base answer fragment with DAO implementations from the com.evdanix.online_qbank.dao
 * package, and fills in the hooks it uses to look up answers, keep UserTitleWrong records and
 * start syncing. Each getter builds a new DAO on mcontext at every call, so no DAO instance is
 * shared between calls. The methods read the inherited paperType, title, userpaper_id,
 * second_exampoint_id and userPaperAnswer fields. The two save methods copy userPaperAnswer's
 * answer into the record, so that field must be set before either runs.
 */
package com.evdanix.online_qbank.ui.fragment;

import com.evdanix.online_qbank.dao.ItemConfigDaoImpl;
import com.evdanix.online_qbank.dao.PaperDao;
import com.evdanix.online_qbank.dao.ParentTitleDaoImpl;
import com.evdanix.online_qbank.dao.TitleDaoImpl;
import com.evdanix.online_qbank.dao.TitleItemDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperAnswerItemDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperAnswerDaoImpl;
import com.evdanix.online_qbank.dao.UserTitleCollectDaoImpl;
import com.evdanix.online_qbank.dao.WrongTitleDao;
import com.evdanix.online_qbank.dao.UserPaperDao;
import com.evdanix.online_qbank.service.SyncServiceLauncher;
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
import com.example.duia.olqbank.ui.fragment.Olqbank_noPanfen_AnswerFragment;

public class Online_qbank_noPanfen_AnswerFragment extends Olqbank_noPanfen_AnswerFragment {

    @Override
    public Paper_Dao getPaper_Dao() {
        // A new PaperDao is created on every call, so a caller that needs the same instance twice
        // must keep the returned reference.
        Paper_Dao paper_dao = new PaperDao(mcontext);
        return paper_dao;
    }

    @Override
    public Title_Dao getTitle_Dao() {
        Title_Dao title_dao = new TitleDaoImpl(mcontext);
        return title_dao;
    }

    @Override
    public Titleitem_Dao getTitleitem_Dao() {
        Titleitem_Dao titleitem_dao = new TitleItemDaoImpl(mcontext);
        return titleitem_dao;
    }

    @Override
    public Userpaper_Dao getUserpaper_Dao() {
        Userpaper_Dao userpaper_dao = new UserPaperDao(mcontext);
        return userpaper_dao;
    }

    @Override
    public UserPaperAnswer_Dao getUserPaperAnswer_Dao() {
        UserPaperAnswer_Dao paperAnswer_dao = new UserPaperAnswerDaoImpl(mcontext);
        return paperAnswer_dao;
    }

    @Override
    public UserPaperAnswerItem_Dao getUserPaperAnswerItem_Dao() {
        UserPaperAnswerItem_Dao paperAnswerItem_Dao = new UserPaperAnswerItemDaoImpl(mcontext);
        return paperAnswerItem_Dao;
    }

    @Override
    public ItemConfigDao getItemConfigDao() {
        ItemConfigDao itemConfigDao = new ItemConfigDaoImpl(mcontext);
        return itemConfigDao;
    }

    @Override
    public UserTitleWrong_Dao getUserTitleWrong_Dao() {
        UserTitleWrong_Dao userTitleWrong_dao = new WrongTitleDao(mcontext);
        return userTitleWrong_dao;
    }

    @Override
    public Parent_TitleDao getParent_TitleDao() {
        Parent_TitleDao parent_titleDao = new ParentTitleDaoImpl(mcontext);
        return parent_titleDao;
    }

    @Override
    public ExampointDao getExampointDao() {
        // ExampointDao is the concrete class from the shared db package, not an implementation
        // from this package.
        ExampointDao exampointDao = new ExampointDao(mcontext);
        return exampointDao;
    }

    @Override
    public UserTitleCollect_Dao getUserTitleCollect_Dao() {
        UserTitleCollect_Dao userTitleCollect_dao = new UserTitleCollectDaoImpl(mcontext);
        return userTitleCollect_dao;
    }

    @Override
    public void find_userpaperAnswer() {
        // Looks up the answer for the current user paper, title and second exampoint under the
        // fixed type "4", whatever paperType holds. The result goes into the inherited
        // userPaperAnswer field that the save methods read later.
        userPaperAnswer = getUserPaperAnswer_Dao().findBy_pid_titId_difId(userpaper_id, title, second_exampoint_id, "4");
    }

    @Override
    public UserTitleWrong get_UserTitleWrong() {
        UserTitleWrong userTitleWrong = null;
        // Each of the four *_xiaomiewrong paper types is looked up under the type without its
        // suffix, e.g. "chapter_xiaomiewrong" queries with "chapter". Any other paperType,
        // including the plain types, is passed through unchanged.
        if (paperType.equals("testing_xiaomiewrong")) {
            userTitleWrong = getUserTitleWrong_Dao().find_by_tiId(title.getId(), "testing");
        } else if (paperType.equals("chapter_xiaomiewrong")) {
            userTitleWrong = getUserTitleWrong_Dao().find_by_tiId(title.getId(), "chapter");
        } else if (paperType.equals("topic_xiaomiewrong")) {
            userTitleWrong = getUserTitleWrong_Dao().find_by_tiId(title.getId(), "topic");
        } else if (paperType.equals("4_xiaomiewrong")) {
            userTitleWrong = getUserTitleWrong_Dao().find_by_tiId(title.getId(), "4");
        } else {
            userTitleWrong = getUserTitleWrong_Dao().find_by_tiId(title.getId(), paperType);
        }
        return userTitleWrong;
    }

    @Override
    public void get_XiaomieWrong_userPaperAnswer_list() {
        // Only the four *_xiaomiewrong types assign the list, using the same suffix-stripped type
        // as get_UserTitleWrong; for any other paperType the field keeps whatever value it had.
        if (paperType.equals("testing_xiaomiewrong")) {
            xiaomieWrong_userPaperAnswer_list = getUserPaperAnswer_Dao().findBy_pid_titId_oneexpId_difId(userpaper_id, title, second_exampoint_id, "testing");
        } else if (paperType.equals("chapter_xiaomiewrong")) {
            xiaomieWrong_userPaperAnswer_list = getUserPaperAnswer_Dao().findBy_pid_titId_oneexpId_difId(userpaper_id, title, second_exampoint_id, "chapter");
        } else if (paperType.equals("topic_xiaomiewrong")) {
            xiaomieWrong_userPaperAnswer_list = getUserPaperAnswer_Dao().findBy_pid_titId_oneexpId_difId(userpaper_id, title, second_exampoint_id, "topic");
        } else if (paperType.equals("4_xiaomiewrong")) {
            xiaomieWrong_userPaperAnswer_list = getUserPaperAnswer_Dao().findBy_pid_titId_oneexpId_difId(userpaper_id, title, second_exampoint_id, "4");
        }
    }

    @Override
    public void DOright_Save_userTitleWrong(UserTitleWrong userTitleWrong) {
        //回答正确
        if (userTitleWrong.getId() > 0 && userTitleWrong.getSync() == 1 && userTitleWrong.getIs_right() == 0) {
            // Runs only for a stored (id > 0), already synced (sync == 1) record still marked
            // wrong (is_right == 0). That row is deleted and the id reset to 0, so save_update
            // below is handed the record without its old id.
            getUserTitleWrong_Dao().delete_By_Id(userTitleWrong.getId());
            userTitleWrong.setId(0);
        }
        // Set after the optional delete so they apply either way; sync becomes -1, so on a later
        // call this record fails the sync == 1 test above until something sets it back.
        userTitleWrong.setStatus(0);
        userTitleWrong.setIs_right(1);
        userTitleWrong.setSync(-1);
        userTitleWrong.setJoin_time(CommonUtils.getCurrentTime());
        // Concatenating with "" turns a null answer into the text "null" rather than passing null.
        userTitleWrong.setAnswer(userPaperAnswer.getAnswer() + "");
        // The value returned by save_update goes straight to save_wrongAnswerItem, so the item
        // save always follows the record save.
        save_wrongAnswerItem(getUserTitleWrong_Dao().save_update(userTitleWrong));
    }

    @Override
    public void DOwrong_saveWrongTitle(UserTitleWrong userTitleWrong) {
        //回答错误
        if (userTitleWrong.getId() > 0 && userTitleWrong.getSync() == 1 && userTitleWrong.getIs_right() == 0) {
            getUserTitleWrong_Dao().delete_By_Id(userTitleWrong.getId());
            userTitleWrong.setId(0);
        }
        // Same sequence as the correct case, but with status 1 and is_right 0 instead of status 0
        // and is_right 1.
        userTitleWrong.setStatus(1);
        userTitleWrong.setIs_right(0);
        userTitleWrong.setSync(-1);
        userTitleWrong.setJoin_time(CommonUtils.getCurrentTime());
        userTitleWrong.setAnswer(userPaperAnswer.getAnswer() + "");
        save_wrongAnswerItem(getUserTitleWrong_Dao().save_update(userTitleWrong));
    }


    @Override
    public void xiaomie_syn() {
        // Only the "4_xiaomiewrong" type starts the sync service, with argument 3; other paper
        // types start no sync here.
        if (paperType.equals("4_xiaomiewrong")) {
            SyncServiceLauncher.startSyncService(mcontext, 3);
        }
    }

}
