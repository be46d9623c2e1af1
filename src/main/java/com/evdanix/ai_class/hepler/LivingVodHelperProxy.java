/*
 * Fills a live-module bean from the class id, lesson id and the lesson's extra info, then hands it
 * to the live SDK.
 */
package com.evdanix.ai_class.hepler;

import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.module_frame.living.APPLivingVodBean;
import com.evdanix.module_frame.living.APPLivingVodHelper;

/**
 * Opens an interview-class (MN) lesson in the live module.
 */
public class LivingVodHelperProxy {

    public static void toMNChapterLiving(int classId, int courseId, CourseExtraInfoBean bean) {
        APPLivingVodBean lb = new APPLivingVodBean();
        lb.classID = classId;
        lb.courseId = courseId;
        // With no extra info, only the two ids are set. Chapter, lesson title and times keep their
        // defaults.
        if (bean != null) {
            lb.chapterName = bean.getScheduleChapterName();
            lb.courseName = bean.getScheduleLectureName();
            lb.title = bean.getScheduleLectureName();
            lb.startTime = bean.getStartTime();
            lb.endTime = bean.getEndTime();
        }
        APPLivingVodHelper.jumpLivingSDK(lb);
    }
}
