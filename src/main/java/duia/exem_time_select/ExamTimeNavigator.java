/*
 * Opens the exam-time module's three screens. Each static method builds an explicit Intent for one
 * activity class and starts it from the given Context, adding extras or flags where a screen needs
 * them.
 */
package duia.exem_time_select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import duia.exem_time_select.activity.ExamTimeActivity;
import duia.exem_time_select.activity.ExamTimeWebActivity;
import duia.exem_time_select.activity.FuzzySelActivity;

/**
 * 考试时间模块路由类
 */
public class ExamTimeNavigator {

    /**
     * 打开模糊考试城市查询
     */
    public static void openFuzzySel(Context context) {
        Intent intent = new Intent(context, FuzzySelActivity.class);

        context.startActivity(intent);
    }

    /**
     * 打开考试时间h5
     *
     * @param type     (1:热门城市)
     * @param cityName
     */
    public static void openExamTimeWeb(Context context, int type, String cityName) {
        Intent intent = new Intent(context, ExamTimeWebActivity.class);
        // The city name travels under the key "crtyname", spelled as here, so the receiving screen
        // finds it only under that exact key.
        intent.putExtra("type", type);
        intent.putExtra("crtyname", cityName);

        context.startActivity(intent);
    }

    /**
     * 打开考试时间native列表
     */
    public static void openExamTime(Context context) {
        Intent intent = new Intent(context, ExamTimeActivity.class);

        // Android refuses startActivity from a non-Activity Context, such as the application
        // context, unless the Intent carries FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }
}
