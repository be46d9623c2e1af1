/*
 * A bottom sheet that shows either an exam-day layout or a countdown layout, depending on how many
 * days remain until the exam. newInstance puts the day count into the arguments. onCreateView
 * reads it back, picks the layout, fills in the countdown text and then records an "exam_remind"
 * flag through ChannelHelper2. The flag is written whichever layout is shown. show() adds the
 * sheet only when no fragment with the same tag is present, so repeated calls do not stack copies.
 */
package com.evdanix.ssx.app_ssx.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.ConfigHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

/**
 * 类描述：考试日期，考试倒计时弹窗
 * */
public class ExamCountdownDialog extends BottomSheetDialogFragment {

    TextView subjectView; //考试科目
    TextView leftDaysView; //剩余天数
    TextView dateView;  //考试日期
    TextView knowButton; //知道了

    public static ExamCountdownDialog newInstance(int leftDays){
        ExamCountdownDialog dialog = new ExamCountdownDialog();
        Bundle args = new Bundle();
        // This key must match the one read in onCreateView. Create the dialog through this factory
        // so that the arguments exist.
        args.putInt("extra_left_days", leftDays);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, so it is called in onCreate rather than
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view;
        // The default of 0 means that a missing value is treated as exam day.
        int leftDays = getArguments().getInt("extra_left_days", 0);

        //考试当天
        if(leftDays == 0){
            view = inflater.inflate(R.layout.ssx_dialog_exam_day, container, false);
        }else{
            // Any nonzero count, negative included, takes this branch. Calendar.add rolls over
            // month and year ends, so the 30th of a 31-day month plus 3 days gives the 2nd of the
            // next month.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, leftDays);

            view = inflater.inflate(R.layout.ssx_dialog_exam_countdown, container, false);
            dateView = view.findViewById(R.id.ssx_exam_date);
            subjectView = view.findViewById(R.id.ssx_exam_subject);
            leftDaysView = view.findViewById(R.id.ssx_distance_left_value);
            knowButton = view.findViewById(R.id.tv_know);
            //设置显示文字
            leftDaysView.setText(String.valueOf(leftDays));
            subjectView.setText("距离" + ConfigHelper.getInstance().getExamName(getContext()) + "考试");
            // Calendar.MONTH is zero-based, hence the +1. The %02d format pads single digits, so
            // month 3, day 7 prints as 03月07日.
            dateView.setText(String.format("考试日期 %d年%02d月%02d日", calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH)));
            knowButton.setOnClickListener(this::onKnowClick);
        }
        // The close id is looked up after the branch, so both layouts must contain a view with
        // this id.
        view.findViewById(R.id.ssx_tv_close).setOnClickListener(this::onCloseClick);

        ChannelHelper2.putFlag(getContext(), "exam_remind" + ChannelHelper2.getKeySuffix(getContext()));
        return view;
    }

    private void onKnowClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if(window!=null){
            // A dim amount of 0 leaves the content behind the sheet undarkened.
            window.setDimAmount(0);//暗化值为0即去除遮罩层
        }
        //点击Dialog外部消失
        setCancelable(true);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // isAdded covers this same instance, and findFragmentByTag covers another instance already
        // shown under the tag.
        if (!isAdded() && manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }
}
