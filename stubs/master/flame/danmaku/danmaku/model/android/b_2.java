// Stand-in for DanmakuFlameMaster's BaseCacheStuffer under its shrunk name b_2 (not served), with
// its Proxy (a_2) that callers subclass.
package master.flame.danmaku.danmaku.model.android;

public abstract class b_2 {
    protected a_2 proxy;

    public void setProxy(a_2 proxy) {
        this.proxy = proxy;
    }

    public static abstract class a_2 {
        public abstract void prepareDrawing(dm.d_2 danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(dm.d_2 danmaku);
    }
}
