/*
 * Callback contract a live-room player implements to receive room, media, microphone, user and
 * chat events, with errors arriving as integer codes and user joins carrying the library's
 * UserInfo.
 */
package com.evdanix.living_sdk.living.ui.living.duiaplayer.inter;

import com.gensee.entity.UserInfo;

/**
 * 播放器native方法的抽象
 */

public interface DuiaNativeInterface {

    /**
     * 进入房间成功
     */
    void duiaJoin();



    /**
     * 离开房间
     */
    void duiaLeave();


    void duiaError(int code);


    void duiaVideoBegin();


    void duiaVideoEnd();


    void duiaPPTExist();




    void duiaMicNotify(int mic);




    void duiaInviteAck(int accept, boolean mic);


    void duiaUserJoin(UserInfo userInfo);


    void duiaAudioLevel(int level);

    void duiaPublicMsg(String msg);

    void toast(String t);

}
