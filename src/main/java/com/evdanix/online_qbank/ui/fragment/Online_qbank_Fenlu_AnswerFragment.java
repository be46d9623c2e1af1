/*
 * Answer fragment for the entry-style questions, which supplies the base fragment with this
 * package's DAO implementations and overrides how answers, wrong-question records and their answer
 * items are stored. Each DAO getter builds a new object bound to mcontext on every call, so none
 * is cached. Lookups for the "_xiaomiewrong" paper types strip that suffix to find the underlying
 * type, such as "chapter" for "chapter_xiaomiewrong". Saving a right or wrong result first writes
 * the wrong-question record, then uses its returned id to store one answer item per entry line.
 * When the paper type is "jiexiworng", the explanation view is rebuilt from those stored items.
 */
package com.evdanix.online_qbank.ui.fragment;

import com.evdanix.online_qbank.bean.OnlineUserWrongAnswerItem;
import com.evdanix.online_qbank.dao.ItemConfigDaoImpl;
import com.evdanix.online_qbank.dao.OnlineWrongAnswerDao;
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
import com.evdanix.online_qbank.view.Online_Jiexi_Answer_LinearLayout;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.bean.UserPaperAnswerItem;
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
import com.example.duia.olqbank.ui.fragment.Olqbank_Fenlu_AnswerFragment;
import com.example.duia.olqbank.view.Jiexi_Answer_LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;

public class Online_qbank_Fenlu_AnswerFragment extends Olqbank_Fenlu_AnswerFragment{
    /**
     * A new DAO instance is returned on each call; this holds for every getter below.
     */
    @Override
    public ItemConfigDao getItemConfigDao() {
        return new ItemConfigDaoImpl(mcontext);
    }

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
    public void find_userpaperAnswer() {
        // The difficulty argument is always "4" here, whatever paperType is.
        userPaperAnswer = getUserPaperAnswer_Dao().findBy_pid_titId_difId(userpaper_id, title, second_exampoint_id, "4");
    }

