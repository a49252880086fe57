package com.garrevio.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /** The picture the bank card camera writes and the recognition reads. */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * Writes the image bytes to dir/fileName and tells the media scanner, so the gallery shows it.
     */
    public static void savaBitmap(Context context, String dir, String fileName, byte[] data) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
