/*
 * RECORDING is set only after start succeeds; release returns IDLE.
 */
package com.dorlalor.audiorecord;

public enum RecordStatus {
    IDLE,
    RECORDING
}
