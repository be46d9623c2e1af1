// Stand-in for DanmakuFlameMaster's BaseDanmaku under its shrunk name dm.d_2 (library not served):
// the fields callers set (text c, padding n, priority o, live z, text size l, text colour m, shadow
// colour g, border colour j) and setTime (B).
package dm;

public class d_2 extends master.flame.danmaku.danmaku.model.BaseDanmaku {
    public CharSequence c;
    public int n;
    public byte o;
    public boolean z;
    public float l;
    public int m;
    public int g;
    public int j;
    private long time;

    public d_2(int type) {
        super(type);
    }

    public void B(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
