package learnview;

import com.evdanix.ai_class.entity.TikuRecordBeanV3;
import com.evdanix.ai_class.entity.VideoRecordingBean;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.videotransfer.entity.UploadBean;

import java.util.List;

/**
 * The learning record list as its presenter sees it.
 */
public interface LearnRecordView {
    /** The records of the list (null: none). */
    void showRecordList(List<Object> list);

    void finishRefresh();

    /** The lesson's info for a class watch record (null when it could not be read). */
    void openCourseByInfo(CourseExtraInfoBean infoBean, VideoRecordingBean recording);

    /** Whether the uploaded video of the record can still be played. */
    void onUploadResult(boolean success, UploadBean bean);

    /** The lesson's info for a class homework record: open it in the question bank. */
    void jumpToQbank(TikuRecordBeanV3 bean, CourseExtraInfoBean infoBean);
}
