package duia.living.sdk.core.model;

import java.io.Serializable;

/**
 * One viewer who got a share of a red packet, and the amount.
 */
public class RedpacketRecordDetailEntity implements Serializable {
    public String userName;
    public String nickName;
    public String picUrl;
    public String headImg;
    public double amount;
}
