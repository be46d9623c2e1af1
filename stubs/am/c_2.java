// Stand-in for DanmakuFlameMaster's DrawHandler (shrunk name am.c_2; library not served): only the
// Callback interface (d_2) that callers implement.
package am;

public class c_2 {
    public interface d_2 {
        void prepared();

        void updateTimer(dm.f_2 timer);

        void danmakuShown(dm.d_2 danmaku);

        void drawingFinished();
    }
}
