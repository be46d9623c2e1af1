package callback;

/**
 * Answer of a lookup made for a screen: the data, or that there was no network or no data. code
 * names the request; isFromServer tells a server answer from a cached one.
 */
public interface CallBackListener {
    void successCallBack(Object o, int code, boolean isFromServer);

    void noNetCallBack(int code, boolean isFromServer);

    void noDataCallBack(int code, boolean isFromServer);
}
