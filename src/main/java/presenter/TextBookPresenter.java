/*
 * Each load runs a synchronous greenDAO query on the TextDownBean table, on the calling thread,
 * and delivers the list at once, ordered by chapter id and then row id. The three courseware loads
 * go through deliver, which marks the group heads and reports to the TextDownCallback. The
 * textbook and exchange-PDF loads report to the TextBookView instead. Each constructor sets only
 * one of the two targets, so an instance must be used only for its own target's loads.
 */
package presenter;

import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

import contract.TextBookView;
import db.AppDatabaseHelper;
import p6.TextDownCallback;

/**
 * Loads downloaded texts for the class cache tabs: a class's courseware (downType 0, grouped by
 * chapter: the first item of a chapter carries its name), the mock-exam (2) and teacher (6)
 * courseware, a class type's textbooks (1) and a class's exchange PDFs (3).
 */
public class TextBookPresenter {
    private TextDownCallback downCallback;
    private TextBookView bookView;

    public TextBookPresenter(TextDownCallback downCallback) {
        this.downCallback = downCallback;
    }

    public TextBookPresenter(TextBookView bookView) {
        this.bookView = bookView;
    }

    /**
     * At least one condition is required. greenDAO's where takes a first condition plus varargs,
     * so the first is read directly and the rest are passed as an array.
     */
    private static List<TextDownBean> query(WhereCondition... conditions) {
        TextDownBeanDao dao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
        List<WhereCondition> rest = new ArrayList<>();
        for (int i = 1; i < conditions.length; i++) {
            rest.add(conditions[i]);
        }
        return dao.queryBuilder()
                .where(conditions[0], rest.toArray(new WhereCondition[0]))
                .orderAsc(TextDownBeanDao.Properties.ChapterId, TextDownBeanDao.Properties.Id)
                .list();
    }

    private void deliver(List<TextDownBean> list) {
        // Starting at Integer.MIN_VALUE makes the first bean a group head unless its own chapter
        // id is that value. For example, chapter ids 3, 3, 5 give heads at the first and third
        // beans.
        int chapter = Integer.MIN_VALUE;
        for (TextDownBean bean : list) {
            if (bean.getChapterId() != chapter) {
                chapter = bean.getChapterId();
                // Only heads get a group name and id, and a null chapter name becomes an empty
                // string. This relies on query's ordering by chapter.
                bean.setGroupName(bean.getChapterName() == null ? "" : bean.getChapterName());
                bean.setGroupId(bean.getChapterId());
            }
        }
        downCallback.onDownloadsLoaded(list);
    }

    /** A class's downloaded courseware. */
    public void loadClassCware(String classId) {
        int id;
        try {
            // A class id that is not a number queries class 0 instead of failing.
            id = Integer.parseInt(classId);
        } catch (NumberFormatException e) {
            id = 0;
        }
        deliver(query(TextDownBeanDao.Properties.DownType.eq(0), TextDownBeanDao.Properties.ClassId.eq(id),
                TextDownBeanDao.Properties.DownState.eq(1)));
    }

    public void loadMockCware() {
        deliver(query(TextDownBeanDao.Properties.DownType.eq(2), TextDownBeanDao.Properties.DownState.eq(1)));
    }

    public void loadTeacherCware() {
        deliver(query(TextDownBeanDao.Properties.DownType.eq(6), TextDownBeanDao.Properties.DownState.eq(1)));
    }

    /** The textbooks of a class type (also the ones still downloading). */
    public void loadTextBookList(int classType) {
        // Unlike the courseware loads, there is no DownState filter, so unfinished downloads are
        // listed too.
        List<TextDownBean> list = query(TextDownBeanDao.Properties.DownType.eq(1), TextDownBeanDao.Properties.Classtype.eq(classType));
        // An empty result reaches the view twice: first as onEmptyResult, then as
        // onTextBooksLoaded.
        if (list.isEmpty()) {
            bookView.onEmptyResult(list);
        }
        bookView.onTextBooksLoaded(list);
    }

    /** The exchange PDFs of a class. */
    public void loadExchangePdfList(String classId) {
        int id;
        try {
            id = Integer.parseInt(classId);
        } catch (NumberFormatException e) {
            // As in loadClassCware, a non-numeric id falls back to class 0. Again no DownState
            // filter is applied.
            id = 0;
        }
        List<TextDownBean> list = query(TextDownBeanDao.Properties.DownType.eq(3), TextDownBeanDao.Properties.ClassId.eq(id));
        if (list.isEmpty()) {
            bookView.onEmptyResult(list);
        }
        bookView.onTextBooksLoaded(list);
    }
}
