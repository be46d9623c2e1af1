/*
 * Fills a RecyclerView list of course-enrollment rows from BaobanEntity items and opens a payment
 * web page when a row is tapped. onCreateViewHolder inflates the row layout, and the view holder
 * looks up its child views once. getView then writes the name, tag icons, start-date line, up to
 * three teachers, and a price area whose labels depend on activity type, course type and activity
 * status. Rows are recycled, so each bind sets visibility, text and color for every view it may
 * change, and the subtitle layout's visibility is decided last from its three indicator views.
 */
package com.evdanix.mock.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.mock.entity.BaobanEntity;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.BaseRecyclerAdapter;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.utils.UrlUtils;
import com.evdanix_mock.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import pay.freelogin.NewWapLoginUrlUtil;
import pay.freelogin.WapLoginFree;
import pay.webview.PayWebActivity;

/**
 * 报班
 */
public class BaobanAdapter extends BaseRecyclerAdapter<BaobanEntity, BaobanAdapter.BaobanViewHolder> {
    /**
     * Kept for ContextCompat color lookups and for starting the payment activity. It is the same
     * context handed to the base adapter.
     */
    private Context context;

    public BaobanAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Caps the shown count at 1000. For example, 1000 returns "1000" and 1001 returns "1000+",
     * while smaller or negative values are returned unchanged as text.
     */
    public static String formatStudentCount(int studentCount) {
        if (studentCount > 1000) {
            return "1000+";
        }
        return studentCount + "";
    }

