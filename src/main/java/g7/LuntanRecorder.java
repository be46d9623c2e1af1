/*
 * Records microphone audio as AAC in ADTS frames to one fixed path. start builds and configures a
 * new MediaRecorder, and stop ends it, releases it and clears the field, so start and stop can run
 * again as a pair.
 */
package g7;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 论坛发帖的录音：AAC 录到给定的文件。start() 开始，stop() 结束并释放录音器。
 */
public class LuntanRecorder {
    private final String path;
    private final Context context;
    private MediaRecorder recorder;

    public LuntanRecorder(String path, Context context) {
        this.path = path;
        this.context = context;
    }

    public void start() {
        File file = new File(path);
        File dir = file.getParentFile();
        // Creates the parent folder first, so the output path's folder exists before the recorder
        // opens the file.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        recorder = new MediaRecorder();
        try {
            // MediaRecorder takes the source, then the format, then the encoder and file before
            // prepare, and start only after prepare, so this order must stay.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // On failure the recorder is released and dropped, so a later stop returns at once;
            // the cause travels inside the IllegalStateException.
            recorder.release();
            recorder = null;
            throw new IllegalStateException("录音无法开始", e);
        }
    }

    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any sound was taken: the file holds nothing
        } finally {
            // Runs whether or not stop threw, so the recorder is always freed.
            recorder.release();
            recorder = null;
        }
    }

    public String getPath() {
        return path;
    }
}
