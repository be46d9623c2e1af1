/*
 * Stand-in for the Gensee SDK's OnPlayListener (com.gensee.player, vendor live-class SDK, not
 * served): what a live room tells its viewer. onJoin's result: 6 joined, 7 joining, 8 connection
 * failed, 10 server unreachable, 11 not started, 12 full. onLeave's reason: 1 left, 2 kicked,
 * 3 timed out, 4 closed, 5 IP banned.
 */
package com.gensee.player;

import com.gensee.entity.PingEntity;
import com.gensee.entity.UserInfo;

import java.util.List;

public interface OnPlayListener {
    void onJoin(int result);

    void onUserJoin(UserInfo info);

    void onUserLeave(UserInfo info);

    void onUserUpdate(UserInfo info);

    void onReconnecting();

    void onRosterTotal(int total);

    void onLeave(int result);

    void onDocSwitch(int docId, String docPath);

    void onErr(int result);

    void onCaching(boolean caching);

    void onVideoBegin();

    void onVideoEnd();

    void onVideoSize(int width, int height, boolean isAs);

    void onAudioLevel(int level);

    void onPublish(boolean isPlaying);

    void onSubject(String subject);

    void onPageSize(int pos, int w, int h);

    void onPublicMsg(long userId, String msg);

    void onLiveText(String language, String text);

    void onRollcall(int timeout);

    void onLottery(int cmd, String info);

    void onFileShare(int cmd, String fileName, String fileUrl);

    void onFileShareDl(int ret, String fileUrl, String fileSaveUrl);

    void onInvite(int type, boolean isOpen);

    void onMicNotify(int notify);

    void onScreenStatus(boolean isAs);

    void onModuleFocus(int focus);

    void onIdcList(List<PingEntity> list);
}
