/*
 * Runs the answer screen of a paper. onCreate wires the buttons and calls initData, which reads
 * the intent, loads the paper and its title list, and then sets up a ViewPager with one answer
 * fragment per title. Fragments record answers in userPaperAnswerList, keyed by title id.
 * commit_paper later walks titlesList in order, marks each recorded answer by string comparison,
 * saves the answers, the wrong titles and the user paper, and opens the report. viewpager_index,
 * kept by the page listener, is the cursor that the nav bar, the next button and the collect popup
 * read.
 */
package com.example.duia.olqbank.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.UserPaperAnswer;
import com.example.duia.olqbank.bean.UserPaperAnswerItem;
import com.example.duia.olqbank.bean.UserTitleCollect;
import com.example.duia.olqbank.bean.UserTitleWrong;
import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.db.ExampointDao;
import com.example.duia.olqbank.db.Paper_Dao;
import com.example.duia.olqbank.db.Parent_TitleDao;
import com.example.duia.olqbank.db.SecondExampointDao;
import com.example.duia.olqbank.db.Title_Dao;
import com.example.duia.olqbank.db.Titleitem_Dao;
import com.example.duia.olqbank.db.UserPaperAnswerItem_Dao;
import com.example.duia.olqbank.db.UserPaperAnswer_Dao;
import com.example.duia.olqbank.db.UserTitleCollect_Dao;
import com.example.duia.olqbank.db.UserTitleWrong_Dao;
import com.example.duia.olqbank.db.Userpaper_Dao;
import com.example.duia.olqbank.ui.fragment.OlqbankBaseAnsFragment;
import com.example.duia.olqbank.ui.fragment.Olqbank_jiandan_AnswerFragment;
import com.example.duia.olqbank.prefs.ThemeHelper;
import com.example.duia.olqbank.view.CollectPopup;
import com.example.res.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answer screen of a paper: one page a title, answered in its fragment; the answers are kept here
 * until the paper is handed in, then marked, stored with the user paper and the report opened.
 * The online modules override the database helpers, the pages and the loading.
 */
