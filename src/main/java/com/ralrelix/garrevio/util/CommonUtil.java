package com.ralrelix.garrevio.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonUtil {
    /** Writes the bitmap as a JPEG into the app's cache folder and returns that file. */
    public static File saveBitmap(Bitmap bitmap, Context context) throws IOException {
        File file = new File(context.getCacheDir(), "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
