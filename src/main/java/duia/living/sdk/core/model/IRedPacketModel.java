/*
 * Declares the red packet requests a presenter makes: record details, room status and a grab. Each
 * one answers through a LivingMVPModelCallbacks with onSuccess, onException or onError.
 */
package duia.living.sdk.core.model;

import java.util.ArrayList;

import duia.living.sdk.core.net.LivingMVPModelCallbacks;

/**
 * The red packet requests of a live room.
 */
public interface IRedPacketModel {
    void getRecordDetail(String redpacketRecordId, String s, LivingMVPModelCallbacks<ArrayList<RedpacketRecordDetailEntity>> callbacks);

    void getRedpacketStatus(String roomId, LivingMVPModelCallbacks<RedpacketStatusEntity> callbacks);

    void receiveRedpack(String userName, long recordId, String roomId, int redpacketType, int sourceType,
                        String token, String deviceId, LivingMVPModelCallbacks<RedpacketReceiveEntity> callbacks);
}
