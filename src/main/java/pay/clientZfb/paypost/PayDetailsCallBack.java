package pay.clientZfb.paypost;

import com.evdanix.tool_core.net.BaseModel;

/**
 * The answer to an order's pay details: which payment to start, or why none can be.
 */
public interface PayDetailsCallBack {
    void callwxPay(String orderNo);

    void successCallZfbPay(PayListEntity payListEntity);

    /** The order can't be paid with Alipay (already paid). */
    void faileCallZfbPay(PayListEntity payListEntity);

    /** The server refused (its state and message in the model). */
    void postException(BaseModel model);

    void postErro(Throwable e);
}