    /**
     * Builds a WapLoginFree carrying the item id as comId, turns it into a URL with
     * NewWapLoginUrlUtil.getWapUrl("2", ...), and passes that URL to PayWebActivity with a fixed
     * scene and urlType. The view argument is not read.
     */
    private void openPayWeb(BaobanEntity item, View view) {
        WapLoginFree wapLoginFree = new WapLoginFree();
        wapLoginFree.setComId(String.valueOf(item.getId()));
        Intent intent = new Intent(context, PayWebActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", NewWapLoginUrlUtil.getWapUrl("2", wapLoginFree));
        intent.putExtra("scene", "home_page");
        intent.putExtra("urlType", "2");
        context.startActivity(intent);
    }

    /**
     * Binds the item at position into a recycled holder. Every view touched by any branch is set
     * explicitly here, so no state from a previous row leaks through.
     */
    @Override
    protected void getView(final BaobanViewHolder holder, int position) {
        final BaobanEntity item = getItem(position);
        holder.nameView.setText(item.getName());
        // Tag 13 controls agreementIcon and tag 16 controls quoteIcon, each independently. With no
        // tag data, both are hidden.
        if (CommonUtils2.hasData(item.getTags())) {
            if (item.getTags().contains(13)) {
                holder.agreementIcon.setVisibility(View.VISIBLE);
            } else {
                holder.agreementIcon.setVisibility(View.GONE);
            }
            if (item.getTags().contains(16)) {
                holder.quoteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.quoteIcon.setVisibility(View.GONE);
            }
        } else {
            holder.quoteIcon.setVisibility(View.GONE);
            holder.agreementIcon.setVisibility(View.GONE);
        }
        // Shown on every bind and hidden again further down only for class course type 17, so the
        // visibility reset here is required.
        holder.statusView.setText("第" + item.getEnrollNum() + "期即将开课，" + DateUtils2.formatDate(item.getClassStart(), "MM月dd日"));
        holder.statusView.setVisibility(View.VISIBLE);
        // Slot i in both lists pairs a name view with its picture view, so teacher i fills both.
        // Teachers beyond the third are not shown.
        List<TextView> teacherNameList = new ArrayList<>();
        teacherNameList.add(holder.teacherNameFirst);
        teacherNameList.add(holder.teacherNameSecond);
        teacherNameList.add(holder.teacherNameThird);
        List<SimpleDraweeView> teacherIconList = new ArrayList<>();
        teacherIconList.add(holder.teacherPicFirst);
        teacherIconList.add(holder.teacherPicSecond);
        teacherIconList.add(holder.teacherPicThird);
        // When the teacher list is empty, all three teacher slots are hidden so that nothing a
        // recycled row left behind stays visible.
        int teacherCount = CommonUtils2.hasData(item.getTeacherList()) ? item.getTeacherList().size() : 0;
        for (int i = 0; i < 3; i++) {
            if (i < teacherCount) {
                teacherNameList.get(i).setVisibility(View.VISIBLE);
                teacherIconList.get(i).setVisibility(View.VISIBLE);
                teacherNameList.get(i).setText(item.getTeacherList().get(i).getNickName());
                // The default teacher drawable is passed along with the picture URL built from the
                // teacher's small image.
                ImageHelper.loadImage(teacherIconList.get(i),
                        UrlUtils.getPicUrl(item.getTeacherList().get(i).getSmallImg()),
                        R.drawable.tc_v468_ic_class_list_teacher_def);
            } else {
                teacherNameList.get(i).setVisibility(View.GONE);
                teacherIconList.get(i).setVisibility(View.GONE);
            }
        }
        // Resets the optional price views before the branches below. Each branch then turns on
        // only what it needs.
        holder.eventIcon.setVisibility(View.GONE);
        holder.originalPriceView.setVisibility(View.GONE);
        holder.originalPriceLine.setVisibility(View.GONE);
        holder.peopleView.setVisibility(View.VISIBLE);
        // Restores the normal price color because the sold-out case below turns it grey.
        holder.priceView.setTextColor(ContextCompat.getColor(context, R.color.cl_f85959));
        // The prices are turned into text first and then trimmed below when their fractional part
        // is zero.
        String realPrice = item.getRealPrice() + "";
        String costPrice = item.getCostPrice() + "";
        // Drops an all-zero fractional part. For example, "99.0" splits into "99" and "0", and 0
        // parses to zero, so "99" is shown. "99.5" keeps its text. Text without a dot has one part
        // and is kept.
        try {
            String[] realPriceArray = realPrice.split("\\.");
            String[] costPriceArray = costPrice.split("\\.");
            if (realPriceArray.length == 2 && CommonUtils2.hasText(realPriceArray[1])) {
                if (new Integer(realPriceArray[1]).intValue() == 0) {
                    realPrice = realPriceArray[0];
                }
            }

            if (costPriceArray.length == 2 && CommonUtils2.hasText(costPriceArray[1])) {
                if (new Integer(costPriceArray[1]).intValue() == 0) {
                    costPrice = costPriceArray[0];
                }
            }
        } catch (Exception e) {
            Log.e("LG", "报班money的金额转换异常");
        }

        // Activity type 8 shows the real price in the original-price view with its line view, and
        // the cost price under the "拼团价" label. Course type 1 shows the raw buyer count; other
        // course types use the capped count.
        if (item.getActivityType() == 8) {
            holder.eventIcon.setVisibility(View.VISIBLE);
            if (item.getCourseType() == 1) {
                holder.eventIcon.setImageResource(R.drawable.v541_ic_course_free_pt);
                holder.peopleView.setText(item.getRespStuNum() + "人购买");
            } else {
                holder.eventIcon.setImageResource(R.drawable.v541_ic_course_sys_pt);
                holder.peopleView.setText(formatStudentCount(item.getRespStuNum()) + "人购买");
            }

            holder.originalPriceView.setVisibility(View.VISIBLE);
            holder.originalPriceLine.setVisibility(View.VISIBLE);
            holder.originalPriceView.setText("￥" + realPrice);
            holder.priceView.setText("拼团价 ￥" + costPrice);
        } else if (item.getActivityType() == 4) {
            //分享价
            holder.eventIcon.setVisibility(View.VISIBLE);
            if (item.getCourseType() == 1) {
                holder.eventIcon.setImageResource(R.drawable.v541_ic_course_free_share);
            } else {
                holder.eventIcon.setImageResource(R.drawable.v541_ic_course_sys_share);
            }
            // The real price goes into the people view as the direct-buy price. The original-price
            // views stay hidden from the reset above.
            holder.peopleView.setText("直接买:￥" + realPrice);
            holder.priceView.setText("分享价 ￥" + costPrice);
        } else if (item.getActivityType() == 7) {
            //限购
            holder.eventIcon.setVisibility(View.VISIBLE);
            // For course type 1 under activity type 7, the people and price text depend on the
            // activity status.
            if (item.getCourseType() == 1) {
                holder.eventIcon.setImageResource(R.drawable.v541_ic_course_free_qg);
                // Activity statuses other than 1, 2 and 4 clear the people text and the price
                // text, so those views keep no content from a previously bound row.
                if (item.getActivityStatus() == 1) {
                    holder.peopleView.setText("限购:" + item.getMaximum());
                    holder.priceView.setText("即将开售");
                } else if (item.getActivityStatus() == 2) {
                    holder.peopleView.setText("已购:" + item.getSales() + "/" + item.getMaximum() + "人");
                    holder.originalPriceView.setVisibility(View.VISIBLE);
                    holder.originalPriceLine.setVisibility(View.VISIBLE);
                    holder.originalPriceView.setText("￥" + realPrice);
                    holder.priceView.setText("￥" + costPrice);
                } else if (item.getActivityStatus() == 4) {
                    // Hides the people view and greys the price. The resets at the top of the
                    // price section undo both on the next bind.
                    holder.peopleView.setVisibility(View.GONE);
                    holder.priceView.setTextColor(ContextCompat.getColor(context, R.color.cl_909399));
                    holder.priceView.setText("已售罄");
                } else {
                    holder.peopleView.setText("");
                    holder.priceView.setText("");
                }
            } else {
                // Other course types ignore the activity status and always show sales against the
                // maximum, along with both prices.
                holder.eventIcon.setImageResource(R.drawable.v541_ic_course_sys_qg);
                holder.peopleView.setText("已购:" + item.getSales() + "/" + item.getMaximum() + "人");
                holder.originalPriceView.setVisibility(View.VISIBLE);
                holder.originalPriceLine.setVisibility(View.VISIBLE);
                holder.originalPriceView.setText("￥" + realPrice);
                holder.priceView.setText("￥" + costPrice);
            }
        } else {
            // Any other activity type shows the buyer count and a single price, and the
            // original-price views stay hidden.
            holder.eventIcon.setVisibility(View.VISIBLE);
            if (item.getCourseType() == 1) {
                holder.eventIcon.setImageResource(R.drawable.v489_ic_course_free);
                holder.peopleView.setText(item.getRespStuNum() + "人购买");
            } else {
                holder.eventIcon.setImageResource(R.drawable.v489_ic_course_sys);
                holder.peopleView.setText(formatStudentCount(item.getRespStuNum()) + "人购买");
            }

            // Only when zeroBuy and voucherAble are both 1 does the price view show "积分兑换" instead
            // of the real price.
            if (item.getZeroBuy() == 1 && item.getVoucherAble() == 1) {
                holder.priceView.setText("积分兑换");//兑换
            } else {
                holder.priceView.setText("￥" + realPrice);
            }
        }
        // This runs after the price branches, so it overrides the event icon set there. It also
        // hides all three subtitle indicators.
        if (item.getClassCourseType() == 17) {
            holder.eventIcon.setImageResource(R.drawable.v590_ic_course_qbankvip_pt);
            holder.quoteIcon.setVisibility(View.GONE);
            holder.agreementIcon.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
        }
        // Must run after the type-17 block and the tag checks because it reads the visibilities
        // they set. The subtitle layout is hidden only when all three indicators are gone.
        if (holder.quoteIcon.getVisibility() == View.GONE && holder.agreementIcon.getVisibility() == View.GONE && holder.statusView.getVisibility() == View.GONE) {
            holder.subTitleLayout.setVisibility(View.GONE);
        } else {
            holder.subTitleLayout.setVisibility(View.VISIBLE);
        }
        // Re-registered on every bind so that the click opens the item now bound to this holder
        // rather than an earlier one.
        ViewClickHelper.setOnClick(holder.itemRootView, view -> openPayWeb(item, view));
    }

    @NonNull
    @Override
    public BaobanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // Every viewType gets the same row layout.
        return new BaobanViewHolder(
                mLayoutInflater.inflate(R.layout.mock_baoban_item_layout, null, false));
    }

