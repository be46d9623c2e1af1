package event;

/**
 * Posted when the home page switches subject: the subject id and the SKU flag, both as the
 * backend sends them (text).
 */
public class SwitchSubjectEvent {
    private final String subjectId;
    private final String skuFlag;

    public SwitchSubjectEvent(String subjectId, String skuFlag) {
        this.subjectId = subjectId;
        this.skuFlag = skuFlag;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSkuFlag() {
        return skuFlag;
    }
}
