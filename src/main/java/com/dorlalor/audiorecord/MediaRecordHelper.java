/*
 * Records microphone audio into a named file and samples its loudness while recording runs, with
 * one shared instance per process. startRecording builds and starts a MediaRecorder, sets the
 * status to RECORDING and posts poll to a main-looper Handler. poll sends a State built from
 * getMaxAmplitude to the listener and reposts itself every 100 ms. stopRecording and
 * cancelRecording both end in release, which stops the polling, sets IDLE and frees the recorder.
 */
package com.dorlalor.audiorecord;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Records voice clips (AAC in an .m4a file under the app's cache folder) with MediaRecorder and
 * reports the input volume while recording.
 */
public class MediaRecordHelper {
    /**
     * Largest value getMaxAmplitude reports, the top of a signed 16-bit sample; a listener can
     * show volume / maxVolume, e.g. 8192 / 32767 ≈ 0.25.
     */
    private static final int MAX_VOLUME = 32767;
    private static MediaRecordHelper instance;

    private final File dir;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private RecordStateListener listener;
    private RecordStatus status = RecordStatus.IDLE;
    private String currentPath;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (status == RecordStatus.RECORDING && recorder != null) {
                if (listener != null) {
                    listener.onState(new State(status, recorder.getMaxAmplitude(), MAX_VOLUME));
                }
                handler.postDelayed(this, 100);
            }
        }
    };

    private MediaRecordHelper(Context context) {
        dir = new File(context.getCacheDir(), "voice");
    }

    public static synchronized MediaRecordHelper getInstance(Context context) {
        if (instance == null) {
            // The application context stops the long-lived singleton from holding an activity;
            // only the cache folder is read from it.
            instance = new MediaRecordHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.listener = listener;
    }

    public void startRecording(String name) {
        if (status == RecordStatus.RECORDING) {
            return;
        }
        dir.mkdirs();
        // Each character other than an ASCII letter, digit or underscore becomes _, e.g. "clip 1!"
        // gives clip_1_.m4a. A null name throws here, before any recorder exists.
        currentPath = new File(dir, name.replaceAll("\\W", "_") + ".m4a").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(currentPath);
            recorder.prepare();
            recorder.start();
            // The status changes only after start succeeds, so a failed setup leaves it IDLE and
            // no polling starts.
            status = RecordStatus.RECORDING;
            handler.post(poll);
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    public void stopRecording() {
        if (status != RecordStatus.RECORDING) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet
            e.printStackTrace();
        }
        // release runs even when stop threw, so the recorder is freed in both cases.
        release();
    }

    public void cancelRecording() {
        // currentPath stays set after a stop, so this deletes the most recent clip's file whether
        // or not a recording was running.
        stopRecording();
        if (currentPath != null) {
            new File(currentPath).delete();
        }
    }

    public String getCurrentRecordingFilePath() {
        return currentPath;
    }

    private void release() {
        handler.removeCallbacks(poll);
        status = RecordStatus.IDLE;
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Immutable snapshot sent on each poll; volume is the peak since the previous poll, from 0 up
     * to maxVolume.
     */
    public static class State {
        private final RecordStatus recordStatus;
        private final int volume;
        private final int maxVolume;

        public State(RecordStatus recordStatus, int volume, int maxVolume) {
            this.recordStatus = recordStatus;
            this.volume = volume;
            this.maxVolume = maxVolume;
        }

        public RecordStatus getRecordStatus() {
            return recordStatus;
        }

        public int getVolume() {
            return volume;
        }

        public int getMaxVolume() {
            return maxVolume;
        }
    }
}
