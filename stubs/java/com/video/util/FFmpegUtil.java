// Stand-in for the FFmpeg video cutter (com.video.util): there is no FFmpeg binary here, so every cut reports onFailure("not available").
package com.video.util;

import android.content.Context;

public class FFmpegUtil {

    private static final FFmpegUtil INSTANCE = new FFmpegUtil();
    private OnFinishListener listener;

    public static FFmpegUtil getInstance() {
        return INSTANCE;
    }

    public void loadFFMpegBinary(Context context) {
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void executeCutVideoCommand(String url, String start, String duration, String savePath) {
        if (listener != null) {
            listener.onFailure("not available");
        }
    }

    public interface OnFinishListener {
        void onSuccess(String result);

        void onFailure(String result);

        void onProgress(String result);
    }
}
