/*
 * Records microphone audio to an AMR-NB file in a configured directory and reports how long it ran
 * and how loud it is. The constructor fixes the output path once. startRecording checks storage,
 * creates the directory and starts the recorder. stopRecording returns the elapsed seconds and
 * frees the recorder later. getAmplitude can be polled in between. Each instance owns one
 * MediaRecorder and serves a single start/stop cycle, because the recorder is released after
 * stopping.
 */
package cn.xiaoneng.audio;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;

import cn.xiaoneng.core.AppConfig;
import cn.xiaoneng.util.Logger2;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
	private MediaRecorder recorder = new MediaRecorder();
	private String filePath;
	private long startTime = 0;

	public AudioRecorder(String fileName) {
		filePath = buildFilePath(fileName);
	}

	/**
	 * Appends ".amr" only when the name has no dot, so "123as" becomes "123as.amr". It then puts
	 * the directory stored in AppConfig under "xn_audio_dir" in front, with no separator added.
	 */
	public String buildFilePath(String fileName) {
		if (fileName.contains(".") == false) {
			fileName += ".amr";
		}

		return (String) AppConfig.getConfigMap().get("xn_audio_dir") + fileName;
	}

	/**
	 * Returns the output path on success, and null when storage is not mounted or the directory
	 * cannot be created; errors from prepare or start pass to the caller.
	 */
	public String startRecording() throws IllegalStateException, IOException, Exception {
		// 创建存储路径并指定录音输出
		String state = android.os.Environment.getExternalStorageState();
		if (!state.equals(android.os.Environment.MEDIA_MOUNTED)) {
			Logger2.error("SD Card is not mounted,It is  " + state + ".");
			return null;
		}

		File directory = (new File(filePath)).getParentFile();
		if (!directory.exists() && !directory.mkdirs()) {
			Logger2.error("Path to file could not be created");
			return null;
		}

		// MediaRecorder needs this order: source, format, encoder and output file before prepare,
		// and prepare before start.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setAudioSamplingRate(8000);
		recorder.setOutputFile(filePath);
		recorder.prepare();
		// Taken just before start so that stopRecording measures from the moment capture begins.
		startTime = System.currentTimeMillis();
		recorder.start(); // 开始录制

		return filePath;
	}

	public float stopRecording() {
		float duration = 0.0f;
		try {
			recorder.stop(); // 停止录制
			// For example, 2500 ms between start and stop gives 2.5.
			duration = (System.currentTimeMillis() - startTime) / 1000.0f;

			// release the recorder two seconds later
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// The catch path below may already have released and cleared the recorder.
					if (recorder == null) return;
					recorder.reset();
					recorder.release();
					recorder = null;
				}
			}, 2000);

			if (duration < 0 && startTime <= 0) {
				return 0.0f;
			}
		} catch (Exception ex) {
			duration = 0.0f;
			Logger2.error("Exception ", ex.toString());
			if (recorder != null) {
				recorder.reset();
				recorder.release();
				recorder = null;
			}
		}

		return duration;
	}

	public double getAmplitude() {
		if (recorder != null) {
			double amplitude = (recorder.getMaxAmplitude());
			Logger2.debug("振幅展示", "AudioRecorder,thisAmplitude=" + amplitude);
			return amplitude;
		}
		return 0;
	}
}
