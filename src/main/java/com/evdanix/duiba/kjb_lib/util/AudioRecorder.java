/*
 * Records microphone audio as AAC in a 3GP container at 8000 Hz into the file at the given path,
 * creating parent directories first. Call startRecording, then stopRecording; getAmplitude can be
 * polled in between to read input level.
 */
package com.evdanix.duiba.kjb_lib.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

import java.io.File;

/**
 * Records microphone audio into a file using MediaRecorder.
 */
public class AudioRecorder {
	/**
	 * The sampling rate in Hz, passed to setAudioSamplingRate before prepare.
	 */
	private static int sampleRate = 8000;
	private final String filePath;
	private final MediaRecorder recorder = new MediaRecorder();
	private Context context;

	public AudioRecorder(String filePath, Context context) {
		this.filePath = filePath;
		this.context = context;
	}

	public void startRecording() {
		// When external storage is not mounted, nothing is recorded and the caller gets no signal.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File path = new File(filePath).getParentFile();
			if (!path.exists()) {
				// Returns silently if the parent directories cannot be created.
				if (!path.mkdirs()) {
					return;
				}
			}
			// MediaRecorder requires this order: source, then output format, then encoder, then
			// the output file, then prepare and start.
			try {
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				recorder.setAudioSamplingRate(sampleRate);
				recorder.setOutputFile(filePath);
				recorder.prepare();
				recorder.start();
			} catch (final Exception e) {
				// Any failure while configuring or starting shows a short toast asking the user to
				// check the recording permission.
				Toast toast = Toast.makeText(context, "请检查您的录音权限是否被禁用", Toast.LENGTH_SHORT);
				if (!(toast instanceof Toast)) {
					toast.show();
				} else {
					VdsAgent.showToast((Toast) toast);
				}
				e.printStackTrace();
			}
		}
	}

	/**
	 * The recorder is released in finally even when stop throws, so this instance cannot record
	 * again afterwards.
	 */
	public void stopRecording() {
		try {
			recorder.stop();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			recorder.release();
		}
	}

	/**
	 * Returns the peak amplitude sampled since the previous call, as reported by MediaRecorder.
	 */
	public double getAmplitude() {
		if (recorder != null)
			return (recorder.getMaxAmplitude());
		else
			return 0;

	}
}
