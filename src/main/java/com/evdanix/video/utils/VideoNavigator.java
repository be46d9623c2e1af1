/*
 * Opens a video player activity chosen by the caller, passing lecture, course and playback
 * position as intent extras under fixed keys the receiving activity reads. The context version
 * starts it in a new task, and the fragment version starts it for a result with request code 1.
 */
package com.evdanix.video.utils;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.evdanix.video.bean.Video;

public class VideoNavigator {

    public static void startVideoActivity(Context context,Class<?> clz,Video.Course couser,int chapterId,
                                          Video.Lecture lecture, String chapterRank, long playTime) {
        Intent intent = new Intent(context, clz);
        // Lecture extras are put only when a lecture is given, so for null they are absent.
        if (lecture != null) {
            intent.putExtra("videoName", lecture.getLectureName());
            intent.putExtra("id", lecture.getId());
            intent.putExtra("lsuu", lecture.getLsUuId());
            intent.putExtra("lsvu", lecture.getLsVideoId());
            intent.putExtra("ccVideoId", lecture.getCcVideoId());
        }
        // A null course falls back to a fixed title instead of leaving diccodeName unset.
        intent.putExtra("diccodeName", null == couser ? "\u89c6\u9891"
                : couser.getTitle());
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("play_progress", playTime);
        intent.putExtra("chapterRank", chapterRank);
        intent.putExtra("fromapp", true);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startVideoActivityById(Context context,Class<?> clz,int id,
                                          String chapterRank, long playTime) {
        Intent intent = new Intent(context, clz);
        // Only the id, position, rank and fromapp flag are sent; no name, chapter or course
        // extras.
        intent.putExtra("id", id);
        intent.putExtra("play_progress", playTime);
        intent.putExtra("chapterRank", chapterRank);
        intent.putExtra("fromapp", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    public static void startVideoActivityForResult(Fragment fragment,Class<?> clz,Video.Course couser,int chapterId,
                                                   Video.Lecture lecture, String chapterRank, long playTime) {
        Intent intent = new Intent(fragment.getActivity(), clz);
        // Unlike startVideoActivity, this omits ccVideoId and the new-task flag.
        if (lecture != null) {
            intent.putExtra("videoName", lecture.getLectureName());
            intent.putExtra("id", lecture.getId());
            intent.putExtra("lsuu", lecture.getLsUuId());
            intent.putExtra("lsvu", lecture.getLsVideoId());
        }
        intent.putExtra("diccodeName", null == couser ? "\u89c6\u9891" : couser
                .getTitle());
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("play_progress", playTime);
        intent.putExtra("chapterRank", chapterRank);
        intent.putExtra("fromapp", true);
        // The fragment must be attached, since getActivity supplies both the intent's context and
        // the launcher; the result goes to that activity.
        fragment.getActivity().startActivityForResult(intent, 1);
    }
}
