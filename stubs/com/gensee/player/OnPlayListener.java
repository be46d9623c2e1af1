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
/* Every callback has an empty default: a listener takes the ones it needs. */
public interface OnPlayListener {
    default void onJoin(int result) {
    }

    default void onUserJoin(UserInfo info) {
    }

    default void onUserLeave(UserInfo info) {
    }

    default void onUserUpdate(UserInfo info) {
    }

    default void onReconnecting() {
    }

    default void onRosterTotal(int total) {
    }

    default void onLeave(int result) {
    }

    default void onDocSwitch(int docId, String docPath) {
    }

    default void onErr(int result) {
    }

    default void onCaching(boolean caching) {
    }

    default void onVideoBegin() {
    }

    default void onVideoEnd() {
    }

    default void onVideoSize(int width, int height, boolean isAs) {
    }

    default void onAudioLevel(int level) {
    }

    default void onPublish(boolean isPlaying) {
    }

    default void onSubject(String subject) {
    }

    default void onPageSize(int pos, int w, int h) {
    }

    default void onPublicMsg(long userId, String msg) {
    }

    default void onLiveText(String language, String text) {
    }

    default void onRollcall(int timeout) {
    }

    default void onLottery(int cmd, String info) {
    }

    default void onFileShare(int cmd, String fileName, String fileUrl) {
    }

    default void onFileShareDl(int ret, String fileUrl, String fileSaveUrl) {
    }

    default void onInvite(int type, boolean isOpen) {
    }

    default void onMicNotify(int notify) {
    }

    default void onScreenStatus(boolean isAs) {
    }

    default void onModuleFocus(int focus) {
    }

    default void onIdcList(List<PingEntity> list) {
    }

    // callbacks of the newer SDK (the live room kit implements these; the older module the ones above)
    default void onUserJoin(com.gensee.routine.UserInfo info) {
    }

    default void onUserLeave(com.gensee.routine.UserInfo info) {
    }

    default void onUserUpdate(com.gensee.routine.UserInfo info) {
    }

    default void onGetUserInfo(com.gensee.routine.UserInfo[] infos) {
    }

    default void onHongbaoEnable(boolean enable) {
    }

    default void onRedBagTip(com.gensee.entity.RewardResult result) {
    }

    default void onGotoPay(com.gensee.entity.PayInfo payInfo) {
    }

    default void onRewordEnable(boolean enable, boolean hongbao) {
    }

    default void onThirdVote(String url) {
    }

    default void onCameraNotify(int notify) {
    }

    default void onLiveInfo(com.gensee.entity.LiveInfo liveInfo) {
    }

    default void onPublicMsg(com.gensee.entity.BroadCastMsg msg) {
    }

    default void onVideoDataNotify() {
    }

    default void onDoubleTeacherStatusChange(int status) {
    }
}
