package cacheview;

import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;

import java.util.List;

/**
 * The add-offline-cache screen as its presenter sees it: the class's lessons once read, and a
 * lesson's extra info (video, room, teacher) once read for its download.
 */
public interface OfflineCacheView {

    void onCourseListLoaded(List<CourseBean> list);

    /** courseBean null when the info could not be read. */
    void onCourseExtraInfoLoaded(CourseBean courseBean, CourseExtraInfoBean extra);
}
