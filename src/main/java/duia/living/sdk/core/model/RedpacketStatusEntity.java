package duia.living.sdk.core.model;

import java.io.Serializable;

/**
 * A room's red packet state: -1 none sent yet, 1 open to grab, 2 sent and all taken.
 */
public class RedpacketStatusEntity implements Serializable {
    private int status;
    private String redPackId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRedPackId() {
        return redPackId;
    }

    public void setRedPackId(String redPackId) {
        this.redPackId = redPackId;
    }
}
