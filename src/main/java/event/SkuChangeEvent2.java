package event;

import com.evdanix.ssx.lib_common.ssx.bean.BigMainBean;

/**
 * Posted on the EventBus when a SKU (BigMainBean) becomes the selected one. source tells who
 * switched it: 0 when the bean selected itself, other values as the sender passes them.
 */
public class SkuChangeEvent2 {
    private final int source;
    private final BigMainBean skuBean;

    public SkuChangeEvent2(BigMainBean skuBean) {
        this(0, skuBean);
    }

    public SkuChangeEvent2(int source, BigMainBean skuBean) {
        this.source = source;
        this.skuBean = skuBean;
    }

    public int getSource() {
        return source;
    }

    public BigMainBean getSkuBean() {
        return skuBean;
    }

    public BigMainBean getSku() {
        return skuBean;
    }
}