    /**
     * Holds the row's child views, which getView reaches directly through the private fields.
     */
    class BaobanViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView, teacherNameFirst, teacherNameSecond, teacherNameThird, statusView, originalPriceView,
                peopleView, priceView;
        private ImageView agreementIcon, quoteIcon, eventIcon;
        private SimpleDraweeView teacherPicFirst, teacherPicSecond, teacherPicThird;
        private View originalPriceLine, itemRootView;
        private LinearLayout subTitleLayout;

        /**
         * Each findViewById runs once per inflated row, so binding never searches the view tree.
         */
        public BaobanViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_baoban_name);
            teacherNameFirst = (TextView) itemView.findViewById(R.id.tv_baoben_teacher_name_first);
            teacherNameSecond = (TextView) itemView.findViewById(R.id.tv_baoben_teacher_name_second);
            teacherNameThird = (TextView) itemView.findViewById(R.id.tv_baoben_teacher_name_three);
            statusView = (TextView) itemView.findViewById(R.id.tv_baoban_statue);
            agreementIcon = (ImageView) itemView.findViewById(R.id.iv_baoban_xieyi);
            quoteIcon = (ImageView) itemView.findViewById(R.id.iv_baoban_baojia);
            eventIcon = (ImageView) itemView.findViewById(R.id.iv_baoban_event);
            teacherPicFirst = (SimpleDraweeView) itemView.findViewById(R.id.iv_baoben_teacher_pic_first);
            teacherPicSecond = (SimpleDraweeView) itemView.findViewById(R.id.iv_baoben_teacher_pic_second);
            teacherPicThird = (SimpleDraweeView) itemView.findViewById(R.id.iv_baoben_teacher_pic_three);
            originalPriceView = (TextView) itemView.findViewById(R.id.tv_baoban_money_del);
            peopleView = (TextView) itemView.findViewById(R.id.tv_baoban_people);
            priceView = (TextView) itemView.findViewById(R.id.tv_baoban_money);
            originalPriceLine = itemView.findViewById(R.id.v_money_del);
            itemRootView = itemView.findViewById(R.id.clt_baoban_item_root);
            subTitleLayout = (LinearLayout) itemView.findViewById(R.id.ll_sub_title);
        }
    }


}
