// Stand-in for DanmakuFlameMaster's DanmakuTimer (not served): the current time in milliseconds.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
