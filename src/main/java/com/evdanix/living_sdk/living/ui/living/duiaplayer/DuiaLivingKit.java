/*
 * Runs one live session on a DuiaCastPlayerKitExpand: duiaPlayStart places the views first and
 * then joins the room with a nickname, and duiaPlayFinish releases the player.
 */
package com.evdanix.living_sdk.living.ui.living.duiaplayer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.evdanix.living_sdk.living.ui.control.DuiaSDKControlView;
import com.evdanix.living_sdk.living.ui.control.DuiaSDKLoadingView;
import com.evdanix.living_sdk.living.ui.living.chain.InitPlayStartParam;
import com.evdanix.living_sdk.living.ui.living.duiaplayer.inter.DuiaPlayerInterface;

public class DuiaLivingKit implements DuiaPlayerInterface.DuiaPlayingInterface {

    DuiaCastPlayerKitExpand playerKit;

    /**
     * Context held by this instance only.
     */
    private  Context context;
    /**
     * Supplies the user name and is passed on to the join callback for error reporting.
     */
    private InitPlayStartParam param=null;

    public DuiaLivingKit(Context context,InitPlayStartParam param)
    {
        this.context = context;
        this.param=param;
        playerKit = new DuiaCastPlayerKitExpand(this.context);
    }

    /**
     * 聊天窗口
     *  */
    public void addChatView(DuiaPlayerInterface.Visitor subject){
        // The visitor receives the player kit, which lets it attach a chat view.
        playerKit.accept(subject);

    }
    @Override
    public void duiaPlayStart(Activity context, String liveType,
                              ViewGroup mainContainer,
                              ViewGroup auxiliaryContainer,
                              ViewGroup othersContainer,
                              DuiaSDKLoadingView loadingView, DuiaSDKControlView controlView,
                              final String liveId) {


        //建立播放器管理体系
        playerKit.playerPutView(liveType,mainContainer,auxiliaryContainer,othersContainer, loadingView, controlView);
        //加载直播间
        String name= TextUtils.isEmpty(param.getUserName())?context.getSharedPreferences("NAME_SHARED", Activity.MODE_PRIVATE).getString("name",""):param.getUserName();
        // The nickname is param's user name; when that is empty, the "name" value from the
        // "NAME_SHARED" preferences is used, or "" if none is stored. Views are placed before this
        // join because the SDK callbacks use them.
        playerKit.playerInit(liveId,name,param);

    }


    @Override
    public void duiaPlayFinish() {
        playerKit.playerRelease();
    }


}
