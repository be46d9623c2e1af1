/*
 * Adapter for the job-list screen that mixes banner header rows and job rows in one Object list. A
 * RecruitJobEntity item becomes a job row, and any other item is treated as a List of banner
 * entries. The zdpOpen flag comes from CommonUtils2 at construction and again in
 * onConigurationChanged; it chooses between two banner layouts and is read by both getItemViewType
 * and onCreateViewHolder. Job rows and banner close buttons forward to one OnItemClickListener
 * with a position and a code that tells a job tap from a banner close. Taps on banner items go to
 * the BaseBanner listener instead.
 */
package com.evdanix.recruit.ui.home.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.api.OnItemClickListener;
import com.evdanix.recruit.entity.RecruitJobEntity;
import com.evdanix.recruit.ui.home.view.BannerView;
import com.evdanix.recruit.utils.MapJsonHelper;
import com.evdanix.recruit.view.BaseBanner;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘屏列表
 */
public class RecruitAdapter extends RecyclerView.Adapter<RecruitAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The ViewHolder compares against these type constants to decide which child views to look up.
     */
    private static final int VIEW_TYPE_HEADER = 0x1b;
    private static final int VIEW_TYPE_HEADER_ZDP = 0x3e7;
    private static final int VIEW_TYPE_CONTENT = 0x48;
    private BaseBanner.OnItemClickL onItemClickL;          // banner点击事件
    private OnItemClickListener listener;                  // Item点击事件
    /**
     * Held by reference and returned by getDatas, so a caller that edits it must notify the
     * adapter itself.
     */
    private List<Object> mDataArrayList = null;            // 数据源
    /**
     * Chooses the ZDP banner layout for non-job rows. Changing it through zdpOpen needs a refresh
     * afterwards, as onConigurationChanged does.
     */
    boolean zdpOpen = false;

    public RecruitAdapter(Context context, List<Object> mDataArrayList, OnItemClickListener listenerIn, BaseBanner.OnItemClickL onItemClickL) {
        super();
        mContext = context;
        listener = listenerIn;
        this.onItemClickL = onItemClickL;
        this.mDataArrayList = mDataArrayList;
        if (CommonUtils2.isZdpDevice() || CommonUtils2.isZdpMode()) {
            zdpOpen(true);
        } else {
            zdpOpen(false);
        }
    }

    /**
     * 设置监听器
     */
    private void setOnclickEvent(View itemView, final Object data, final int postion, final int code) {
        // The listener is called without a null check, so the adapter must be built with a
        // non-null listener.
        ViewClickHelper.setClickListener(itemView, new BaseClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnItemClick(postion, data, code);
            }
        });
    }

    /**
     * @return 获取到数据
     */
    public List<Object> getDatas() {
        return mDataArrayList;
    }

    @Override
    public int getItemCount() {
        return mDataArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a job entity takes a banner type, so the list may hold only job
        // entities and banner lists; for example, [List, job, job] yields one header and two
        // content rows.
        if (mDataArrayList.get(position) instanceof RecruitJobEntity) {
            return VIEW_TYPE_CONTENT;
        } else if (zdpOpen) {
            return VIEW_TYPE_HEADER_ZDP;
        } else {
            return VIEW_TYPE_HEADER;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecruitAdapter.ViewHolder viewHolder, int position) {
        // Uses the type stored in the holder when it was created instead of querying
        // getItemViewType again.
        int itemViewType = viewHolder.viewType;
        switch (itemViewType) {
            case VIEW_TYPE_CONTENT:
                RecruitJobEntity entity = (RecruitJobEntity) mDataArrayList.get(position);
                if (CommonUtils2.isNotEmpty(entity.getName())) {
                    // tv_dian is shown only for names longer than 14 characters: a 15-character
                    // name shows it and a 14-character name does not.
                    viewHolder.tv_dian.setVisibility(entity.getName().length() > 14 ? View.VISIBLE : View.GONE);
                    viewHolder.tv_job_name.setText(entity.getName());
                } else {
                    viewHolder.tv_dian.setVisibility(View.GONE);
                    viewHolder.tv_job_name.setText("");
                }
                viewHolder.iv_top.setVisibility(entity.getTop() > 0 ? View.VISIBLE : View.GONE);
                // Salary, level, working life and education are each turned into text by
                // MapJsonHelper.getDate with its own fixed table code. Every '~' in the
                // working-life text is replaced by '-'.
                viewHolder.tv_money.setText(MapJsonHelper.getInstance().getDate(entity.getSalary(), 12034));
                viewHolder.tv_company_name.setText(entity.getJcName() + "  " + MapJsonHelper.getInstance().getDate(entity.getDevLevel(), 12036));
                viewHolder.tv_years.setText(MapJsonHelper.getInstance().getDate(entity.getWorkingLife(), 12037).replaceAll("~", "-"));
                String educationLevelKind;
                // An education level of -1 skips the lookup and shows a fixed no-requirement
                // label.
                if (entity.getEduLevel() == -1) {
                    educationLevelKind = "学历不限";
                } else {
                    educationLevelKind = MapJsonHelper.getInstance().getDate(entity.getEduLevel(), 12033);
                }
                viewHolder.tv_degree.setText(educationLevelKind);
                viewHolder.tv_place.setText(entity.getCity());
                List<RecruitJobEntity.WealEntity> weals = entity.getWeals();
                if (weals != null && weals.size() > 0) {
                    viewHolder.ll_type.setVisibility(View.VISIBLE);
                    // All four tags are hidden first, because a recycled holder may still show
                    // tags from an earlier job. Up to four weals then fill them in order; six
                    // weals show only the first four.
                    for (TextView tagTv : viewHolder.tagView) {
                        tagTv.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < weals.size() && i < 4; i++) {
                        viewHolder.tagView.get(i).setVisibility(View.VISIBLE);
                        RecruitJobEntity.WealEntity wealEntity = weals.get(i);
                        viewHolder.tagView.get(i).setText(wealEntity.getName());
                    }
                } else {
                    // When there are no weals, the whole tag row is hidden.
                    viewHolder.ll_type.setVisibility(View.GONE);
                }
                // The reported position is one less than the adapter position, so with a single
                // banner at index 0 the first job reports 0. Code 16716034 marks a job tap.
                setOnclickEvent(viewHolder.cl_root, entity, position - 1, 16716034);//招聘屏职位
                break;
            case VIEW_TYPE_HEADER_ZDP:
                // The row's item is cast to a raw List and handed to the banner. Close taps report
                // code 16716033 with null data and the unshifted position.
                List advertisingEntities = (List) mDataArrayList.get(position);
                viewHolder.bannerView_zdp.setSource(advertisingEntities, 6);
                viewHolder.bannerView_zdp.setOnItemClickL(onItemClickL);
                setOnclickEvent(viewHolder.iv_banner_close_zdp, null, position, 16716033);//关闭banner
                break;
            case VIEW_TYPE_HEADER:
                List advertisingEntitiesNormal = (List) mDataArrayList.get(position);
                viewHolder.bannerView.setSource(advertisingEntitiesNormal, 6);
                viewHolder.bannerView.setOnItemClickL(onItemClickL);
                setOnclickEvent(viewHolder.iv_banner_close, null, position, 16716033);//关闭banner
                break;
        }
    }

    /**
     * Re-reads the ZDP state and rebinds every row. Header rows then report the other view type,
     * so RecyclerView creates new holders with the other banner layout.
     */
    public void onConigurationChanged(Configuration configuration) {
        if (CommonUtils2.isZdpDevice() || CommonUtils2.isZdpMode()) {
            zdpOpen(true);
        } else {
            zdpOpen(false);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reads zdpOpen again here instead of using viewType; the two agree as long as the flag
        // has not changed since getItemViewType ran.
        if (viewType == VIEW_TYPE_CONTENT) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recruit_item_recruit_home, parent, false), viewType);
        } else if (zdpOpen) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recruit_item_recruit_banner_zdp, parent, false), viewType);
        } else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recruit_item_recruit_banner, parent, false), viewType);
        }
    }

    /**
     * 设置是否使用zdp布局
     *
     * @param isOpen
     */
    public void zdpOpen(boolean isOpen) {
        this.zdpOpen = isOpen;
    }

    /**
     * Holds view references for one view type only; the fields that belong to the other types stay
     * null.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_job_name;
        TextView tv_money;
        TextView tv_company_name;
        TextView tv_years;
        TextView tv_dian;
        TextView tv_degree;
        TextView tv_place;
        View cl_root;
        ImageView iv_top;
        List<TextView> tagView;
        View ll_type;
        View view;
        BannerView bannerView;
        BannerView bannerView_zdp;
        View iv_banner_close_zdp;
        View iv_banner_close;
        int viewType;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            view = itemView;
            // Job rows collect the four weal tags in display order, so onBindViewHolder can fill
            // them by index.
            if (viewType == VIEW_TYPE_CONTENT) {
                tv_job_name = view.findViewById(R.id.tv_job_name);
                tv_dian = view.findViewById(R.id.tv_dian);
                cl_root = view.findViewById(R.id.cl_root);
                tv_money = view.findViewById(R.id.tv_money);
                tv_company_name = view.findViewById(R.id.tv_company_name);
                tv_years = view.findViewById(R.id.tv_years);
                tv_place = view.findViewById(R.id.tv_place);
                tv_degree = view.findViewById(R.id.tv_degree);
                tagView = new ArrayList<>();
                tagView.add(view.findViewById(R.id.tv_type_first));
                tagView.add(view.findViewById(R.id.tv_type_second));
                tagView.add(view.findViewById(R.id.tv_type_three));
                tagView.add(view.findViewById(R.id.tv_type_four));
                ll_type = view.findViewById(R.id.ll_type);
                iv_top = view.findViewById(R.id.iv_top);
            } else {
                if (viewType == VIEW_TYPE_HEADER) {
                    bannerView = view.findViewById(R.id.banner_recruit);
                    iv_banner_close = view.findViewById(R.id.iv_banner_close);
                    bannerView.reSetScreenState(0);
                } else {
                    if (viewType == VIEW_TYPE_HEADER_ZDP) {
                        bannerView_zdp = view.findViewById(R.id.banner_recruit_zdp);
                        bannerView_zdp.reSetScreenState(1);
                        iv_banner_close_zdp = view.findViewById(R.id.iv_banner_close_zdp);
                    }
                }
            }
        }
    }
}
