package duia.living.sdk.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * What a grab got: the amount (0 when none was left) and the quick replies offered.
 */
public class RedpacketReceiveEntity implements Serializable {
    public String amount;
    public List<String> speedyReply;
}
