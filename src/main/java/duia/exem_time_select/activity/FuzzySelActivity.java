/*
 * A screen for searching exam cities. Its shown code inflates the layout and makes the cancel view
 * close the activity, which returns to the screen that opened it.
 */
package duia.exem_time_select.activity;

import android.os.Bundle;
import android.view.View;

import com.evdanix.duiba.kjb_lib.activity.BaseActivity;

import duia.exem_time_select.ResourceIds;

/**
 * The exam-city search (ExamTimeNavigator.openFuzzySel): its cancel closes it.
 */
public class FuzzySelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.kjb_exam_time_select_dialog_fuzzyselect);
        findViewById(ResourceIds.ViewIds.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
