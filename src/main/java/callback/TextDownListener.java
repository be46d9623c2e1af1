package callback;

/**
 * Told of one text download's progress (bytes done, total), start, pause, end and errors, on the
 * main thread.
 */
public abstract class TextDownListener {

    public abstract void onProgress(long downloaded, long total);

    public abstract void onStart();

    public void onError(Throwable exc) {
    }

    public abstract void onResult(Object o);

    public void onFinish() {
    }

    public abstract void onPause();
}
