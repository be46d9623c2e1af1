// Stand-in for the Megvii FaceID liveness SDK (lv5): a native detector's handle, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package detector;

public class NativeHandle {
    public long handle;
}