public class OlqbankAnswerActivity extends BaseActivity {
    /**
     * Set to this first thing in onCreate; every Dao getter builds on it, so no getter may run
     * before then.
     */
    public Context ctx;
    /**
     * Handed to the collect popup; onDestroy clears every callback still pending on it.
     */
    public Handler serverHandler = new Handler();
    public int paperId;
    /**
     * Never null after getTransferData; its contents choose the title source and whether the
     * screen is a review (see isJiexi).
     */
    public String paperType = "";
    public int second_exampoint_id;
    public int firghtexm_id;
    /**
     * Comes from the intent. If it is 0, commit_paper takes the stored user paper's id or one from
     * the Dao, and writes that id back here.
     */
    public int userPaperId;
    /**
     * Position of the page on screen; only the page listener and initview set it.
     */
    public int viewpager_index;
    public Paper paper_info;
    public Userpaper userpaper;
    /**
     * One pager page per entry; getTitle_list replaces it and never leaves it null.
     */
    public List<Title> titlesList = new ArrayList<>();
    /**
     * Title ids from the intent's "array" extra. A non-empty list is the title source when the
     * type neither contains "collect" nor equals "testing".
     */
    public ArrayList<Integer> collect_titleID_list = new ArrayList<>();
    /** Answers given on this paper, one a title, kept by title id. */
    public HashMap<Integer, UserPaperAnswer> userPaperAnswerList = new HashMap<>();
    /** Entry items of the journal-entry answers, kept by their answer. */
    public HashMap<UserPaperAnswer, ArrayList<UserPaperAnswerItem>> hanshList_userpaperanserItem = new HashMap<>();
    public CollectPopup olqbank_pop_fenxiang;
    public ViewPager olqbank_answer_viewpager;
    public TextView olqbank_answer_bar_title, olqbank_answer_index, olqbank_answer_next;
    public LinearLayout olqbank_answer_tiwen_layout, olqbank_answer_nav_layout, no_net_bar;
    /**
     * Set in onCreate before loading; commit_paper uses it as the begin time and to work out
     * use_time.
     */
    public long begin_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        setContentView(R.layout.activity_olqbank_answer);
        olqbank_answer_viewpager = (ViewPager) findViewById(R.id.olqbank_answer_viewpager);
        olqbank_answer_bar_title = (TextView) findViewById(R.id.olqbank_answer_bar_title);
        olqbank_answer_index = (TextView) findViewById(R.id.olqbank_answer_index);
        olqbank_answer_next = (TextView) findViewById(R.id.olqbank_answer_next);
        olqbank_answer_tiwen_layout = (LinearLayout) findViewById(R.id.olqbank_answer_tiwen_layout);
        olqbank_answer_nav_layout = (LinearLayout) findViewById(R.id.olqbank_answer_nav_layout);
        no_net_bar = (LinearLayout) findViewById(R.id.no_net_bar);
        findViewById(R.id.olqbank_answer_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.olqbank_answer_last).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps the first page in place.
                if (viewpager_index > 0) {
                    olqbank_answer_viewpager.setCurrentItem(viewpager_index - 1);
                }
            }
        });
        olqbank_answer_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the last page the button moves on. On the last page it hands the paper
                // in, or in review modes only closes, which matches the label update_nav sets.
                if (viewpager_index < titlesList.size() - 1) {
                    olqbank_answer_viewpager.setCurrentItem(viewpager_index + 1);
                } else if (!isJiexi()) {
                    commit_paper();
                } else {
                    finish();
                }
            }
        });
        olqbank_answer_tiwen_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tiwen_layout();
            }
        });
        findViewById(R.id.olqbank_answer_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_collect_pop();
            }
        });
        View again = findViewById(R.id.again_loading);
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                again_loading();
            }
        });
        // register runs before the data loads, and onDestroy calls unregister to undo it.
        register();
        init_collet_pop();
        // Timing starts before the titles load, so loading time counts in use_time.
        begin_time = System.currentTimeMillis();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Dropping pending posts means none of them runs after the activity is gone.
        unregister();
        serverHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The order matters: the intent fields pick the paper and the title source, and initview needs
     * the titles for the pager's page count.
     */
    public void initData() {
        getTransferData();
        paper_info = getpapger_info(paperId);
        getTitle_list();
        initview();
    }

    /**
     * Reloads after a failed load; initview runs again and sets a fresh adapter.
     */
    public void again_loading() {
        no_net_bar.setVisibility(View.GONE);
        initData();
    }

    /** The paper, its type and the titles to answer, from the opening intent. */
    public void getTransferData() {
        Intent intent = getIntent();
        paperId = intent.getIntExtra("paperid", 0);
        paperType = intent.getStringExtra("title_type");
        // A null type becomes "", so the contains and equals checks that follow never meet null.
        if (paperType == null) {
            paperType = "";
        }
        second_exampoint_id = intent.getIntExtra("second_exampoint_id", 0);
        firghtexm_id = intent.getIntExtra("exampoint_parent_id", 0);
        userPaperId = intent.getIntExtra("userPaperId", 0);
        // A missing list keeps the empty one, so the size checks still work.
        ArrayList<Integer> ids = intent.getIntegerArrayListExtra("array");
        if (ids != null) {
            collect_titleID_list = ids;
        }
    }

    public Paper getpapger_info(int id) {
        return getPaper_Dao().findBy_id(id);
    }

    /** Collected or wrong titles come by their ids, a test by its exampoint, else the paper's. */
    public void getTitle_list() {
        // Looks the paper up again if it was not found before. It may stay null; the code that
        // uses it checks for that.
        if (paper_info == null) {
            paper_info = getpapger_info(paperId);
        }
        // The cases are checked in order. A type containing "collect" wins over "testing", and the
        // id list is used only for other types; for example, type "jiexi" with ids [3, 7] loads
        // titles 3 and 7.
        if (paperType.contains("collect")) {
            getCollectTitle();
        } else if (paperType.equals("testing")) {
            testing_title();
        } else if (collect_titleID_list.size() > 0) {
            getCollectTitleArray();
        } else {
            titlesList = getTitle_Dao().getTitleListByPaperId(paperId);
        }
        // If the Dao returns null, the list is left empty, so the pager shows no page and
        // update_nav hides the nav bar.
        if (titlesList == null) {
            titlesList = new ArrayList<>();
        }
        // The user paper for this paper, possibly null; commit_paper creates one in that case.
        userpaper = getUserpaper_Dao().findone_nan_pId(paperId);
    }

    public void getCollectTitle() {
        titlesList = getTitle_Dao().getTitleListByTitleId(collect_titleID_list);
    }

    public void getCollectTitleArray() {
        titlesList = getTitle_Dao().getTitleListByTitleId(collect_titleID_list);
    }

    public void testing_title() {
        titlesList = getTitle_Dao().getTitleListByExampointId(second_exampoint_id);
    }

    public void initview() {
        if (paper_info != null) {
            olqbank_answer_bar_title.setText(paper_info.getName());
        }
        // The adapter builds pages on demand, each from the titlesList entry at its position.
        olqbank_answer_viewpager.setAdapter(new AnswerPagerAdapter(getSupportFragmentManager()));
        olqbank_answer_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewpager_index = position;
                update_nav();
            }
        });
        // Reset to 0 because a new adapter starts on its first page.
        viewpager_index = 0;
        update_nav();
        show_tiwen_layout();
        show_yindao(paperType);
    }

    /**
     * Labels follow the position. With 10 titles, index 9 shows "10/10" and "交卷", or "完成" in
     * review modes. With no titles the text reads "1/0", but the bar is hidden.
     */
    private void update_nav() {
        olqbank_answer_nav_layout.setVisibility(titlesList.size() > 0 ? View.VISIBLE : View.GONE);
        olqbank_answer_index.setText((viewpager_index + 1) + "/" + titlesList.size());
        olqbank_answer_next.setText(viewpager_index < titlesList.size() - 1 ? "下一题" : (isJiexi() ? "完成" : "交卷"));
    }

    /** Review modes show the analysis and hand nothing in. */
    public boolean isJiexi() {
        return paperType.contains("jiexi") || paperType.contains("collect");
    }

    /** Moves on after the title at index was answered; the last one stays. */
    public void next_title(int index) {
        if (index + 1 < titlesList.size()) {
            olqbank_answer_viewpager.setCurrentItem(index + 1);
        }
    }

    public OlqbankBaseAnsFragment getfragment(int index) {
        return jump_jiandan_fragment(null, index);
    }

    /**
     * Builds a new simple-answer fragment whatever fragment is passed in; index must be below
     * titlesList.size().
     */
    public OlqbankBaseAnsFragment jump_jiandan_fragment(OlqbankBaseAnsFragment fragment, int index) {
        fragment = new Olqbank_jiandan_AnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putSerializable("title", titlesList.get(index));
        // The key paper_id carries the whole Paper object, which may be null.
        bundle.putSerializable("paper_id", paper_info);
        bundle.putInt("userpaper_id", userPaperId);
        bundle.putString("paperType", paperType);
        bundle.putInt("second_exampoint_id", second_exampoint_id);
        bundle.putInt("fright_exampoint_id", firghtexm_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hands the paper in: each answer is marked against its title, stored with the user paper,
     * wrong ones are kept as wrong titles, and the report opens.
     */
    public void commit_paper() {
        // The end time is taken first, so saving does not count toward use_time.
        long end = System.currentTimeMillis();
        // A stored user paper has its old answers and answer items deleted first, so a retake
        // replaces them instead of adding to them.
        if (userpaper == null) {
            userpaper = new Userpaper();
        } else if (userpaper.getId() != 0) {
            delet_oldUseranswer(userpaper.getId(), 0);
        }
        // The id is chosen in order: the intent's userPaperId, then the stored paper's id, then
        // selectUserAnswerOrderByMin. For example, intent 0 and stored 12 gives 12.
        userpaper.setId(userPaperId != 0 ? userPaperId
                : userpaper.getId() != 0 ? userpaper.getId() : getUserpaper_Dao().selectUserAnswerOrderByMin());
        // Written back so that every answer below gets the same user paper id.
        userPaperId = userpaper.getId();
        userpaper.setPaper_id(paperId);
        userpaper.setSku_id(UserSession.getSku().getSkuCode());
        userpaper.setUserid(UserSession.getUserId());
        if (paper_info != null) {
            userpaper.setSubject_code(paper_info.getSubject_code());
        }
        userpaper.setBegin_time(begin_time);
        userpaper.setEnd_time(end);
        // Milliseconds become whole seconds, truncated; 95,800 ms gives 95.
        userpaper.setUse_time((end - begin_time) / 1000);
        userpaper.setAllTitlesNumber(titlesList.size());
        userpaper.setUserpaper_source(paperType);
        int right = 0;
        ArrayList<UserPaperAnswer> answers = new ArrayList<>();
        // Walks titlesList rather than the map, so answers are saved in title order and only for
        // this list's titles. An unanswered title gets no answer row and no wrong-title entry, but
        // it still counts in the total.
        for (Title title : titlesList) {
            UserPaperAnswer answer = userPaperAnswerList.get(title.getId());
            if (answer == null) {
                continue;
            }
            answer.setUser_paper_id(userPaperId);
            // An answer is right only when its string exactly matches the title's answer, case
            // included; a null answer counts as wrong.
            boolean isRight = answer.getAnswer() != null && answer.getAnswer().equals(title.getAnswer());
            answer.setIs_right(isRight ? 1 : 0);
            answer.setSecond_is_right(isRight ? 1 : 0);
            if (isRight) {
                right++;
            } else {
                // Each wrong answer is stored as a wrong title carrying the user's answer, before
                // the answer rows are saved.
                saveWrongTitle(new_tUserTitleWrong(title), answer, hanshList_userpaperanserItem.get(answer));
            }
            answers.add(answer);
        }
        getUserPaperAnswer_Dao().saveBy_userpaperAnswerArray(answers);
        userpaper.setRight_titles_number(right);
        // One point per title: 7 right out of 10 gives getScore 7, allScore 10 and score_rate
        // 70.0. With no titles the rate is 0, so there is no division by zero.
        userpaper.setAllScore(titlesList.size());
        userpaper.setGetScore(right);
        userpaper.setScore_rate(titlesList.size() == 0 ? 0 : right * 100.0 / titlesList.size());
        userpaper.setStatus(1);
        userpaper.setSync(-1);
        getUserpaper_Dao().saveBy_userpaper(userpaper);
        // The report starts before finish, so the answer screen leaves and the report stays on
        // top.
        jump_OlqbankChapterReportActivity();
        finish();
    }

    /**
     * The wrong-title record uses subject 0 when the paper was not found.
     */
    public UserTitleWrong new_tUserTitleWrong(Title title) {
        return new UserTitleWrong(UserSession.getSku().getSkuCode(), "",
                paper_info == null ? 0 : paper_info.getSubject_code(), paperId, UserSession.getUserId(),
                title.getId(), title.getType_code(), 1, second_exampoint_id, firghtexm_id, paperType, "");
    }

    public void saveWrongTitle(UserTitleWrong tiku, UserPaperAnswer userAnswer,
                               ArrayList<UserPaperAnswerItem> tiku_items) {
        // Concatenating with "" makes a string, so a null answer is stored as "null".
        tiku.setAnswer(userAnswer.getAnswer() + "");
        getUserTitleWrong_Dao().save_update(tiku);
    }

    /**
     * Removes every answer and answer item of the given user paper.
     */
    public void delet_oldUseranswer(int userpaper_id, int title_id) {
        getUserPaperAnswer_Dao().delete_By_UserpaperId(userpaper_id);
        getUserPaperAnswerItem_Dao().delete_By_userpaperid(userpaper_id);
    }

    /**
     * Passes the paper id and type on; the report uses them to reopen the paper in
     * jump_OlqbankAnswerActivity.
     */
    public void jump_OlqbankChapterReportActivity() {
        startActivity(new Intent(this, OlqbankChapterReportActivity.class)
                .putExtra("paperid", paperId).putExtra("title_type", paperType));
    }

    /**
     * Nothing is shown before the popup exists or when there are no titles, because there would be
     * no current title.
     */
    public void show_collect_pop() {
        if (olqbank_pop_fenxiang == null || titlesList.size() == 0) {
            return;
        }
        // The label depends on whether the current title is already collected; a title not yet
        // collected offers collecting.
        UserTitleCollect collect = get_collectTitle();
        String text = getResources().getString(collect == null
                ? R.string.collect_title : R.string.no_collect);
        // The popup gets the current title, the paper, the day or night mode, and the handler for
        // its callbacks.
        olqbank_pop_fenxiang.show(text, new ThemeHelper(this).getThemeType(), titlesList.get(viewpager_index), paper_info, serverHandler);
        olqbank_pop_fenxiang.showAsDropDown(olqbank_answer_bar_title);
    }

    public void init_collet_pop() {
        // Collecting and cancelling go to the Dao with the intent's collect_source extra, read on
        // each click, and the Dao's result goes back to the popup.
        olqbank_pop_fenxiang = new CollectPopup(this, new CollectPopup.CollectCallback() {
            @Override
            public boolean collect(Title title, Paper paper) {
                return getUserTitleCollect_Dao().saveCollect_byTitle(title, paper, getIntent().getStringExtra("collect_source"));
            }

            @Override
            public boolean cancelCollect(Title title, Paper paper) {
                return getUserTitleCollect_Dao().dele_byTitle_ID(title, paper, getIntent().getStringExtra("collect_source"));
            }
        });
    }

    public UserTitleCollect get_collectTitle() {
        // Looks up the title on the current page; null means it is not collected.
        return getUserTitleCollect_Dao().find_byTitle_ID(titlesList.get(viewpager_index));
    }

    public void show_tiwen_layout() {
        olqbank_answer_tiwen_layout.setVisibility(View.VISIBLE);
    }

    public void show_yindao(String type) {
    }

    public void tiwen_layout() {
        jump_tiwen();
    }

    public void jump_tiwen() {
    }

    public void restartTesting() {
    }

    public void nextTesting() {
    }

    public void register() {
    }

    public void unregister() {
    }

    /**
     * Each getter makes a new Dao on ctx per call; code in this class goes through these getters
     * so that a subclass's override takes effect.
     */
    public Paper_Dao getPaper_Dao() {
        return new Paper_Dao(ctx);
    }

    public Title_Dao getTitle_Dao() {
        return new Title_Dao(ctx);
    }

    public Titleitem_Dao getTitleitem_Dao() {
        return new Titleitem_Dao(ctx);
    }

    public Userpaper_Dao getUserpaper_Dao() {
        return new Userpaper_Dao(ctx);
    }

    public UserPaperAnswer_Dao getUserPaperAnswer_Dao() {
        return new UserPaperAnswer_Dao(ctx);
    }

    public UserPaperAnswerItem_Dao getUserPaperAnswerItem_Dao() {
        return new UserPaperAnswerItem_Dao(ctx);
    }

    public UserTitleWrong_Dao getUserTitleWrong_Dao() {
        return new UserTitleWrong_Dao(ctx);
    }

    public Parent_TitleDao getParent_TitleDao() {
        return new Parent_TitleDao(ctx);
    }

    public ExampointDao getExampointDao() {
        return new ExampointDao(ctx);
    }

    public UserTitleCollect_Dao getUserTitleCollect_Dao() {
        return new UserTitleCollect_Dao(ctx);
    }

    public SecondExampointDao getSecondExampointDao() {
        return new SecondExampointDao(ctx);
    }

    /**
     * FragmentStatePagerAdapter destroys off-screen fragments and keeps their saved state, so
     * getItem may build a page again. Answers kept in the activity's maps are not affected.
     */
    private class AnswerPagerAdapter extends FragmentStatePagerAdapter {
        AnswerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getfragment(position);
        }

        @Override
        public int getCount() {
            // Read whenever the pager checks its count, so it follows titlesList after a reload.
            return titlesList.size();
        }
    }
}
