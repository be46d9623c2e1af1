package duia.exem_time_select;

import android.content.Context;

/**
 * The exam-time module's entry for other screens: opens the exam-time city list.
 */
public class ExamTimeSelector {

    public static void show(Context context) {
        ExamTimeNavigator.openExamTime(context);
    }
}
