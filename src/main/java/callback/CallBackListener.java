package callback;

/**
 * Answer of a lookup made for a screen: the data, or that there was no network or no data. code
 * names the request; isFromServer tells a server answer from a cached one. T is the data's type
 * (raw for untyped answers).
 */
public interface CallBackListener<T> {
    void successCallBack(T o, int code, boolean isFromServer);

    void noNetCallBack(int code, boolean isFromServer);

    void noDataCallBack(int code, boolean isFromServer);
}
