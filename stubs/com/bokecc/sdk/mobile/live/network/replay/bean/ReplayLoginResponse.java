// Stand-in for the CC live SDK's replay login answer (com.bokecc.sdk.mobile.live.network.replay.bean.ReplayLoginResponse).
package com.bokecc.sdk.mobile.live.network.replay.bean;

import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;

public class ReplayLoginResponse {

    private String sessionId;
    private String roomId;
    private String summarySwitch;
    private TemplateInfo templateInfo;
    private RoomInfo roomInfo;

    public String getSessionId() {
        return sessionId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSummarySwitch() {
        return summarySwitch;
    }

    public void setTemplateInfo(TemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }
}
