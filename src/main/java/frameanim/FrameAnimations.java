/*
 * Reads all frame resource ids once in start, then shows one frame per main-thread callback. Each
 * callback schedules the next after frameMillis, and when the index runs past the end the listener
 * is told. The view must be attached before start, because the frames are read through its
 * resources.
 */
package frameanim;

import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays the frames of a drawable array resource once, in order, on an ImageView at the given
 * frames per second, and tells its listener when the last frame has been shown.
 */
public class FrameAnimations {

    public interface OnAnimationStoppedListener {
        void AnimationStopped();
    }

    private final int arrayRes;
    private final long frameMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView view;
    private OnAnimationStoppedListener listener;

    private FrameAnimations(int arrayRes, int fps) {
        this.arrayRes = arrayRes;
        // Frame length in whole milliseconds. An fps below 1 counts as 1, so 0 gives 1000 ms, and
        // 30 fps gives 1000 / 30 = 33 ms by integer division.
        this.frameMillis = 1000L / Math.max(1, fps);
    }

    public static FrameAnimations create(int arrayRes, int fps) {
        return new FrameAnimations(arrayRes, fps);
    }

    public FrameAnimations attachTo(ImageView view) {
        this.view = view;
        return this;
    }

    public void setOnAnimationStoppedListener(OnAnimationStoppedListener listener) {
        this.listener = listener;
    }

    public void start() {
        TypedArray frames = view.getResources().obtainTypedArray(arrayRes);
        final int[] ids = new int[frames.length()];
        for (int i = 0; i < ids.length; i++) {
            // An array entry that is not a resource gives id 0.
            ids[i] = frames.getResourceId(i, 0);
        }
        // The TypedArray is recycled as soon as the ids are copied out, so only the int array is
        // kept for the callbacks.
        frames.recycle();
        showFrame(ids, 0);
    }

    private void showFrame(final int[] ids, final int index) {
        // An empty array reaches this at index 0, so the listener fires at once and no frame is
        // shown.
        if (index >= ids.length) {
            if (listener != null) {
                listener.AnimationStopped();
            }
            return;
        }
        view.setImageResource(ids[index]);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFrame(ids, index + 1);
            }
        }, frameMillis);
    }
}
