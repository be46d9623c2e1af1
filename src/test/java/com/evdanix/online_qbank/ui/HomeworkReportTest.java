package com.evdanix.online_qbank.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.evdanix.duiba.base_core.global.config.ApplicationHelper;
import com.evdanix.online_qbank.dao.PaperDao;
import com.evdanix.online_qbank.dao.TitleDaoImpl;
import com.evdanix.online_qbank.dao.UserPaperDao;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssxqbank.ui.fragment.OlqbankSsxReportFragment;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.example.duia.olqbank.app.UserSession;
import com.example.duia.olqbank.bean.Paper;
import com.example.duia.olqbank.bean.Title;
import com.example.duia.olqbank.bean.Users;
import com.example.duia.olqbank.bean.Userpaper;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.ui.fragment.OlqbankBaseAnsFragment;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The older question bank's homework: a paper kept in the homework database is answered on the
 * answer screen, handed in, marked and stored with the user's paper, and its report opens with
 * the ssx score page (OlqbankSsxReportFragment, looked up by class name).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkReportTest {

    private static final int PAPER_ID = 9101;
    private Application app;

    @Before
    public void setUp() {
        UserInfoHelper.setPrivacyAgreed(true);
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        ApplicationHelper.Companion.setMAppContext(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        UserSession.init(app);
        UserSession.setUserId(7);
        UserSession.getInstance().setSkuCode(4);
        Users user = new Users();
        user.setId(7);
        user.setVip("0");
        UserSession.setUser(user);
        // A paper of two single-choice titles, kept locally (no download needed).
        Paper paper = new Paper();
        paper.setId(PAPER_ID);
        paper.setName("第一次作业");
        paper.setNeed_getpaper(0);
        new PaperDao(app).save(paper);
        List<Title> titles = new ArrayList<>();
        titles.add(title(9102, "A"));
        titles.add(title(9103, "B"));
        new TitleDaoImpl(app).saveAll(titles);
        UserPaperDao userPapers = new UserPaperDao(app);
        Userpaper old;
        while ((old = userPapers.findone_nan_pId(PAPER_ID)) != null) {
            userPapers.deleteBy_UserpaperID(old.getId());
        }
    }

    private static Title title(int id, String answer) {
        Title t = new Title();
        t.setId(id);
        t.setPaper_id(PAPER_ID);
        t.setType_code(TitleTypeCodes.SINGLE_CHOICE);
        t.setDes("题目" + id);
        t.setItemA("甲");
        t.setItemB("乙");
        t.setAnswer(answer);
        return t;
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void answeredHomeworkIsMarkedAndItsReportShowsTheScore() throws Exception {
        Intent open = new Intent(app, Online_qbankAnswerActivity_.class)
                .putExtra("paperid", PAPER_ID).putExtra("title_type", "4");
        final Online_qbankAnswerActivity_ answer = Robolectric.buildActivity(Online_qbankAnswerActivity_.class, open).setup().get();
        waitFor(() -> answer.titlesList.size() == 2 && answer.findViewById(R.id.jianda_text) != null);
        assertEquals(2, answer.titlesList.size());

        // The first title answered right, the second wrong.
        ((EditText) answer.findViewById(R.id.jianda_text)).setText("A");
        answer.findViewById(R.id.olqbank_answer_next).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager pager = answer.findViewById(R.id.olqbank_answer_viewpager);
        assertEquals(1, pager.getCurrentItem());
        Fragment second = null;
        for (Fragment f : answer.getSupportFragmentManager().getFragments()) {
            if (((OlqbankBaseAnsFragment) f).index == 1) {
                second = f;
            }
        }
        ((EditText) second.getView().findViewById(R.id.jianda_text)).setText("C");
        answer.findViewById(R.id.olqbank_answer_next).performClick();
        ShadowLooper.idleMainLooper();

        Userpaper marked = new UserPaperDao(app).findone_nan_pId(PAPER_ID);
        assertNotNull("the handed-in paper was not stored", marked);
        assertEquals(50.0, marked.getScore_rate(), 0.01);
        assertEquals(1, marked.getRight_titles_number());

        Intent report = shadowOf(answer).getNextStartedActivity();
        assertEquals(Online_qbankHomeworkReportActivity_.class.getName(), report.getComponent().getClassName());
        final Online_qbankHomeworkReportActivity_ reportScreen =
                Robolectric.buildActivity(Online_qbankHomeworkReportActivity_.class, report).setup().get();
        waitFor(() -> reportScreen.getSupportFragmentManager().getFragments().size() > 0);
        Fragment scorePage = reportScreen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(scorePage instanceof OlqbankSsxReportFragment);
        TextView score = scorePage.getView().findViewById(R.id.report_score);
        assertEquals("50%", score.getText().toString());
    }

    @Test
    public void reportOfAPaperNeverHandedInShowsNoScore() throws Exception {
        Intent report = new Intent(app, Online_qbankHomeworkReportActivity_.class)
                .putExtra("paperid", PAPER_ID).putExtra("title_type", "4");
        final Online_qbankHomeworkReportActivity_ reportScreen =
                Robolectric.buildActivity(Online_qbankHomeworkReportActivity_.class, report).setup().get();
        waitFor(() -> reportScreen.getSupportFragmentManager().getFragments().size() > 0);
        OlqbankSsxReportFragment scorePage = (OlqbankSsxReportFragment) reportScreen.getSupportFragmentManager().getFragments().get(0);
        assertNull(new UserPaperDao(app).findone_nan_pId(PAPER_ID));
        assertEquals("", ((TextView) scorePage.getView().findViewById(R.id.report_score)).getText().toString());
    }
}
