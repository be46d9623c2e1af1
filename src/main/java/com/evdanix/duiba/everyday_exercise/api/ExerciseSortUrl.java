/*
 * Builds the full getExerciseSort URL for the current API environment, choosing the host the same
 * way as ExerciseApiClient, with group and user ids as query parameters.
 */
package com.evdanix.duiba.everyday_exercise.api;

import android.content.Context;

import com.evdanix.duiba.kjb_lib.util.KjbHelper;

public class ExerciseSortUrl {
    public static String getExerciseSortUrl(Context context,int groupId,int userId) {

        String env = "release";
        if (KjbHelper.isOtherApp(context)) {
            env = KjbHelper.getApiEnv(context);
        }
        StringBuffer s = new StringBuffer();
        if (env.equals("test")) {
            s.append("http://test.api.example/exerciseApp/").append("getExerciseSort");
        } else if (env.equals("rdtest")) {
            s.append("http://rd.api.example/exerciseApp/").append("getExerciseSort");
        } else if (env.equals("release")) {
            s.append("http://api.example/exerciseApp/").append("getExerciseSort");
        } else{
            s.append("http://api.example/exerciseApp/").append("getExerciseSort");
        }

        // Ints need no escaping. Example: groupId 12 and userId 34 append "?groupId=12&userId=34"
        // after getExerciseSort.
        s.append("?groupId=")
                .append(groupId)
                .append("&userId=")
                .append(userId);
        return s.toString();
    }
}
