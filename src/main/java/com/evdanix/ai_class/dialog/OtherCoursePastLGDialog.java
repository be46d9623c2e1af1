/*
 * Shows, in a bottom sheet, the expired sit-in classes for a class type and student, fetched
 * through AiClassApi.getSitInOnExpireClasses. create stores the ids and title and installs a
 * dismiss listener. onActivityCreated restores them from the Bundle, shows the progress view and
 * subscribes, keeping the Disposable so the request can be cancelled. The response then swaps the
 * progress view for either the list, built by OtherCoursePastAdapter with classId, or the empty
 * view.
 */
package com.evdanix.ai_class.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.api.AiClassApi;
import com.evdanix.ai_class.entity.OtherClassBean;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.dialog.BottomAnimDialog;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.net.RxSchedulers;
import com.evdanix.tool_core.net.ServiceGenerator;
import com.evdanix.tool_core.utils.CommonUtils2;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Bottom sheet listing expired sit-in classes loaded from the network; the request is cancelled on
 * dismiss and when the view is destroyed.
 */
public class OtherCoursePastLGDialog extends BottomAnimDialog implements BaseClickListener {
    private int classTypeId;
    private int classId;
    private int studentId;
    private String title;
    /**
     * Handle of the request in flight, set in onSubscribe. It is cleared to null after disposal,
     * so a second cancel does nothing.
     */
    private Disposable subscription;

    /**
     * Parameter order is classId, studentId, classTypeId, title, which differs from the field
     * order. Mixing them up sends the wrong ids to the request.
     */
    public static OtherCoursePastLGDialog create(int classId, int studentId, int classTypeId, String title) {
        final OtherCoursePastLGDialog dialog = new OtherCoursePastLGDialog();
        dialog.configureBottomAnim(true, R.id.clt_other_past);
        // The anonymous listener reads dialog.subscription at dismiss time, so it sees whatever
        // request onActivityCreated started later.
        dialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (dialog.subscription != null) {
                    dialog.subscription.dispose();
                    dialog.subscription = null;
                }
            }
        });
        dialog.studentId = studentId;
        dialog.classTypeId = classTypeId;
        dialog.classId = classId;
        dialog.title = title;
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.ai_dialog_other_course_past, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getInt returns 0 for a missing key, which matches onSaveInstanceState skipping zero ids.
        // For example, a studentId of 0 is not saved and reads back as 0.
        if (savedInstanceState != null) {
            studentId = savedInstanceState.getInt("classStudentId");
            classTypeId = savedInstanceState.getInt("classTypeId");
            classId = savedInstanceState.getInt("classId");
            title = savedInstanceState.getString("title");
        }
        View root = getView();
        if (root != null) {
            final RecyclerView rlv_other_past = root.findViewById(R.id.rlv_other_past);
            View cl_other_past = root.findViewById(R.id.clt_other_past);
            cl_other_past.setBackground(CommonUtils2.createShapeDrawable(20, 0, R.color.cl_ffffff, R.color.cl_ffffff));
            rlv_other_past.setLayoutManager(new LinearLayoutManager(getContext()));
            final View ll_empty_other_past = root.findViewById(R.id.ll_empty_other_past);
            final View pv_load_other_past = root.findViewById(R.id.pv_load_other_past);
            TextView tv_title_other_past_second = root.findViewById(R.id.tv_title_other_past_second);
            // Without a title, the layout's own second-line text stays.
            if (CommonUtils2.hasText(this.title)) {
                tv_title_other_past_second.setText(title);
            }
            View tv_cancel_other_past = root.findViewById(R.id.tv_cancel_other_past);
            ViewClickHelper.bindClick(tv_cancel_other_past, this);
            View cl_root_other_past = root.findViewById(R.id.cl_root_other_past);
            ViewClickHelper.bindClick(cl_root_other_past, this);
            // State before the request: progress visible, empty view and list hidden. While the
            // dialog is showing, each callback leaves exactly one of the three visible.
            pv_load_other_past.setVisibility(View.VISIBLE);
            ll_empty_other_past.setVisibility(View.GONE);
            rlv_other_past.setVisibility(View.GONE);
            // Requests by classTypeId and studentId only; classId is not sent and is used solely
            // by the adapter.
            ServiceGenerator.getService(AiClassApi.class)
                    .getSitInOnExpireClasses(classTypeId, studentId)
                    .compose(RxSchedulers.<List<OtherClassBean>>compose())
                    .subscribe(new BaseObserver<List<OtherClassBean>>() {
                        @Override
                        protected void onSuccess(List<OtherClassBean> data) {
                            // Responses that arrive after the dialog has stopped showing change
                            // nothing. Any list that CommonUtils2.isNotEmpty rejects shows the
                            // empty view, the same view used for failures.
                            if (OtherCoursePastLGDialog.this.getDialog().isShowing()) {
                                if (CommonUtils2.isNotEmpty(data)) {
                                    pv_load_other_past.setVisibility(View.GONE);
                                    ll_empty_other_past.setVisibility(View.GONE);
                                    rlv_other_past.setVisibility(View.VISIBLE);
                                    // A new adapter is created for each response and replaces any
                                    // earlier one on the RecyclerView.
                                    OtherCoursePastAdapter mAdapter = new OtherCoursePastAdapter(OtherCoursePastLGDialog.this.getContext(), data, classId);
                                    rlv_other_past.setAdapter(mAdapter);
                                } else {
                                    pv_load_other_past.setVisibility(View.GONE);
                                    ll_empty_other_past.setVisibility(View.VISIBLE);
                                    rlv_other_past.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // super runs first, so the base observer's own error handling happens
                            // before the views change.
                            super.onError(e);
                            if (OtherCoursePastLGDialog.this.getDialog().isShowing()) {
                                pv_load_other_past.setVisibility(View.GONE);
                                ll_empty_other_past.setVisibility(View.VISIBLE);
                                rlv_other_past.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void onException(BaseModel bean) {
                            // onException ends in the same empty view as onError, after the base
                            // handling in super.
                            super.onException(bean);
                            if (OtherCoursePastLGDialog.this.getDialog().isShowing()) {
                                pv_load_other_past.setVisibility(View.GONE);
                                ll_empty_other_past.setVisibility(View.VISIBLE);
                                rlv_other_past.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // Kept so dismiss or view destruction can cancel the request.
                            subscription = d;
                        }

                    });
        }
    }

    @Override
    public void onClick(View target) {
        int targetId = target.getId();
        // Both the cancel text and the outer root only dismiss; other ids are ignored.
        if (targetId == R.id.tv_cancel_other_past || targetId == R.id.cl_root_other_past) {
            dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Zero ids are skipped because getInt already reads a missing key as 0, so the restored
        // value is the same.
        if (studentId != 0) {
            outState.putInt("classStudentId", studentId);
        }
        if (classTypeId != 0) {
            outState.putInt("classTypeId", classTypeId);
        }
        if (classId != 0) {
            outState.putInt("classId", classId);
        }
        // A title without text is not saved and restores as null, which the hasText check in
        // onActivityCreated skips.
        if (CommonUtils2.hasText(title)) {
            outState.putString("title", title);
        }
    }

    @Override
    public void onDestroyView() {
        // Destroying the view cancels the pending request; on recreation onActivityCreated issues
        // a new one.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        super.onDestroyView();
    }
}
