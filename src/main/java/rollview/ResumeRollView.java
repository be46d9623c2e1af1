package rollview;

import com.evdanix.module_frame.ai_class.SchoolInfoBean;
import com.evdanix.recruit.entity.ResumeJobIntensionBean;

/**
 * The roll card screen (入班卡登记) as its presenter sees it: the school form and the job purpose
 * kept on the server, the student number, and the wait shown while the form is saved (hideWait with
 * no message means saved).
 */
public interface ResumeRollView {

    void showSchoolInfo(SchoolInfoBean schoolInfoBean);

    void showJobIntension(ResumeJobIntensionBean purposeBean);

    void showStudentNumber(String sid);

    void showWait(String msg);

    void hideWait(String msg);
}
