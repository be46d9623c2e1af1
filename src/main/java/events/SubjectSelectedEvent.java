package events;

/**
 * Posted when the chosen SKU went offline: its name and the name of the one to learn instead.
 */
public class SubjectSelectedEvent {
    private final String skuName;
    private final String otherSkuName;

    public SubjectSelectedEvent(String skuName, String otherSkuName) {
        this.skuName = skuName;
        this.otherSkuName = otherSkuName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getOtherSkuName() {
        return otherSkuName;
    }
}
