/*
 * Shows a 140 dp wide menu of NavigatEntity rows in a vertical RecyclerView and acts on the tapped
 * row. A row whose classify is 2 opens QQChatActivity with its content as the "qqUrl" extra;
 * classify 1 treats the content as a code that starts a download, a share broadcast or a play
 * broadcast on the hosting player. Every tap ends in dismiss, including rows no branch matches.
 */
package com.evdanix.video.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evdanix.video.FunctionMoreAdapter;
import com.evdanix.video.QQChatActivity;
import com.evdanix.video.ResourceIds.Color2;
import com.evdanix.video.ResourceIds.IdRes;
import com.evdanix.video.ResourceIds.LayoutIds;
import com.evdanix.video.VideoPlayActivity;
import com.evdanix.video.base.BaseRecyclerAdapter;
import com.evdanix.video.bean.NavigatEntity;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.utils.DensityUtils;
import com.evdanix.video.utils.VideoUtils;

import java.util.List;

/**
 * 功能区
 */
public class FunctionPopupWindow extends PopupWindow{

    private Context context;
    private View contentView;
    private RecyclerView recyclerView;
    private FunctionMoreAdapter adapter;
    
    public FunctionPopupWindow(final Context context, final List<NavigatEntity> entities) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(LayoutIds.popup_function, null);

        recyclerView = (RecyclerView) contentView.findViewById(IdRes.rv_functionpop);
        adapter = new FunctionMoreAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The click handler indexes entities, not the adapter, so positions stay valid only while
        // both hold the same items.
        adapter.replaceItems(entities);
        adapter.setClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (entities.get(position).getClassify() == 2) {//QQ搭讪
                    Intent i = new Intent(context,QQChatActivity.class);
                    i.putExtra("qqUrl", entities.get(position).getContent());
                    context.startActivity(i);
                }else if (entities.get(position).getClassify() == 1){//视频码
                    // These branches cast context to VideoPlayActivity, so classify 1 rows need
                    // the popup built with that activity; "106" is a literal while 107 and 103
                    // come from VideoConstants.
                    if (entities.get(position).getContent().equals("106")) {//下载
                        ((VideoPlayActivity) context).download();
                    }else if (entities.get(position).getContent().equals(VideoConstants.typeCode107)){//分享
                    	// Passes the player's current video name, picture URL, ids and sku plus
                    	// the app type; the value 3 is forwarded as given.
                    	VideoUtils.getInstance().sendVideoShareBroadcast(context,3,((VideoPlayActivity) context).videoName,((VideoPlayActivity) context).coursepicurl,((VideoPlayActivity) context).int_id,((VideoPlayActivity) context).courseId,((VideoPlayActivity) context).sku,VideoUtils.getInstance().getAppType(context));
                    }else if(entities.get(position).getContent().equals(VideoConstants.typeCode103)){
                		VideoUtils.getInstance().sendPlayBroadcast(context,5,null,null);
                    }
                }
                // Reached for every tap, so the menu closes even when the row's code matched
                // nothing.
                dismiss();
            }
        });

        this.setContentView(contentView);
        // A transparent drawable gives the window a background without any visible backdrop.
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(Color2.transparent)));
        this.setWidth(DensityUtils.dp2px(context, 140.0F));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Returning false leaves each touch to normal dispatch; with focusable and
        // outside-touchable set, a tap outside closes the menu.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }
}
