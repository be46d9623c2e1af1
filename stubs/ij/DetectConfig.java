// Stand-in for the Megvii FaceID liveness SDK (lv5): the action check's options, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package ij;

import java.io.Serializable;

public class DetectConfig implements Serializable {
    private String host;
    private int verticalDetection;
    private boolean showLogo;
    private boolean autoAdjustVolume;
    private int suggestVolume;

    public String getHost() {
        return host;
    }

    public int getVerticalDetection() {
        return verticalDetection;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public boolean isAutoAdjustVolume() {
        return autoAdjustVolume;
    }

    public int getSuggestVolume() {
        return suggestVolume;
    }
}
