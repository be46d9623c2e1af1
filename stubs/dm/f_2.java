// Stand-in for DanmakuFlameMaster's DanmakuTimer under its shrunk name dm.f_2 (not served).
package dm;

public class f_2 {
    public long a;
}
