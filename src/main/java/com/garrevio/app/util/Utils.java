package com.garrevio.app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class Utils {

    public static String getVersionName(Context context) {
        return AppUtil.getVersionName(context);
    }

    public static int dip2px(Context context, float dp) {
        return ScreenUtil.dp2px(context, dp);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Root of the app's files: external storage. Reads no AppConstants field (AppConstants' own
     * static fields are built from it).
     */
    public static String savePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Creates the app's image and video folders when they are missing. */
    public static void creatCacheFiles() {
        new File(AppConstants.FILE_DIR_IMAGE).mkdirs();
        new File(AppConstants.FILE_DIR_VIDEO).mkdirs();
    }

    /** Folder where saved and taken pictures go. */
    public static String getTakePhonePath() {
        return AppConstants.FILE_DCIM;
    }

    /** Milliseconds as "mm:ss". */
    public static String getDuration(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
