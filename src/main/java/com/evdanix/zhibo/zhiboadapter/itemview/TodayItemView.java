/*
 * Shows one VedioList entry of a shared list as a list row: the teacher photo, title, teacher
 * name, times, a people count, and a status button. The button's look and click action depend on
 * the entry's states value: live rows jump to the live room, ended rows show a toast or open a
 * recording, and all other rows toggle an appointment. The @ViewById fields are filled only by the
 * generated TodayItemView_, so rows must be built through it before bind runs. Appointment clicks
 * change the entry's count in place and then ask the owner to refresh.
 */
package com.evdanix.zhibo.zhiboadapter.itemview;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.zhibo.R;
import com.evdanix.zhibo.bean.VedioList;
import com.evdanix.zhibo.manager.LiveListManager;
import com.evdanix.zhibo.util.ToastUtils;
import com.evdanix.zhibo.util.UrlUtils;
import com.evdanix.zhibo.zhibo.today.TodayAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class TodayItemView extends LinearLayout {

    private OnStateClickListener stateClickListener;

    /**
     * These fields are assigned in TodayItemView_.onViewChanged by explicit layout ids, not by
     * matching the field names.
     */
    @ViewById
    ImageView photo;
    @ViewById
    TextView title;
    @ViewById
    TextView peopleCount;
    @ViewById
    TextView teacherName;
    @ViewById
    TextView endTime;
    @ViewById
    ImageView timeImage;
    @ViewById
    TextView startTime;
    @ViewById
    Button statusButton;

    /**
     * Held by reference, not copied. bind indexes into it, and the click handlers change its
     * entries in place.
     */
    private List<VedioList> vedioList;
    private Context context;
    /**
     * Set only by the four-argument constructor. Both appointment click handlers call refresh() on
     * it.
     */
    private ItemActionListener itemActionListener;
    /**
     * Null-checked before use in the live and recording click handlers.
     */
    private TodayAdapter.JumpCallback jumpCallback;

    public interface OnStateClickListener {
    }

    /**
     * Called after an appointment click has changed an entry's count, so the owner can rebind and
     * show the new value.
     */
    public interface ItemActionListener {
        void refresh();
    }

    /**
     * Delegates first so the layout is inflated and the list stored before the callbacks are set.
     */
    public TodayItemView(Context context,
                         List<VedioList> vedioList,
                         ItemActionListener itemActionListener,
                         TodayAdapter.JumpCallback jumpCallback) {
        this(context, vedioList);
        this.itemActionListener = itemActionListener;
        this.jumpCallback = jumpCallback;
    }

    public TodayItemView(Context context, List<VedioList> vedioList) {
        super(context);
        this.context = context;
        // Passing this as the root attaches the todaylvitem children to this LinearLayout, where
        // the generated subclass later finds them by id.
        LayoutInflater.from(context).inflate(R.layout.todaylvitem, this);
        this.vedioList = vedioList;
    }

    public void setOnStateClickListener(OnStateClickListener listener) {
        this.stateClickListener = listener;
    }

    /**
     * Throws IndexOutOfBoundsException if position is outside vedioList. Every branch below sets
     * the button background, its click listener and the people-count text, so a reused row keeps
     * nothing from an earlier bind.
     */
    public void bind(int position) {
        final VedioList video = vedioList.get(position);
        // Photo is made visible on every bind, whatever its earlier visibility.
        Uri uri = Uri.parse(UrlUtils.buildEncodedUrl(context, video.getPicTeacher(), ""));
        photo.setImageURI(uri);
        photo.setVisibility(VISIBLE);

        title.setText(video.getTitle());
        teacherName.setText(video.getTeacherName());
        startTime.setText(video.getStartTime());
        endTime.setText(video.getEndTime());

        // 0 selects the live branch and 2 the ended branch. Any other value, for example 1 or -1,
        // falls into the appointment branch.
        int states = video.getStates();
        // The preferences file is named by the skuId turned into a string; for example, sku 42
        // opens the file "42".
        SharedPreferences sp = context.getSharedPreferences(video.getSkuId() + "",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // The click handler captures the final video, so each row jumps to its own entry even
        // after the row is rebound.
        if (states == 0) {

            statusButton.setBackgroundResource(R.drawable.zhibo_list_zhibozhongnow);
            peopleCount.setText(video.getPeopleNum() + "人已约");
            statusButton.setOnClickListener(new OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    // The trace enter and exit calls bracket the handler's work, and the exit call
                    // comes after that work.
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    if (jumpCallback != null) {
                        jumpCallback.gotoLiving(context, video);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (states == 2) {

            // This toast handler is the default for ended rows. It is replaced below when the
            // entry has a recording room id.
            statusButton.setBackgroundResource(R.drawable.jieshu);
            statusButton.setOnClickListener(new OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    ToastUtils.showToast(context, "直播已结束", Toast.LENGTH_SHORT);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            peopleCount.setText(video.getPeopleNum() + "人已约");
            // Both a null and an empty room id keep the ended toast. "".equals(null) is false, so
            // a null id reaches the second test without throwing.
            if (!"".equals(video.getRecordRoomId()) && video.getRecordRoomId() != null) {
                // Replaces both the ended background and the toast listener set just above.
                statusButton.setBackgroundResource(R.drawable.zhibo_list_record);
                statusButton.setOnClickListener(new OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        if (jumpCallback != null) {
                            jumpCallback.gotoRecord(video);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        } else {
            // A true flag shows the booked look, and a click toggles the booking off through the
            // same manager call.
            if (video.Getisyuyue()) {
                statusButton.setBackgroundResource(R.drawable.yiyuyue);
                statusButton.setOnClickListener(new OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        // In this booked branch the ids are logged before the toggle starts.
                        Log.e("ZhiBoList", "ID:" + video.getId() + "\nCourseId:" + video
                                .getCourseId() + "\nLiveId:" + video.getLiveId());
                        // The result arrives later in the callback: 3 shows the success toast, 2
                        // shows the cancelled toast, and any other code shows the failure toast.
                        LiveListManager.toggleAppointment(context, video,
                                new LiveListManager.AppointmentCallback() {

                                    @Override
                                    public void onAppointmentChanged(int res) {
                                        if (res == 3) {
                                            Toast toast = Toast.makeText(context, context.getString(R
                                                    .string.ssx_zhibo_yuyue_succsess), Toast.LENGTH_SHORT);
                                            VdsAgent.showToast(toast);
                                        } else if (res == 2) {
                                            Toast toast = Toast.makeText(context, context.getString(R
                                                    .string.ssx_zhibo_yuyue_quxiao), Toast.LENGTH_SHORT);
                                            VdsAgent.showToast(toast);
                                        } else {
                                            Toast toast = Toast.makeText(context, context.getString(R
                                                    .string.ssx_zhibo_yuyue_fail), Toast.LENGTH_SHORT);
                                            VdsAgent.showToast(toast);
                                        }
                                    }
                                });
                        // The count falls by 7 right away on every click, before and regardless of
                        // the toggle result; for example 17 becomes 10. refresh() then rebinds to
                        // show it.
                        video.setPeopleNum(video.getPeopleNum() - 7);
                        itemActionListener.refresh();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            } else {
                // Not booked: a click toggles the booking on. The count rises by 7 before the
                // result is known; for example, 10 becomes 17.
                statusButton.setBackgroundResource(R.drawable.zhibo_list_weiyuyue);
                statusButton.setOnClickListener(new OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        LiveListManager.toggleAppointment(context, video,
                                new LiveListManager.AppointmentCallback() {

                                    @Override
                                    public void onAppointmentChanged(int res) {
                                        // Unlike the booked branch, the ids are logged inside the
                                        // callback, so only after a result arrives.
                                        Log.e("ZhiBoList", "ID:" + video.getId() + "\nCourseId:"
                                                + video.getCourseId() + "\nLiveId:" + video
                                                .getLiveId());
                                        if (res == 3) {
                                            Toast toast = Toast.makeText(context, context.getString(R
                                                    .string.ssx_zhibo_yuyue_succsess), Toast.LENGTH_SHORT);
                                            VdsAgent.showToast(toast);
                                        } else if (res == 2) {
                                            Toast toast = Toast.makeText(context, context.getString(R
                                                    .string.ssx_zhibo_yuyue_quxiao), Toast.LENGTH_SHORT);
                                            VdsAgent.showToast(toast);
                                        } else {
                                            Toast toast = Toast.makeText(context, context.getString(R
                                                    .string.ssx_zhibo_yuyue_fail), Toast.LENGTH_SHORT);
                                            VdsAgent.showToast(toast);
                                        }
                                    }
                                });
                        // Mirrors the booked branch's decrease, so one booked click and one
                        // unbooked click return the count to its start.
                        video.setPeopleNum(video.getPeopleNum() + 7);
                        itemActionListener.refresh();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
            // Set once for both appointment cases, after the listeners. After refresh rebinds the
            // row, it shows any ±7 change.
            peopleCount.setText(video.getPeopleNum() + "人已约");
        }
    }
}
