package com.calsator.investgo.util;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone through Android's MediaRecorder into an AMR file at the path given to
 * start; the file exists there from the start on. While recording, onVolume reports the level
 * every 100 ms. stop ends the recording: onStop(success, tooShort) tells whether it was kept and
 * whether it was shorter than a second. A cancelled, failed or too short recording is deleted.
 */
public class AudioRecorder {

    public interface Callback {
        void onStart();

        void onStop(boolean success, boolean tooShort);

        /**
         * @param volume the level from 0 to 100
         * @param seconds the seconds recorded so far, as text
         */
        void onVolume(int volume, String seconds);
    }

    private static final long MIN_DURATION_MS = 1000;
    private static final long VOLUME_INTERVAL_MS = 100;
    /** 20 * log10(32767): the decibels of the loudest amplitude MediaRecorder reports. */
    private static final double MAX_DB = 90.3;

    private final Callback callback;
    private MediaRecorder recorder;
    private Handler handler;
    private String filePath;
    private long startTime;
    private boolean recording;

    private final Runnable volumeTask = new Runnable() {
        @Override
        public void run() {
            if (!recording || recorder == null) return;
            int amplitude = recorder.getMaxAmplitude();
            int volume = amplitude > 1 ? (int) (20 * Math.log10(amplitude) * 100 / MAX_DB) : 0;
            long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
            callback.onVolume(Math.min(volume, 100), String.valueOf(seconds));
            handler.postDelayed(this, VOLUME_INTERVAL_MS);
        }
    };

    public AudioRecorder(Callback callback) {
        this.callback = callback;
    }

    public String getFilePath() {
        return filePath;
    }

    public void start(Activity activity, String path) {
        release();
        filePath = path;
        handler = new Handler(activity.getMainLooper());
        File file = new File(path);
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            file.createNewFile();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            releaseRecorder();
            file.delete();
            callback.onStop(false, false);
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        callback.onStart();
        handler.postDelayed(volumeTask, VOLUME_INTERVAL_MS);
    }

    /**
     * Does nothing unless recording. With cancel the recording is dropped.
     */
    public void stop(boolean cancel) {
        if (!recording) return;
        recording = false;
        handler.removeCallbacks(volumeTask);
        boolean tooShort = SystemClock.elapsedRealtime() - startTime < MIN_DURATION_MS;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder throws when stopped before any audio was written.
            stopped = false;
        }
        releaseRecorder();
        if (cancel || tooShort || !stopped) {
            new File(filePath).delete();
        }
        if (cancel || (!stopped && !tooShort)) {
            callback.onStop(false, false);
        } else {
            callback.onStop(true, tooShort);
        }
    }

    /**
     * Frees the recorder without telling the callback; a recording in progress is dropped.
     */
    public void release() {
        if (handler != null) handler.removeCallbacks(volumeTask);
        if (recording && filePath != null) new File(filePath).delete();
        recording = false;
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
