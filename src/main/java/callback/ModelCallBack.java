package callback;

/**
 * A model's answer to its presenter: the data, or that the network failed.
 */
public interface ModelCallBack<T> {

    void successCallBack(T data, int type, boolean more);

    void noNetCallBack(int type, boolean more);
}
