/*
 * Backs one title's page on the answer screen. onCreate shares the host OlqbankAnswerActivity's
 * answer maps by reference and reads the title, paper, exam-point ids and paperType from the
 * arguments. Subclasses must set LayoutView, then call baseInjectView, then baseInitView.
 * baseInitView needs the views that baseInjectView finds, and it loads any earlier answer from the
 * shared map or else from the database. Handing in runs jiandan_next, which creates the answer if
 * needed, marks it with kaodian_panfen and updates the title's wrong-title record.
 */
package com.example.duia.olqbank.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.Title;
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
import com.example.duia.olqbank.prefs.ThemeHelper;
import com.example.duia.olqbank.ui.OlqbankAnswerActivity;
import com.example.duia.olqbank.view.Jiexi_Answer_LinearLayout;
import com.example.duia.olqbank.view.ListViewForScrollView;
import com.example.duia.olqbank.view.tiku_data_view.TiikuDataView;
import com.example.res.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Page of one title on the answer screen: it shows the title, keeps the user's answer in the
 * screen's answer list, and in a test or a review marks it and shows the analysis. Subclasses lay
 * out the answering views; the online ones return their own database helpers.
 */
public class OlqbankBaseAnsFragment extends Fragment {
    public View LayoutView;
    public Context mcontext;
    public OlqbankAnswerActivity olqbankAnswerActivity;
    public Title title;
    public Paper paper;
    /**
     * Copied from the title in onCreate; it stays 0 when the arguments carry no title.
     */
    public int title_typeCode;
    public int index;
    public int userpaper_id;
    /**
     * Defaults to empty, and getString is given "" as its fallback, so the contains and equals
     * checks never see null.
     */
    public String paperType = "";
    public int second_exampoint_id;
    public int fright_exampoint_id;
    public int themes;
    /**
     * Set in onCreate when paperType contains "jiexi" or "collect"; baseInitView then opens the
     * analysis with no items.
     */
    public boolean is_hidder;
    public UserPaperAnswer userPaperAnswer;
    /** The screen's answers by title id (this page's own map when it has no answer screen). */
    public HashMap<Integer, UserPaperAnswer> userPaperAnswerList = new HashMap<>();
    public HashMap<Integer, UserPaperAnswer> FenluUserPaperAnswerList = new HashMap<>();
    /**
     * Keyed by the answer object itself, not by title id. base_dele_answer therefore removes an
     * entry with the current userPaperAnswer.
     */
    public HashMap<UserPaperAnswer, ArrayList<UserPaperAnswerItem>> hanshList_userpaperanserItem = new HashMap<>();
    /**
     * Static, so every page instance in the process shares this one map, and it outlives any
     * single fragment.
     */
    public static HashMap<Title, Boolean> showJiexi = new HashMap<>();
    public List<UserPaperAnswer> xiaomieWrong_userPaperAnswer_list;
    public BaseAdapter fenLuAdapter;
    public ListViewForScrollView fenlu_listivew;
    public TiikuDataView titel_answer;
    public LinearLayout jiexi_layout, olqbank_commit_layout, rightAnser_yourAsnser;
    public TextView title_right, my_answer, jiexi_text;
    public LinearLayout jiexi_answer_container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcontext = getActivity();
        if (getActivity() instanceof OlqbankAnswerActivity) {
            olqbankAnswerActivity = (OlqbankAnswerActivity) getActivity();
            // Both maps are taken by reference, so answers any page puts here land in the
            // activity's maps. Without an answer activity, the page keeps its own empty maps.
            userPaperAnswerList = olqbankAnswerActivity.userPaperAnswerList;
            hanshList_userpaperanserItem = olqbankAnswerActivity.hanshList_userpaperanserItem;
        }
        themes = new ThemeHelper(mcontext).getThemeType();
        Bundle args = getArguments();
        if (args != null) {
            index = args.getInt("index");
            title = (Title) args.getSerializable("title");
            paper = (Paper) args.getSerializable("paper_id");
            userpaper_id = args.getInt("userpaper_id");
            paperType = args.getString("paperType", "");
            second_exampoint_id = args.getInt("second_exampoint_id");
            fright_exampoint_id = args.getInt("fright_exampoint_id");
        }
        if (title != null) {
            title_typeCode = title.getType_code();
        }
        is_hidder = paperType.contains("jiexi") || paperType.contains("collect");
    }

    /** Looks up the views every answer page has in its layout. */
    public void baseInjectView() {
        fenlu_listivew = (ListViewForScrollView) LayoutView.findViewById(R.id.fenlu_listivew);
        titel_answer = (TiikuDataView) LayoutView.findViewById(R.id.titel_answer);
        jiexi_layout = (LinearLayout) LayoutView.findViewById(R.id.jiexi_layout);
        olqbank_commit_layout = (LinearLayout) LayoutView.findViewById(R.id.olqbank_commit_layout);
        rightAnser_yourAsnser = (LinearLayout) LayoutView.findViewById(R.id.rightAnser_yourAsnser);
        title_right = (TextView) LayoutView.findViewById(R.id.title_right);
        my_answer = (TextView) LayoutView.findViewById(R.id.my_answer);
        jiexi_text = (TextView) LayoutView.findViewById(R.id.jiexi_text);
        jiexi_answer_container = (LinearLayout) LayoutView.findViewById(R.id.jiexi_answer_container);
    }

    /** Shows the title and the answer given before; a review shows the analysis at once. */
    public void baseInitView() {
        if (title != null && titel_answer != null) {
            titel_answer.setText(title.getDes());
        }
        // The shared map wins over the database. An answer made on this screen but not yet stored
        // is used before the stored one.
        userPaperAnswer = userPaperAnswerList.get(title.getId());
        if (userPaperAnswer == null) {
            find_userpaperAnswer();
        }
        get_XiaomieWrong_userPaperAnswer_list();
        jiexi_layout.setVisibility(View.GONE);
        // "testing" must match exactly, while "xiaomie" may appear anywhere in paperType. Only
        // these pages show the commit button that runs jiandan_next.
        if (paperType.equals("testing") || paperType.contains("xiaomie")) {
            olqbank_commit_layout.setVisibility(View.VISIBLE);
            olqbank_commit_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jiandan_next();
                }
            });
        } else {
            olqbank_commit_layout.setVisibility(View.GONE);
        }
        if (is_hidder) {
            jiexi_info(null);
        }
    }

    /**
     * Opens the analysis: the right answer, the one given (items for split answers) and the
     * title's explanation.
     */
    public void jiexi_info(ArrayList<String> items) {
        jiexi_layout.setVisibility(View.VISIBLE);
        if (title_right != null) {
            title_right.setText(title.getAnswer());
        }
        if (my_answer != null) {
            // Shows empty text when there is no answer or its answer is null.
            my_answer.setText(userPaperAnswer == null || userPaperAnswer.getAnswer() == null ? "" : userPaperAnswer.getAnswer());
        }
        if (jiexi_text != null) {
            jiexi_text.setText(title.getAnalysis());
        }
        if (jiexi_answer_container != null) {
            // The container is cleared first, so opening the analysis again, for example after a
            // wrong mark, does not stack a second answer view.
            jiexi_answer_container.removeAllViews();
            jiexi_answer_container.addView(jiexi_info_answer(items == null ? new ArrayList() : items));
        }
    }

    /** The view of the answer given, as the analysis shows it. */
    public Jiexi_Answer_LinearLayout jiexi_info_answer(ArrayList list) {
        return new Jiexi_Answer_LinearLayout(mcontext, title_typeCode, title, userPaperAnswer, list, paperType, themes);
    }

    /** The answer of this title, made and kept in the screen's list when there is none yet. */
    public UserPaperAnswer init_answer() {
        // An existing map entry is returned unchanged. Only when the map has none is an answer
        // filled in: the one loaded from the database is reused, or a new one is made. Its fields
        // are then overwritten, and begin_time is reset to now.
        UserPaperAnswer answer = userPaperAnswerList.get(title.getId());
        if (answer == null) {
            answer = userPaperAnswer != null ? userPaperAnswer : new UserPaperAnswer();
            answer.setUser_paper_id(userpaper_id);
            answer.setTitle_id(title.getId());
            answer.setTitle_type(title_typeCode);
            // Any answer already given is kept, and null becomes empty text.
            answer.setAnswer(answer.getAnswer() == null ? "" : answer.getAnswer());
            answer.setBegin_time(CommonUtils.currentTime());
            answer.setDiffculty_level(title.getDiffculty_level());
            answer.setExampoint_id(second_exampoint_id);
            answer.setFirst_exampoint_id(fright_exampoint_id);
            answer.setAnswer_source(paperType);
            answer.setSync(-1);
            // Stored under the title id, so a later init_answer or baseInitView for this title
            // finds this same object.
            userPaperAnswerList.put(title.getId(), answer);
        }
        return answer;
    }

    /** Drops this title's answer: cleared answers are not handed in. */
    public void base_dele_answer() {
        if (userPaperAnswer != null) {
            userPaperAnswerList.remove(title.getId());
            hanshList_userpaperanserItem.remove(userPaperAnswer);
            // Id 0 means the answer was never stored, so only a stored answer is deleted from the
            // database.
            if (userPaperAnswer.getId() != 0) {
                getUserPaperAnswer_Dao().deleteUPAbyId(userPaperAnswer.getId());
            }
        }
    }

    public void find_userpaperAnswer() {
        // Looks up the stored answer by user paper id, title, second exam-point id and paperType,
        // so the same title under another paperType is a separate answer.
        userPaperAnswer = getUserPaperAnswer_Dao().findBy_pid_titId_difId(userpaper_id, title, second_exampoint_id, paperType);
    }

    public void get_XiaomieWrong_userPaperAnswer_list() {
    }

    /** A test marks each title when it is handed in, then moves on. */
    public Boolean jiandan_next() {
        // Example: the commit is tapped with nothing entered. init_answer makes an answer with
        // empty text, and kaodian_panfen compares "" with the title's answer and marks it wrong.
        if (userPaperAnswer == null) {
            init_answer();
            // Reads back the object init_answer stored or found in the map, so the page and the
            // map hold the same answer.
            userPaperAnswer = userPaperAnswerList.get(title.getId());
        }
        Boolean right = kaodian_panfen();
        UserTitleWrong wrong = get_UserTitleWrong();
        // With no stored record for this title and paperType, the activity makes a new one.
        // Without an activity, wrong stays null and no record is touched.
        if (wrong == null && olqbankAnswerActivity != null) {
            wrong = olqbankAnswerActivity.new_tUserTitleWrong(title);
        }
        if (wrong != null) {
            // kaodian_panfen boxes a primitive, so right is never null when it is unboxed here.
            if (right) {
                DOright_Save_userTitleWrong(wrong);
            } else {
                DOwrong_saveWrongTitle(wrong);
            }
        }
        xiaomie_syn();
        return right;
    }

    /** Marks the answer against the title's: right or wrong, and a wrong one shows the analysis. */
    public Boolean kaodian_panfen() {
        // Both sides are trimmed and then compared exactly, case included. " A" against "A" is
        // right; "a" against "A", or "BA" against "AB", is wrong.
        boolean right = userPaperAnswer.getAnswer() != null && title.getAnswer() != null
                && userPaperAnswer.getAnswer().trim().equals(title.getAnswer().trim());
        if (right) {
            answer_right();
        } else {
            answer_wrong();
            // A wrong answer opens the analysis at once, with no items.
            jiexi_info(null);
        }
        // Puts the marked object back, so the map holds it even when it was loaded from the
        // database.
        userPaperAnswerList.put(title.getId(), userPaperAnswer);
        // Hides the commit button once the title is marked.
        olqbank_commit_layout.setVisibility(View.GONE);
        return right;
    }

    public void answer_right() {
        userPaperAnswer.setIs_right(1);
        userPaperAnswer.setSecond_is_right(1);
    }

    public void answer_wrong() {
        userPaperAnswer.setIs_right(0);
        userPaperAnswer.setSecond_is_right(0);
    }

    public UserTitleWrong get_UserTitleWrong() {
        return getUserTitleWrong_Dao().find_by_tiId(title.getId(), paperType);
    }

    public void DOright_Save_userTitleWrong(UserTitleWrong userTitleWrong) {
        // A record with id 0 or less is not saved, so a right answer only changes a record that
        // already has an id. It also sets status 0, while a wrong answer sets status 1.
        if (userTitleWrong.getId() > 0) {
            userTitleWrong.setStatus(0);
            userTitleWrong.setIs_right(1);
            userTitleWrong.setAnswer("" + userPaperAnswer.getAnswer());
            getUserTitleWrong_Dao().save_update(userTitleWrong);
        }
    }

    public void DOwrong_saveWrongTitle(UserTitleWrong userTitleWrong) {
        userTitleWrong.setStatus(1);
        userTitleWrong.setIs_right(0);
        userTitleWrong.setJoin_time(CommonUtils.getCurrentTime());
        userTitleWrong.setAnswer("" + userPaperAnswer.getAnswer());
        // save_update's returned int is passed on as the wrong title's id.
        save_wrongAnswerItem(getUserTitleWrong_Dao().save_update(userTitleWrong));
    }

    public void save_wrongAnswerItem(int wrong_title_id) {
    }

    public void xiaomie_syn() {
    }

    /**
     * Does nothing when the page has no answer activity.
     */
    public void jump_title(int index) {
        if (olqbankAnswerActivity != null) {
            olqbankAnswerActivity.next_title(index);
        }
    }

    /**
     * Each getter builds a new helper over mcontext and caches none, so they can only be used
     * after onCreate has set mcontext.
     */
    public Paper_Dao getPaper_Dao() {
        return new Paper_Dao(mcontext);
    }

    public Title_Dao getTitle_Dao() {
        return new Title_Dao(mcontext);
    }

    public Titleitem_Dao getTitleitem_Dao() {
        return new Titleitem_Dao(mcontext);
    }

    public Userpaper_Dao getUserpaper_Dao() {
        return new Userpaper_Dao(mcontext);
    }

    public UserPaperAnswer_Dao getUserPaperAnswer_Dao() {
        return new UserPaperAnswer_Dao(mcontext);
    }

    public UserPaperAnswerItem_Dao getUserPaperAnswerItem_Dao() {
        return new UserPaperAnswerItem_Dao(mcontext);
    }

    public ItemConfigDao getItemConfigDao() {
        return new ItemConfigDao(mcontext);
    }

    public UserTitleWrong_Dao getUserTitleWrong_Dao() {
        return new UserTitleWrong_Dao(mcontext);
    }

    public Parent_TitleDao getParent_TitleDao() {
        return new Parent_TitleDao(mcontext);
    }

    public ExampointDao getExampointDao() {
        return new ExampointDao(mcontext);
    }

    public UserTitleCollect_Dao getUserTitleCollect_Dao() {
        return new UserTitleCollect_Dao(mcontext);
    }
}
