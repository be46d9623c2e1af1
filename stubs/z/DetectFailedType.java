// Stand-in for the Megvii FaceID liveness SDK (lv5): the action check's failure kinds, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package z;

public enum DetectFailedType {
    LIVENESS_FINISH, LIVENESS_FAILURE, LIVENESS_TIME_OUT, DEVICE_NOT_SUPPORT, USER_CANCEL, GO_TO_BACKGROUND, DATA_UPLOAD_FAIL
}
