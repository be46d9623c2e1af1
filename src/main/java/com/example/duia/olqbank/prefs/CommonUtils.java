package com.example.duia.olqbank.prefs;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.duia.olqbank.bean.Exampoint;
import com.example.duia.olqbank.db.ExampointDao;
import com.example.duia.olqbank.db.SecondExampointDao;
import com.example.duia.olqbank.db.UserTitleWrong_Dao;
import com.example.duia.olqbank.ui.OlqbankAnswerActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonUtils {

    /** The time now as "yyyy-MM-dd HH:mm:ss", the form the join times are kept in. */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The same time now, as the answer pages stamp their answers. */
    public static String currentTime() {
        return getCurrentTime();
    }

    /** A time in milliseconds written in the given pattern, e.g. "yyyy-MM-dd". */
    public static String formatDate(long time, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(new java.util.Date(time));
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The app's own actions start with its package name. */
    public static String getActionPrefix(Context context) {
        return context.getPackageName();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
    /** The app's package name (its own actions start with it). */
    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Tests a mastered second-level exam point again: its diamonds and wrong titles are cleared
     * and its testing opens.
     */
    public static void resetTesting(int exampointId, Context context) {
        new SecondExampointDao(context).deleteDiamondBySecondExampointId(exampointId);
        new UserTitleWrong_Dao(context).deleteBySecondExampoint(exampointId);
        openTesting(new ExampointDao(context).getExampoint(exampointId), context);
    }

    /**
     * Opens the testing of the next sibling exam point not yet mastered (fewer than three
     * diamonds), looking on from this one and wrapping round; none left, nothing opens.
     */
    public static void nextTesting(int exampointId, Context context) {
        ExampointDao dao = new ExampointDao(context);
        Exampoint current = dao.getExampoint(exampointId);
        if (current == null || current.getParent_id() == null) {
            return;
        }
        List<Exampoint> siblings = dao.getExampointByParentid(current.getParent_id());
        int at = 0;
        for (int i = 0; i < siblings.size(); i++) {
            if (siblings.get(i).getId() == exampointId) {
                at = i;
                break;
            }
        }
        SecondExampointDao diamonds = new SecondExampointDao(context);
        for (int step = 1; step < siblings.size(); step++) {
            Exampoint next = siblings.get((at + step) % siblings.size());
            if (diamonds.getSecondExampointDiamondNumById(next.getId()) < 3) {
                openTesting(next, context);
                return;
            }
        }
    }

    private static void openTesting(Exampoint exampoint, Context context) {
        if (exampoint == null) {
            return;
        }
        Intent intent = new Intent(context, OlqbankAnswerActivity.class);
        intent.putExtra("second_exampoint_id", exampoint.getId());
        intent.putExtra("second_exampoint_name", exampoint.getName());
        intent.putExtra("title_type", "testing");
        context.startActivity(intent);
    }
}
