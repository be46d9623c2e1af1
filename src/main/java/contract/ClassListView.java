/*
 * The calls a presenter makes on the class list screen: wait and loading indicators, network-error
 * and empty states, the list itself and its refresh, deletion and expiry results, per-class extra
 * and mock-exam details, the banner or its empty state, and a red-dot flag.
 */
package contract;

import com.evdanix.ai_class.entity.MockExamBean;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.posters.model.PosterBean;

import java.util.List;

/**
 * The class list (the AI-class tab), as its presenter sees it.
 */
public interface ClassListView {
    void showWait();

    void hideWait();

    void showNetError();

    void showNoClass();

    void showLoading();

    void hideLoading();

    void finishRefresh();

    void setClassList(List<ClassListBean> classListBeans);

    void refreshClassList();

    void updatePastCourseState();

    void onClassDeleted(long classId, String errorMsg);

    void onClassExpired(boolean fromDelete);

    void onCourseExtraInfo(ClassListBean classListBean, CourseExtraInfoBean courseBean);

    void onMockExamInfo(ClassListBean classListBean, MockExamBean mockExamBean, boolean showReplayButton);

    void onBannerData(List<PosterBean> posterBeans);

    void onBannerEmpty();

    void showRedDot(boolean showRed);
}