    @Override
    public UserTitleWrong get_UserTitleWrong() {
        // paperType must be non-null because equals is called on it. The four "_xiaomiewrong"
        // types map to their base type, and any other value is passed through unchanged, so
        // "topic" looks up "topic".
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
        // There is no else branch, so for any other paperType the list keeps whatever value it
        // already had.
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
    public void save_wrongAnswerItem(int wrong_title_id) {
        OnlineUserWrongAnswerItem answerItem;
        ArrayList<OnlineUserWrongAnswerItem> answerItems=new ArrayList<>();
        // Each entry line of fenlu_item_list becomes one item tied to wrong_title_id and carrying
        // the line's own user paper id; an empty list saves an empty batch.
        for(UserPaperAnswerItem item:fenlu_item_list){
             answerItem=new OnlineUserWrongAnswerItem(item.getAnswer_type(),wrong_title_id,item.getTitle_order(),item.getDirection(),item.getSubject_name(),item.getSubject_info(),item.getMoney(),item.getAnswer(),item.getGet_score(),-1,item.getUser_paper_id());
            // Sync -1 marks the item as not yet synced, the same value the wrong-question record
            // gets.
            answerItem.setSync(-1);
            answerItems.add(answerItem);
        }
        new OnlineWrongAnswerDao().saveAnswers(answerItems);
    }

    @Override
    public void DOright_Save_userTitleWrong(UserTitleWrong userTitleWrong) {
        // A record that already exists (id above 0), is synced (sync 1) and is marked wrong
        // (is_right 0) is deleted. Its id is reset to 0 so the save_update below is not handed the
        // deleted row's id.
        if (userTitleWrong.getId() > 0 && userTitleWrong.getSync() == 1 && userTitleWrong.getIs_right() == 0) {
            getUserTitleWrong_Dao().delete_By_Id(userTitleWrong.getId());
            userTitleWrong.setId(0);
        }
        // Status 0 and is_right 1 mark the question as answered right.
        userTitleWrong.setStatus(0);
        userTitleWrong.setIs_right(1);
        userTitleWrong.setSync(-1);
        userTitleWrong.setJoin_time(CommonUtils.getCurrentTime());
        // The string concatenation turns the stored answer into text, and a null answer becomes
        // "null".
        userTitleWrong.setAnswer("" + userPaperAnswer.getAnswer());
        // The id returned by save_update becomes the parent id of the saved answer items, so this
        // step must come before save_wrongAnswerItem.
        int id = getUserTitleWrong_Dao().save_update(userTitleWrong);
        save_wrongAnswerItem(id);
    }

    @Override
    public void DOwrong_saveWrongTitle(UserTitleWrong userTitleWrong) {
        // The same delete-and-reset rule as the right-answer path, applied before the record is
        // rewritten as wrong.
        if (userTitleWrong.getId() > 0 && userTitleWrong.getSync() == 1 && userTitleWrong.getIs_right() == 0) {
            getUserTitleWrong_Dao().delete_By_Id(userTitleWrong.getId());
            userTitleWrong.setId(0);
        }
        // Status 1 and is_right 0 mark the question as answered wrong.
        userTitleWrong.setStatus(1);
        userTitleWrong.setIs_right(0);
        userTitleWrong.setSync(-1);
        userTitleWrong.setJoin_time(CommonUtils.getCurrentTime());
        userTitleWrong.setAnswer("" + userPaperAnswer.getAnswer());

        int wrong_title_id = getUserTitleWrong_Dao().save_update(userTitleWrong);
        save_wrongAnswerItem(wrong_title_id);

    }

    @Override
    public void xiaomie_syn() {
        // Only the "4_xiaomiewrong" type starts the sync service, with code 3; the other types
        // start no sync here.
        if (paperType.equals("4_xiaomiewrong")) {
            SyncServiceLauncher.startSyncService(mcontext, 3);
        }
    }

    @Override
    public Jiexi_Answer_LinearLayout jiexi_info_answer(ArrayList list) {
        Jiexi_Answer_LinearLayout jiexi_answer_layout;
        // Only the "jiexiworng" type rebuilds its answer list from stored wrong items; every other
        // type shows the list passed in.
        if (paperType.equals("jiexiworng")) {
            // The wrong record is looked up with an empty type string.
            UserTitleWrong userTitleWrong = new WrongTitleDao(mcontext).find_by_tiId(title.getId(), "");
            UserPaperAnswer userPaperAnswer = new UserPaperAnswer();
            ArrayList arrays = new ArrayList();
            // With no wrong record, the layout gets a fresh answer object with no right flags set
            // and an empty list.
            if (userTitleWrong != null) {
                userPaperAnswer.setIs_right(0);
                userPaperAnswer.setSecond_is_right(0);
                ArrayList<OnlineUserWrongAnswerItem> onlineUserWrongItems = (ArrayList) new OnlineWrongAnswerDao().getAnswersByAnswerId(userTitleWrong.getId());
                if (onlineUserWrongItems != null) {
                    Iterator<OnlineUserWrongAnswerItem> iterator = onlineUserWrongItems.iterator();
                    String str;
                    while (iterator.hasNext()) {
                        OnlineUserWrongAnswerItem wrongAnswerItem = iterator.next();
                        if (wrongAnswerItem == null) {
                            continue;
                        }
                        // An entry-style item is shown as direction, subject and amount with a
                        // yuan sign; for example direction 借, subject 现金 and money 100.0 give "借
                        // 现金  100.0元".
                        if (title_typeCode == TitleTypeCodes.JOURNAL_ENTRY) {
                            //分录题
                            str = wrongAnswerItem.getDirection() + "  " + wrongAnswerItem.getSubject_name() + "  " + wrongAnswerItem.getMoney() + "元";
                        } else {
                            str = wrongAnswerItem.getAnswer();
                        }
                        // Blank lines are dropped. Direction 借 with an empty subject name and
                        // money 0.0 builds exactly "借    0.0元", and an answer-type item with an
                        // empty answer builds "".
                        if (str.equals("借    0.0元") || str.equals("")) {
                            iterator.remove();
                        } else {
                            arrays.add(str);
                        }
                    }
                }
            }
            // The local answer object, not the field, goes into the layout, so the stored wrong
            // state is what gets shown.
            jiexi_answer_layout = new Online_Jiexi_Answer_LinearLayout(mcontext, title_typeCode, title, userPaperAnswer, arrays, paperType, themes);
        } else {
            jiexi_answer_layout = new Online_Jiexi_Answer_LinearLayout(mcontext, title_typeCode, title, userPaperAnswer, list, paperType, themes);
        }
        return jiexi_answer_layout;
    }
}
