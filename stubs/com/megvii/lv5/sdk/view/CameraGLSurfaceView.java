// Stand-in for the Megvii FaceID liveness SDK (lv5): the camera preview view, under the shrunk name the SDK's liveness screens
// use. The SDK's engine (native detectors, camera, GL rendering, upload) can't run here; only the members
// the screens call, doing nothing.
package com.megvii.lv5.sdk.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import camera.CameraConfig;

public class CameraGLSurfaceView extends GLSurfaceView {
    public gl.CameraRenderer cameraRenderer;

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(CameraConfig config, gl.CameraRenderer.Callback callback) {
    }

    public void bindCamera(m.CameraHolder holder, x.CameraRenderer.Callback callback) {
    }

    public gl.CameraRenderer getCameraRender() {
        return cameraRenderer;
    }
}
