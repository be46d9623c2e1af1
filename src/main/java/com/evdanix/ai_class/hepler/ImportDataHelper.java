package com.evdanix.ai_class.hepler;

import com.evdanix.ai_class.entity.VideoRecordingBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Imports watch records handed over as JSON (from the old version's database) into the class
 * records, each completed with its lesson and class names as a stored record is.
 */
public class ImportDataHelper {

    public static void RecordDataImport(String json) {
        List<VideoRecordingBean> list = new Gson().fromJson(json, new TypeToken<List<VideoRecordingBean>>() {
        }.getType());
        if (list == null) {
            return;
        }
        for (VideoRecordingBean bean : list) {
            if (bean != null && bean.getClassScheduleCourseId() != null) {
                bean.setId(null);
                bean.setNeedUpload(true);
                CourseRecordHelper.getInstance().insertRecordToDB(bean);
            }
        }
    }
}
