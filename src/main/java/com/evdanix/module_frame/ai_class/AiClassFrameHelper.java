package com.evdanix.module_frame.ai_class;

import com.evdanix.module_frame.living.APPLivingVodBean;
import com.evdanix.module_frame.living.APPLivingVodHelper;
import com.evdanix.tool_core.net.MVPModelCallbacks;

import java.lang.reflect.Method;

/**
 * Bridge to the AI-class module, reached by class name so that the app builds without it. Only
 * the calls of the main screen are here; the AI-class part completes it.
 */
public class AiClassFrameHelper {
    private static final String AI_CLASS_HELPER = "com.evdanix.ai_class.hepler.AiClassHelper";

    /**
     * The lesson's extra info, from the AI-class module; its absence is reported as an error.
     */
    public static void getCourseExtraInfo(int courseId, int classStudentId, int classTypeId, MVPModelCallbacks callbacks) {
        try {
            Method method = Class.forName(AI_CLASS_HELPER).getDeclaredMethod("getCourseExtraInfo",
                    int.class, int.class, int.class, MVPModelCallbacks.class);
            method.invoke(null, courseId, classStudentId, classTypeId, callbacks);
        } catch (Exception e) {
            callbacks.onError(e);
        }
    }

    /**
     * Opens the lesson in the live module.
     */
    public static void playCourseLiving(boolean isRecord, int progress, int classId, int courseId, String classTypeTitle,
                                        String chapterName, String lectureName, String startTime, String endTime,
                                        String classTypeId, boolean classChat, int redpackNotice, int type,
                                        CourseExtraInfoBean bean, int skuId) {
        APPLivingVodBean lb = new APPLivingVodBean();
        lb.classID = classId;
        lb.courseId = courseId;
        lb.className = classTypeTitle;
        lb.chapterName = chapterName;
        lb.courseName = lectureName;
        lb.title = lectureName;
        lb.startTime = startTime;
        lb.endTime = endTime;
        lb.classTypeId = parseInt(classTypeId);
        lb.skuID = skuId;
        lb.lastProgress = progress;
        APPLivingVodHelper.jumpLivingSDK(lb);
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
