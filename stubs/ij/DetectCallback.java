// Stand-in for the Megvii FaceID liveness SDK's result listener, under the shrunk name its callers use.
package ij;

public interface DetectCallback {
    void onDetectFinish(int errorCode, String errorMessage, String delta);

    void onPreDetectFinish(int errorCode, String errorMessage);

    void onLivenessFileCallback(String livenessFilePath);
}
