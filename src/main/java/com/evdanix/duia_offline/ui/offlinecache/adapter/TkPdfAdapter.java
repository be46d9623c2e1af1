/*
 * Lists downloaded text documents in a RecyclerView, showing each one's title, the start date read
 * from its JSON extra info, and its size in megabytes. A shared edit flag decides what a row tap
 * does. In edit mode the tap toggles that item's check state, redraws the list and posts an event
 * saying whether every item is now checked. Otherwise the tap goes to the item click listener with
 * only the position set. The field keeps the caller's list reference, so check changes land on the
 * caller's beans.
 */
package com.evdanix.duia_offline.ui.offlinecache.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdanix.duia_offline.R;
import com.evdanix.duia_offline.ui.cet4.offlinecache.other.MyClassRecordEventBean;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TkPdfAdapter extends  RecyclerView.Adapter<TkPdfAdapter.ViewHolder>{
    private boolean edit =false;
    private Context context;
    private AdapterView.OnItemClickListener onItemClickListener;
    private List<TextDownBean> datas;

    public TkPdfAdapter( Context context, List<TextDownBean> datas,AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener=onItemClickListener;
        this.datas=datas;
    }

    /**
     * 判断是否全部选中
     */
    private boolean isAllChecked(){
        // Starts true and is cleared by any item whose check state is 0, so an empty or null list
        // counts as all checked.
        boolean flag=true;
        if(CommonUtils2.hasItems(datas)){
            for (TextDownBean bean:datas){
                if(bean.getCheckState()==0){
                    flag=false;
                }
            }
        }
        return flag;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TextDownBean bean = datas.get(position);
        holder.nameView.setText(""+bean.getTitle());
        //解析时间
        long time=-1;
        if (CommonUtils2.hasText(bean.getExtraInfo())) {
            JSONObject jsonObject = JSON.parseObject(bean.getExtraInfo());
            Long startDateTime = jsonObject.getLong("startDateTime");
            if (startDateTime != null) {
                time = startDateTime;
            }
        }
        // Time stays -1 when extra info is empty or lacks startDateTime, and the date view is then
        // cleared, so a recycled row does not keep its previous text.
        if (time > 0) {
            holder.timeView.setText(DateUtils2.formatTime(time, "yyyy-MM-dd"));
        } else {
            holder.timeView.setText("");
        }
        // The pattern keeps one decimal and at least one integer digit: 1572864 bytes becomes
        // 1572864 / 1024 / 1024 = 1.5, shown as "1.5M", while a 40960-byte file gives 0.039 and
        // shows "0.0M".
        DecimalFormat df = new DecimalFormat("#0.0");
        double d = bean.getFileSize() / 1024.0 / 1024.0;
        String fileSizeString = df.format(d);
        holder.sizeView.setText(fileSizeString+"M");

        if (edit) {
            holder.checkView.setVisibility(View.VISIBLE);
            // Only a state of exactly 1 draws the checked icon; any other value draws the
            // unchecked one.
            holder.checkView.setImageResource(bean.getCheckState()==1?R.drawable.offline_cache_check:R.drawable.offline_cache_uncheck);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }
        ViewClickHelper.bindClick(holder.root, new BaseClickListener()
        {
            @Override
            public void onClick(View v) {
                if (edit){
                    // Flips 1 to 0 and any other value to 1, then rebinds every row so the icons
                    // match before the all-checked test runs over the updated list; event 7 is
                    // posted when all items are checked and 6 otherwise.
                    datas.get(position).setCheckState(datas.get(position).getCheckState()==1?0:1);
                    notifyDataSetChanged();
                    EventBusHelper.post(isAllChecked()?new MyClassRecordEventBean(7):new MyClassRecordEventBean(6));
                }else {
                    if (onItemClickListener!=null){
                        // The listener receives null for both the parent and the view and 0 for
                        // the id, so implementations can rely on the position alone.
                        onItemClickListener.onItemClick(null,null,position,0);
                    }
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView adds the row itself; the view type
        // is handed to the holder as its position field.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.offline_item_tk_pdf, parent,false),viewType);
    }
    public List<TextDownBean> getDatas(){
        // Replaces a null or empty list with a new ArrayList, so callers always get a non-null
        // list they can add to, and the adapter then shows that new list.
        if(!CommonUtils2.hasItems(datas)){
            datas=new ArrayList<>();
        }
        return datas;
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder{
        int position;
        TextView nameView;
        TextView timeView;
        TextView sizeView;
        ImageView checkView;
        View root;
        public ViewHolder(View rootView, int position) {
            super(rootView);
            this.position=position;
            this.root=rootView;

            nameView=rootView.findViewById(R.id.tv_name);
            timeView=rootView.findViewById(R.id.tv_time);
            sizeView=rootView.findViewById(R.id.tv_size);
            checkView=rootView.findViewById(R.id.iv_check);
        }
    }

    /**
     * Only stores the flag; rows switch mode when they are next bound, so callers need to refresh
     * the adapter after calling this.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
