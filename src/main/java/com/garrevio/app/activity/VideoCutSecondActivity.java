/*
 * Plays the clip it receives in the "videoInfo" extra. Either button closes the screen, and only
 * the right button sets a result.
 */
package com.garrevio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.garrevio.app.R;
import com.garrevio.app.base.BaseActivity;
import com.garrevio.app.bean.VideoInfo;

/**
 * Second cutting step: plays the clip cut by VideoCutMinuteActivity; "完成" hands it back as the
 * result extra "videoInfo".
 */
public class VideoCutSecondActivity extends BaseActivity implements View.OnClickListener {

    private VideoView videoView;
    private VideoInfo videoInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_cut_second);
        // This screen requires the extra; without it, setting the video path below throws.
        videoInfo = (VideoInfo) getIntent().getSerializableExtra("videoInfo");
        videoView = (VideoView) findViewById(R.id.video_view);
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        videoView.setVideoPath(videoInfo.videoUrl);
        videoView.start();
    }

    @Override
    public void onClick(View v) {
        // The left button finishes without setting a result, so the caller receives
        // RESULT_CANCELED.
        if (v.getId() == R.id.tv_right) {
            setResult(RESULT_OK, new Intent().putExtra("videoInfo", videoInfo));
        }
        finish();
    }
}
