package studyrecord;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdanix.tool_core.helper.AppContextHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The learner's study records that the class screens report (a lesson added to the offline cache,
 * a study pack's textbook opened). The tree has no endpoint for them, so they are kept on the
 * device, newest last.
 */
public class StudyRecordUploader {
    private static final String PREFS = "study_records";
    private static final String KEY = "records";

    /** A lesson of a class was added to the offline cache (audit 1 for an audit class). */
    public static void upload(int userId, int studentId, int classId, int courseId, String courseName, int audit) {
        JSONObject record = new JSONObject();
        try {
            record.put("type", "cache");
            record.put("userId", userId);
            record.put("studentId", studentId);
            record.put("classId", classId);
            record.put("courseId", courseId);
            record.put("courseName", courseName);
            record.put("audit", audit);
        } catch (JSONException ignored) {
        }
        keep(record);
    }

    /** A study pack's material was opened in a class. */
    public static void uploadStudyRecord(int packId, int subjectId, String subjectName, int classId, String className) {
        JSONObject record = new JSONObject();
        try {
            record.put("type", "read");
            record.put("packId", packId);
            record.put("subjectId", subjectId);
            record.put("subjectName", subjectName);
            record.put("classId", classId);
            record.put("className", className);
        } catch (JSONException ignored) {
        }
        keep(record);
    }

    private static synchronized void keep(JSONObject record) {
        SharedPreferences prefs = AppContextHelper.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        JSONArray list;
        try {
            list = new JSONArray(prefs.getString(KEY, "[]"));
            record.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            list = new JSONArray();
        }
        list.put(record);
        prefs.edit().putString(KEY, list.toString()).apply();
    }
}
