/*
 * Shows up to three live classes on the home screen, each row with the teacher avatar, title, time
 * span, subscriber count and an action button that depends on the class state. Rows are bound from
 * liveList. setLiveList replaces it either wholesale or through a DiffUtil pass whose callback
 * caps both lists at three, matching getItemCount. Tapping a row serializes its bean to JSON and
 * opens the course detail screen. Tapping the button books the class (or sends a logged-out user
 * to registration), enters the live room, or opens the replay, depending on the class state.
 */
package com.evdanix.ssx.app_ssx.adapters.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.evdanix.opencourse.info.OpenCourseDetailActivity;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.SsxHelper;
import com.evdanix.ssx.lib_common.ssx.bean.PubicClassBean;
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView;
import com.evdanix.ssx.lib_common.utils.DateUtils;
import com.evdanix.ssx.lib_common.utils.ImageUrlUtils;
import utils.ToastUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import duia.duiaapp.login.core.helper.LoginHelper;

import java.util.List;
import java.util.Locale;

import sku.SkuHelper2;
import com.bumptech.glide.Glide;
import events.ClassBookEvent;
import org.greenrobot.eventbus.EventBus;
import live.LiveRoomHelper;

public class HomeLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list; only its first three items are shown. It may be null until setLiveList
     * supplies one, and the adapter then reports zero rows.
     */
    private List<PubicClassBean> liveList;

    private Context context;

    public HomeLiveAdapter(Context context, List<PubicClassBean> liveList) {
        this.context = context;
        this.liveList = liveList;
    }
    
    /**
     * With no previous list there is nothing to diff against, so a full refresh is used. Otherwise
     * the diff between the new list and the current one is computed with detectMoves on,
     * dispatched, and only then is the field swapped. Example: old ids [7, 8, 9] and new ids [8,
     * 9, 10] give one removal at 0 and one insertion at the end under the id-based item check.
     */
    public void setLiveList(List<PubicClassBean> liveList) {
        if (this.liveList == null) {
            this.liveList = liveList;
            notifyDataSetChanged();
        } else {
            DiffUtilCallBack diffUtilCallBack = new DiffUtilCallBack(liveList, this.liveList);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtilCallBack, true);
            diffResult.dispatchUpdatesTo(this);
            this.liveList = liveList;
        }
    }

    /**
     * Only a red-packet flag of 1 shows the animation; any other value, such as 0, 2 or a negative
     * number, hides it.
     */
    private int redpackVisibility(int showRedPack) {
        return showRedPack == 1 ? View.VISIBLE : View.GONE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates LiveViewHolder2.
        final LiveViewHolder2 viewHolder = (LiveViewHolder2) holder;
        Glide.with(viewHolder.avatarImage)
                .load(ImageUrlUtils.getFullUrl(liveList.get(position).getTeacherOriImg()))
                .placeholder(R.drawable.ssx_user_avatar_default)
                .into(viewHolder.avatarImage);
        viewHolder.titleText.setText(liveList.get(position).getTitle());
        // The Lottie source and the infinite reverse looping are set on every bind. A recycled
        // holder therefore ends up configured the same way before the state branch decides whether
        // to play, pause or hide the animation.
        viewHolder.redPacketAnimation.setImageAssetsFolder("img/images");
        viewHolder.redPacketAnimation.setAnimation("img/red_packet.json");
        viewHolder.redPacketAnimation.setRepeatMode(LottieDrawable.REVERSE);
        viewHolder.redPacketAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // 状态 0：预约中 1：直播中 2：已结束
        if (liveList.get(position).getStates() == 1) {
            // 如果正在发送红包，在滚动回来的时候也要显示
            viewHolder.redPacketAnimation.setVisibility(redpackVisibility(liveList.get(position).getRedpackNotice()));
            viewHolder.redPacketAnimation.playAnimation();
            // The icon is loaded from the live drawable (with no model given, into() throws).
            Glide.with(viewHolder.stateIcon)
                    .asBitmap()
                    .load(R.drawable.three_in_one_live)
                    .error(R.drawable.three_in_one_live)
                    .into(viewHolder.stateIcon);
            viewHolder.stateText.setText("直播中");
            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.public_class_text_state_living_color));
            // The count is formatted with a fixed locale, so it renders the same on any device;
            // for example, 120 shows as "120人预约".
            viewHolder.subscribeNumText.setText(String.format(Locale.CHINA, "%1$d人预约", liveList.get(position).getSubscribeNum()));
            viewHolder.controlButton.setText("上课");
            viewHolder.controlButton.setBackgroundResource(R.drawable.ssx_shape_green_bg);
            viewHolder.controlButton.setTextColor(context.getResources().getColor(R.color.ssx_white));
        } else if (liveList.get(position).getStates() == 2) {
            // 状态 0：预约中 1：直播中 2：已结束
            viewHolder.redPacketAnimation.setVisibility(View.GONE);
            // An ended class hides the red packet and uses a static state icon. Its count label
            // switches from bookings to participants.
            viewHolder.stateIcon.setImageResource(R.drawable.three_in_one_ic_status_end);
            viewHolder.stateText.setText("已结束");
            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.surface_gray_400));
            viewHolder.subscribeNumText.setText(String.format(Locale.CHINA, "%1$d人参与", liveList.get(position).getSubscribeNum()));
            viewHolder.controlButton.setText("回放");
            viewHolder.controlButton.setBackgroundResource(R.drawable.ssx_shape_green_frame);
            viewHolder.controlButton.setTextColor(context.getResources().getColor(R.color.primary_green_600));
        } else if (liveList.get(position).getStates() == 0) {
            // An upcoming class may still show the red packet, but the animation is paused, so a
            // recycled holder that was playing for a live row stops.
            viewHolder.redPacketAnimation.setVisibility(redpackVisibility(liveList.get(position).getRedpackNotice()));
            viewHolder.redPacketAnimation.pauseAnimation();
            // getState (singular) is the booking flag. A value of 1 means already booked and greys
            // out the button; any other value offers booking.
            if (liveList.get(position).getState() == 1) {
                viewHolder.controlButton.setText("已预约");
                viewHolder.controlButton.setBackgroundResource(R.drawable.ssx_shape_grey_frame);
                viewHolder.controlButton.setTextColor(context.getResources().getColor(R.color.surface_gray_300));
            } else {
                viewHolder.controlButton.setText("预约");
                viewHolder.controlButton.setBackgroundResource(R.drawable.ssx_shape_green_frame);
                viewHolder.controlButton.setTextColor(context.getResources().getColor(R.color.primary_green_600));
            }
            viewHolder.stateIcon.setImageResource(R.drawable.three_in_one_ic_status_clock);
            viewHolder.stateText.setText("预约中");
            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.primary_green_500));
            viewHolder.subscribeNumText.setText(String.format(Locale.CHINA, "%1$d人预约", liveList.get(position).getSubscribeNum()));
        }

        // Position is read from the holder at click time, since the bound position can be out of
        // date after the list changes. Each click also re-checks it against the current list size.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理数据更改时，可能出现的数组越界的问题
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || position >= liveList.size()) return;
                // Tracking runs before navigation. Only the first three positions have an event
                // name, and with the three-row cap that covers every row.
                trackClickEvent(position);
                openCourseDetail(context, liveList.get(position));
            }
        });

        viewHolder.controlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理数据更改时，可能出现的数组越界的问题
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || position >= liveList.size()) return;
                // The button follows the same states values as the binding. 0 books the class or
                // reports an existing booking, 1 enters the live room and 2 opens the replay; any
                // other value does nothing.
                switch (liveList.get(position).getStates()) {
                    case 0:
                        MobclickAgent.onEvent(context, "syyuyue");
                        // 如果还未预约就提交预约
                        if (liveList.get(position).getState() == 0) {
                            // Booking requires login. The event carries the id, the title, and
                            // start and end strings, each built by appending the formatted start
                            // or end time to the start date. This adapter only posts the event and
                            // does not change the row's booking flag, so the button keeps its
                            // label until setLiveList supplies updated data.
                            if (LoginHelper.getInstance().isLogin()) {
                                // 发送预约事件
                                EventBus.getDefault().post(new ClassBookEvent(
                                        liveList.get(position).getId(),
                                        liveList.get(position).getTitle(),
                                        String.valueOf(liveList.get(position).getStartDate() + DateUtils.formatTime(liveList.get(position).getStartTime())),
                                        String.valueOf(liveList.get(position).getStartDate() + DateUtils.formatTime(liveList.get(position).getEndTime()))));
                            } else {
                                // Logged-out users go to registration; the SKU id from SkuHelper2
                                // is narrowed to int with a cast.
                                SsxHelper.goRegister(context, (int) SkuHelper2.getSkuId(context),
                                        "home_page", "r_syzcwz_homeregister");
                            }
                        } else {
                            ToastUtils.show(context, "您已预约该课程", Toast.LENGTH_SHORT);
                        }
                        break;
                    case 1:
                        MobclickAgent.onEvent(context, "syggk");
                        LiveRoomHelper.enterLive(context, liveList.get(position));
                        break;
                    case 2:
                        MobclickAgent.onEvent(context, "syggk");
                        LiveRoomHelper.enterReplay(context, liveList.get(position));
                        break;
                }
            }
        });
        // The period is set after the state branches for every state. It joins the string forms of
        // the raw start and end times with a hyphen.
        viewHolder.periodText.setText(String.format(Locale.CHINA, "%1$s-%2$s", liveList.get(position).getStartTime(), liveList.get(position).getEndTime()));
    }

    /**
     * The detail screen is started from the adapter's context. The bean is serialized with a fresh
     * Gson into the "open_course" extra, so the receiving screen must parse that JSON shape.
     */
    private void openCourseDetail(Context context, PubicClassBean pubicClassBean) {
        Intent intent = new Intent(context, OpenCourseDetailActivity.class);
        intent.putExtra("open_course", new Gson().toJson(pubicClassBean));
        context.startActivity(intent);
    }

    /**
     * Maps row positions 0 to 2 to analytics event names; any other position sends nothing.
     */
    private void trackClickEvent(int position) {
        String event = null;
        if (position == 0) {
            event = "sy_zbk_wz_1";
        } else if (position == 1) {
            event = "sy_zbk_wz_2";
        } else if (position == 2) {
            event = "sy_zbk_wz_3";
        }
        if (event != null) {
            MobclickAgent.onEvent(context, event);
        }
    }

    @Override
    public int getItemCount() {
        // The count is null-safe and capped at three: a five-item list shows 3 rows, a two-item
        // list shows 2, and null shows 0.
        return Math.min(liveList == null ? 0 : liveList.size(), 3);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ssx_item_live_course, parent, false);
        return new LiveViewHolder2(itemView);
    }

    /**
     * Holds the row's views, looked up once per inflated row so later binds reuse them.
     */
    class LiveViewHolder2 extends RecyclerView.ViewHolder {
        ConstraintLayout itemLayout;

        CircleImageView avatarImage;

        TextView controlButton;

        ImageView stateIcon;

        TextView stateText;

        TextView periodText;

        TextView subscribeNumText;

        TextView titleText;

        LottieAnimationView redPacketAnimation;

        public LiveViewHolder2(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.cl_ssx_home_live_item);
            avatarImage = itemView.findViewById(R.id.ssx_item_iv_live_avatar);
            controlButton = itemView.findViewById(R.id.ssx_item_tv_control);
            stateIcon = itemView.findViewById(R.id.ssx_item_iv_live_state);
            stateText = itemView.findViewById(R.id.ssx_item_tv_live_state);
            periodText = itemView.findViewById(R.id.ssx_item_tv_live_period);
            subscribeNumText = itemView.findViewById(R.id.ssx_item_tv_subscribe_num);
            titleText = itemView.findViewById(R.id.ssx_item_tv_live_title);
            redPacketAnimation = itemView.findViewById(R.id.ssx_item_iv_live_red_packet);
        }
    }

    /**
     * The size methods mirror getItemCount's cap of three, so items beyond the third never produce
     * update notifications.
     */
    public class DiffUtilCallBack extends DiffUtil.Callback {
        private List<PubicClassBean> newList;
        private List<PubicClassBean> oldList;

        /**
         * The new list comes first and the old list second, the order setLiveList passes them in.
         */
        public DiffUtilCallBack(List<PubicClassBean> newList, List<PubicClassBean> oldList) {
            this.newList = newList;
            this.oldList = oldList;
        }

        @Override
        public int getOldListSize() {
            return Math.min(oldList.size(), 3);
        }

        @Override
        public int getNewListSize() {
            return Math.min(newList.size(), 3);
        }

        /**
         * Two rows are the same item when their ids match. Pairs with matching ids then go to
         * areContentsTheSame to decide whether the row rebinds.
         */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            int oldId = oldList.get(oldItemPosition).getId();
            int newId = newList.get(newItemPosition).getId();
            return oldId == newId;
        }

        /**
         * Only state, booking flag, red-packet notice and subscribe count are compared, so a change
         * to the title or times alone
         * does not rebind the row.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            int oldStatus = oldList.get(oldItemPosition).getStates();
            int newStatus = newList.get(newItemPosition).getStates();
            int oldCount = oldList.get(oldItemPosition).getSubscribeNum();
            int newCount = newList.get(newItemPosition).getSubscribeNum();
            return oldStatus == newStatus && oldCount == newCount
                    && oldList.get(oldItemPosition).getState() == newList.get(newItemPosition).getState()
                    && oldList.get(oldItemPosition).getRedpackNotice() == newList.get(newItemPosition).getRedpackNotice();
        }
    }
}
