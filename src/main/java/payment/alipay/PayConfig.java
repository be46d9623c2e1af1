package payment.alipay;

/**
 * The Alipay merchants the app pays through, with their partner ids.
 */
public class PayConfig {

    public enum Merchant {
        duia("");

        public final String partner;

        Merchant(String partner) {
            this.partner = partner;
        }
    }
}
