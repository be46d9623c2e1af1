/*
 * Handles taps on a FunctionFragment's function list by dispatching on the tapped item's classify
 * value and content code. Classify 2 starts QQChatActivity with the item content as the "qqUrl"
 * extra. Classify 1 matches the content against four VideoConstants codes to trigger a download, a
 * complaint popup, a share broadcast or a play broadcast. The fragment's list and host activity
 * are read at click time, and the classify 1 branches need that activity to be a
 * VideoPlayActivity.
 */
package com.evdanix.video.videoplay;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.evdanix.video.QQChatActivity;
import com.evdanix.video.ResourceIds;
import com.evdanix.video.VideoPlayActivity;
import com.evdanix.video.base.BaseRecyclerAdapter;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.video.utils.ToastUtils;
import com.evdanix.video.utils.VideoUtils;

/**
 * 功能按钮点击监听
 */
class FunctionItemClickListener implements BaseRecyclerAdapter.OnItemClickListener{

    /**
     * Read on every click for both the item list and the host activity; nothing is cached here.
     */
    final FunctionFragment fragment;

    FunctionItemClickListener(FunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Items with any other classify value, and classify 1 items whose content matches none of
        // the codes below, are ignored.
        if (fragment.list.get(position).getClassify() == 2) {
            //打开QQ聊天
            Intent intent = new Intent(fragment.getContext(), QQChatActivity.class);
            intent.putExtra("qqUrl", fragment.list.get(position).getContent());
            fragment.getActivity().startActivity(intent);
        } else if (fragment.list.get(position).getClassify() == 1) {
            if (fragment.list.get(position).getContent().equals(VideoConstants.typeCode106)) {
                //下载
                ((VideoPlayActivity) fragment.getActivity()).download();
            } else if (fragment.list.get(position).getContent().equals(VideoConstants.typeCode105)) {
                //投诉
                try {
                    // Complaints are capped per user per day. When the timestamp stored under the
                    // userId+"date" key falls today, the count stored under the plain userId key
                    // must be below 3. Otherwise the else branch allows the complaint without
                    // consulting the count.
                    if( CommonUtils.isToday(PreferenceUtils.getLong(fragment.getContext(),
                            ((VideoPlayActivity)fragment.getActivity()).userVideoInfo.getUserId()+"date",0)) ){
                        if( PreferenceUtils.getInt(fragment.getContext(),""+((VideoPlayActivity)fragment.getActivity()).userVideoInfo.getUserId(),0) < 3 ){
                            // The "iscomplain" flag is set before the popup is shown, in both
                            // branches that allow a complaint.
                            PreferenceUtils.setBoolean(fragment.getContext(),"iscomplain",true);
                            ((VideoPlayActivity)fragment.getActivity()).showComplainPop();
                        }else{
                            ToastUtils.showToast(fragment.getContext(), fragment.getContext().getString(ResourceIds.StringIds.video_complain_submit_countmax_toast),Toast.LENGTH_SHORT);
                        }
                    }else{
                        PreferenceUtils.setBoolean(fragment.getContext(),"iscomplain",true);
                        ((VideoPlayActivity)fragment.getActivity()).showComplainPop();
                    }
                }catch (Exception e){
                    // Any exception from the preference reads, the casts or the popup call is only
                    // logged, so the tap does nothing.
                    Log.e("FunctionItemClickListener", "complaint item click failed", e);
                }
            } else if (fragment.list.get(position).getContent().equals(VideoConstants.typeCode107)) {
                //分享
                VideoUtils.getInstance().sendVideoShareBroadcast(fragment.getContext(),3, ((VideoPlayActivity) fragment.getActivity()).videoName
                        , ((VideoPlayActivity) fragment.getActivity()).coursepicurl, ((VideoPlayActivity) fragment.getActivity()).int_id
                        , ((VideoPlayActivity) fragment.getActivity()).courseId, ((VideoPlayActivity) fragment.getActivity()).sku,VideoUtils.getInstance().getAppType(fragment.getContext()));
            }else if (fragment.list.get(position).getContent().equals(VideoConstants.typeCode103)) {
                VideoUtils.getInstance().sendPlayBroadcast(fragment.getContext(),5,null,null);
            }
        }
    }
}
