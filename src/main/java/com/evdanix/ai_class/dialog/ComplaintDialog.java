/*
 * Bottom sheet that shows a complaint's dates, content and reply, lets the user pick a star rating
 * and edit an evaluation text, and reports the result through EvaluationListener. bindData
 * supplies the FeedbackBean and the listener before the sheet is shown, and onActivityCreated then
 * wires up the views. Tapping the text area opens ComplaintInputDialog as a child dialog, and its
 * submitted text is written back here. A custom movement method sets the shared moved flag so that
 * a scroll is not taken for that tap. Either action button sends the id, a type code, the star
 * count and the text, then dismisses.
 */
package com.evdanix.ai_class.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.FeedbackBean;
import com.evdanix.ai_class.view.RatingBarView;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.BaseDialogHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;

public class ComplaintDialog extends BaseDialogHelper {
    TextView complaintContent;
    /**
     * Y of the first move event in the current gesture and Y of the latest one. A startY of 0
     * means no move has been recorded yet.
     */
    float startY = 0f;
    float currentY = 0f;
    EvaluationListener evaluationListener;
    FeedbackBean feedbackBean;

    /**
     * Set by the movement method when a drag goes past 5 pixels. The content click listener reads
     * it to swallow the click that ends a scroll.
     */
    private boolean moved = false;

    /**
     * A back press cancels the sheet but a touch outside does not. The sheet sits at the bottom
     * and uses its own enter and exit animation style.
     */
    public static ComplaintDialog newInstance() {
        ComplaintDialog complaintDialog = new ComplaintDialog();
        complaintDialog.setCanceledBack(true);
        complaintDialog.setCanceledOnTouchOutside(false);
        complaintDialog.setGravity(Gravity.BOTTOM);
        complaintDialog.setWidth(1f);
        complaintDialog.setAnimations(R.style.complaintDialogAnim);
        return complaintDialog;
    }

    /**
     * Call this before the dialog's activity is created, because the button handlers and the
     * header fields read these references. If either one is null, the buttons only dismiss.
     */
    public ComplaintDialog bindData(FeedbackBean feedbackBean,EvaluationListener evaluationListener) {
        this.feedbackBean=feedbackBean;
        this.evaluationListener=evaluationListener;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_dialog_complaint_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();


        final TextView tv_length = view.findViewById(R.id.tv_length);
        complaintContent = view.findViewById(R.id.tv_complaint_content);
        // The superclass still does the scrolling. The override only watches the gesture: it
        // resets moved on down and clears the Y anchors on up.
        complaintContent.setMovementMethod(new ScrollingMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        moved = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        startY = 0;
                        currentY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (startY == 0) {
                            startY = event.getY();
                        }
                        currentY = event.getY();
                        // Example: a first move at y=100 and a later one at y=108 give a distance
                        // of 8, which is above 5, so the click that follows is treated as the end
                        // of a scroll.
                        if (Math.abs(startY - currentY) > 5) {
                            moved = true;
                        }
                        break;
                }
                return super.onTouchEvent(widget, buffer, event);
            }
        });
        ViewClickHelper.setClick(complaintContent, new BaseClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap opens a new input dialog seeded with the current text. After a
                // scroll, the flag is cleared instead so that the next tap works.
                if (!moved) {
                    ComplaintInputDialog complaintInputDialog = ComplaintInputDialog.newInstance();
                    if (!complaintContent.getText().toString().equals("")) {
                        complaintInputDialog.setInitialContent(complaintContent.getText().toString());
                    }
                    complaintInputDialog.setCallback(new ComplaintInputDialog.InputSubmitListener() {
                        @Override
                        public void onSubmit(String text) {
                            if (CommonUtils2.isNotEmpty(text)) {
                                // Text is capped at 500 characters. A 620-character submission
                                // keeps the first 500 and the counter shows 500. Empty input
                                // clears both the content and the counter.
                                if (text.length() > 500) {
                                    text = text.substring(0, 500);
                                }
                                complaintContent.setText(text);
                                tv_length.setText(text.length() + "");
                            } else {
                                complaintContent.setText("");
                                tv_length.setText("");
                            }
                        }
                    });
                    // Shown through the child fragment manager, so the input dialog belongs to
                    // this dialog's lifecycle.
                    complaintInputDialog.show(getChildFragmentManager(), "");
                }else {
                    moved=false;
                }
            }
        });

        // The selected star count is read only when a button is pressed; it is not stored when the
        // rating changes.
        final RatingBarView ratingbar = view.findViewById(R.id.rating_view);
        final TextView tv_complaint_level = view.findViewById(R.id.tv_complaint_level);
        ratingbar.setOnStarChangeListener(new RatingBarView.OnStarChangeListener(){
            @Override
            public void onStarChange(float mark, int number) {
                switch ( number ) {
                    case 0:
                        tv_complaint_level.setText("");
                        break;
                    case 1:
                        tv_complaint_level.setText("");
                        break;
                    case 2:
                        tv_complaint_level.setText("");
                        break;
                    case 3:
                        tv_complaint_level.setText("");
                        break;
                    case 4:
                        tv_complaint_level.setText("");
                        break;
                }
            }
        });

        view.findViewById(R.id.tv_no_evaluation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(evaluationListener!=null && feedbackBean!=null){
                    String input_content=complaintContent.getText().toString().equals("")?"":complaintContent.getText().toString();
                    // This button sends type 3 and tv_evaluation sends type 1. The star count is
                    // cast to int. The dialog is dismissed even when no listener or bean was
                    // bound.
                    evaluationListener.evaluationClick(feedbackBean.getId(),3,(int)ratingbar.getmSelectedNumber(),input_content);
                }
                dismiss();
            }
        });
        ViewClickHelper.setClick(view.findViewById(R.id.tv_evaluation), new BaseClickListener() {
            @Override
            public void onClick(View v) {
                if(evaluationListener!=null && feedbackBean!=null){
                    String input_content=complaintContent.getText().toString().equals("")?"":complaintContent.getText().toString();
                    evaluationListener.evaluationClick(feedbackBean.getId(),1,(int)ratingbar.getmSelectedNumber(),input_content);
                }
                dismiss();
            }
        });

        final TextView tv_date1= view.findViewById(R.id.tv_date1);
        final TextView tv_date2= view.findViewById(R.id.tv_date2);
        final TextView tv_content1= view.findViewById(R.id.tv_content1);
        final TextView tv_content2= view.findViewById(R.id.tv_content2);
        // Without a bound bean, the date and content views keep whatever the layout defines.
        if(feedbackBean!=null){
            tv_date1.setText(DateUtils2.formatDate(feedbackBean.getCreateTime(),""));
            tv_date2.setText(DateUtils2.formatDate(feedbackBean.getUpdateTime(),""));
            tv_content1.setText(feedbackBean.getContent());
            tv_content2.setText(feedbackBean.getFeedback());

        }
    }

    public interface EvaluationListener{
        void evaluationClick(int complaintId,int evaluationType,int score,String evaluationContent);
    }
}
