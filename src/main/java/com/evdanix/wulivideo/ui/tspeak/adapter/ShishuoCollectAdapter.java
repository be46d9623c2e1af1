/*
 * Lists collected short videos mixed with date header rows, with each row's type taken from its
 * bean. BaseRecyclerAdapter's bind step calls getView, which picks the branch by holder class. A
 * date header shows the first ten characters of the collect time, or "今天" when they equal today
 * formatted as yyyy/MM/dd. A video row shows its cover, its text, and the part of the collect time
 * after the last space.
 */
package com.evdanix.wulivideo.ui.tspeak.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.wulivideo.entity.ShishuoCollectBean;
import com.facebook.drawee.view.SimpleDraweeView;

import duia.duiaapp.wulivideo.R;

import utils.DensityUtils;

import java.text.SimpleDateFormat;

public class ShishuoCollectAdapter extends BaseRecyclerAdapter<ShishuoCollectBean,RecyclerView.ViewHolder> {
    private Context context;
    public ShishuoCollectAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type goes straight to RecyclerView. onCreateViewHolder treats 1 as a date
        // header and any other value as a video row.
        return data.get(position).getType();
    }

    @Override
    protected void getView(RecyclerView.ViewHolder holder, int position) {
        ShishuoCollectBean shishuoCollectBean=data.get(position);
        if (holder instanceof  SsCollectViewHolder ){
            SsCollectViewHolder ssCollectViewHolder= (SsCollectViewHolder) holder;
            ImageHelper.loadImage(ssCollectViewHolder.cover,shishuoCollectBean.getSmallVideo().getLineTwoImage());
            ssCollectViewHolder.title.setText(shishuoCollectBean.getSmallVideo().getContent());
            // Shows the text after the last space. If there is no space, lastIndexOf gives -1, so
            // substring starts at 0 and the whole string is shown.
            ssCollectViewHolder.time.setText(shishuoCollectBean.getCollectTime().substring(shishuoCollectBean.getCollectTime().lastIndexOf(" ")+1));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ssCollectViewHolder.line.getLayoutParams();
            // Indents the divider by 15dp when the next row is another video (type 0); before
            // any other type, and on the last row (no next row to check), it spans the full width.
            if (position<data.size()-1 && data.get(position+1).getType()==0){
                params.setMargins(DensityUtils.dpToPx(context,15.0F),0,0,0);
            }else {
                params.setMargins(0,0,0,0);
            }
            ssCollectViewHolder.line.setLayoutParams(params);
        }else if (holder instanceof DateHolder){
            // Needs a collect time of at least ten characters, or substring throws. The comparison
            // matches only when the stored text uses the same yyyy/MM/dd pattern.
            String text=shishuoCollectBean.getCollectTime().substring(0,10);
            long now = System.currentTimeMillis();
            // The format uses the device's default time zone, so what counts as "today" follows
            // the local clock.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            if (text.equals(format.format(now))) {
                text="今天";
            }
            ((DateHolder) holder).dateText.setText(text);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==1){
            return new DateHolder(inflate(R.layout.tp_item_post_title,parent));
        }else {
            return new SsCollectViewHolder(inflate(R.layout.tp_item_sscollect,parent));

        }
    }

    public class DateHolder extends RecyclerView.ViewHolder{
       private TextView dateText;
        public DateHolder(View itemView) {
            super(itemView);
            dateText=itemView.findViewById(R.id.wv_tv_datetime);
        }
    }
    public class SsCollectViewHolder extends RecyclerView.ViewHolder{
        private SimpleDraweeView cover;
        private TextView title,time;
        private View line;

        public SsCollectViewHolder(View itemView) {
            super(itemView);
            cover=itemView.findViewById(R.id.wv_ssc_sdv_image);
            title=itemView.findViewById(R.id.wv_ssc_tv_title);
            time=itemView.findViewById(R.id.wv_ssc_tv_time);
            line=itemView.findViewById(R.id.wv_ssc_v_line);
            // A focus point of (0, 0) keeps the top-left corner of the cover in view whenever the
            // image is cropped around its focus point.
            PointF point = new PointF(0, 0);
            cover.getHierarchy().setActualImageFocusPoint(point);

        }
    }
}
