package com.dorlalor.audiorecord;

/**
 * Receives the recorder's state about ten times a second while it records.
 */
public interface RecordStateListener {
    void onState(MediaRecordHelper.State state);
}
