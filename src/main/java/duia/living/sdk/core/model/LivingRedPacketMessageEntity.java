package duia.living.sdk.core.model;

import java.io.Serializable;

/**
 * The room's message that a red packet was sent: its record and its room.
 */
public class LivingRedPacketMessageEntity implements Serializable {
    private String redpacketRecordId;
    private String roomId;

    public String getRedpacketRecordId() {
        return redpacketRecordId;
    }

    public void setRedpacketRecordId(String redpacketRecordId) {
        this.redpacketRecordId = redpacketRecordId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
