package pay.clientZfb.paypost;

/**
 * The signed order string Alipay is handed.
 */
public interface ZfbSignInfoCallBack {
    void success(String result);
}
