/*
 * Records a voice clip while a hold-press button is held, uploads the file, and returns its URL
 * and the hold duration to the caller as an activity result. onCreate connects the recording
 * helper and the button listeners to this activity and asks for the microphone permission if it is
 * missing. Pressing the button starts recording and stamps start. Releasing it stamps end, stops
 * recording, shows a progress dialog and uploads the file. The upload result arrives as an
 * UploadFileEvent on the main thread, which either finishes the activity with the result or shows
 * a toast, while volume callbacks drive the progress bar during recording.
 */
package com.dorlalor.mp3recorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.ProgressBar;

import com.dorlalor.audiorecord.MediaRecordHelper;
import com.dorlalor.audiorecord.RecordStateListener;
import com.dorlalor.audiorecord.RecordStatus;
import com.sdk.bean.Attachment;
import com.sdk.event.system.UploadFileEvent;
import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;

import java.io.File;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Mp3RecorderActivity extends BaseActivity implements HoldPressListener, RecordStateListener {

    private static final String TAG = "Mp3RecorderActivity";
    private MediaRecordHelper helper;
    private HoldPressButton button;
    private ProgressBar progressBar;
    /**
     * Result extra keys: FILE_KEY holds the uploaded file URL, and FILE_LENGTH holds the press
     * duration as a long in milliseconds.
     */
    public static final String FILE_KEY = "file_key";
    public static final String FILE_LENGTH = "file_length";

    /**
     * Wall-clock stamps of the press and its release; their difference is returned under
     * FILE_LENGTH.
     */
    private long start = 0L;
    private long end = 0L;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp3_recorder);

        helper = MediaRecordHelper.getInstance(getApplicationContext());
        helper.setRecordStateListener(this);
        button = (HoldPressButton)findViewById(R.id.holdPressBtn);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        button.setHoldPressListener(this);

        // If the permission is still not granted, both press handlers below return early and
        // nothing is recorded.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
        }
    }

    @Override
    protected void onDestroy() {
        if (helper != null) {
            // Detaching the listener stops later state callbacks from reaching this destroyed
            // activity.
            helper.setRecordStateListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onStartPress() {
        Log.d(TAG, "onStartPress: ");
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        start = System.currentTimeMillis();
        // The current date string is passed as the recording name, so each press gets a name taken
        // from its time.
        helper.startRecording(new Date().toString());
    }

    @Override
    public void onFinishPress() {
        Log.d(TAG, "onFinishPress: ");
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        end = System.currentTimeMillis();
        // Recording is stopped before the path is read and the upload starts, so the finished
        // recording is what gets uploaded.
        helper.stopRecording();
        String path = helper.getCurrentRecordingFilePath();
        showProgressDialog(mContext, "", false, null);
        getService().getFileManager().uploadFile(new File(path), 2);
    }

    @Override
    public void onHoldButtonStateChanged(boolean inside) {
        Log.d(TAG, "onHoldButtonStateChanged: inside = " + inside);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UploadFileEvent event) {
        // The dialog is dismissed before the isActive check, so it closes even when the rest of
        // the event is ignored.
        disProgressDialog();

        if (!isActive) {
            return;
        }

        switch (event.getEvent()){
            case UPLOAD_COMPETED:
                Attachment attachment = event.getAttachment();
                // A completed event with no attachment leaves the activity open and sets no
                // result.
                if (attachment != null){

                    Intent intent = new Intent();
                    intent.putExtra(FILE_KEY, attachment.getFileUrl());
                    // For example, a press from 1000 ms to 4500 ms returns 3500.
                    intent.putExtra(FILE_LENGTH, end-start);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case UPLOAD_FAILED:
                showToast("上传失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel(int reason) {
        // Only reason 1 shows a toast, but every reason cancels the recording.
        if (reason == 1){
            showToast("录音时间太短");
        }
        Log.d(TAG, "onCancel: ");
        helper.cancelRecording();
    }

    @Override
    public void onState(MediaRecordHelper.State state) {
        if (state != null && state.getRecordStatus() == RecordStatus.RECORDING){
            // Volume is multiplied by 100 before the integer division, so volume 3 of max 8 gives
            // 300 / 8 = 37 rather than 0. The result stays within 0–100 as long as volume does not
            // exceed max.
            final int progress = state.getVolume() * 100 / state.getMaxVolume();

            // Posting to the view runs the update on the UI thread, whichever thread delivered the
            // state.
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(progress);

                    // Values below 30 select the first drawable, 30 to 59 the second, and 60 and
                    // above the third. The 37 from the example above selects the second.
                    if (progress < 30){
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.kf_chatfrom_voice_playing_f1));
                    }else if (30 <= progress && progress < 60){
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.kf_chatfrom_voice_playing_f2));
                    }else if (60 <= progress){
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.kf_chatfrom_voice_playing_f3));
                    }
                }
            });
        }
    }
}
