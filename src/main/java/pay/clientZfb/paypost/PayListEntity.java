package pay.clientZfb.paypost;

/**
 * An order's payment as the pay server lists it: its pay number (what Alipay/WeChat are asked to
 * sign), the channel (1 Alipay, 2 WeChat), the amount and whether it is paid.
 */
public class PayListEntity {
    public static final int PAY_TYPE_ZFB = 1;
    public static final int PAY_TYPE_WX = 2;

    private String orderId;
    private String payNum;
    private int payType;
    private double amount;
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public String getPayNum() {
        return payNum;
    }

    public int getPayType() {
        return payType;
    }

    public double getAmount() {
        return amount;
    }

    /** 0 unpaid, 1 paid. */
    public int getStatus() {
        return status;
    }
}
