/*
 * File helpers for chat images: creating directories under external storage, turning a picked
 * image Uri into a path, and writing a bitmap as JPEG.
 */
package com.ralrelix.garrevio.chat.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileSaveUtil {
    /**
     * Resolved once at class load and ends in a slash, ready for appending names.
     */
    public static final String SD_CARD_PATH = Environment.getExternalStorageDirectory().getPath() + "/";

    public static void createSDDirectory(String path) throws IOException {
        File dir = new File(path);
        // An existing directory passes; mkdirs also creates missing parents, and failure throws.
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + path);
    }

    /** File path of a picked image: a file: Uri's path, or the DATA column of a content: Uri. */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // A null cursor or no row gives null, and try-with-resources accepts the null cursor.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Writes JPEG at quality 90; a failure to open the file gives false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
