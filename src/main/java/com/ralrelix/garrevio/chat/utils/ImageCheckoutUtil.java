package com.ralrelix.garrevio.chat.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageCheckoutUtil {
    public static Bitmap getLoacalBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Bytes the bitmap takes in memory; 0 for none. */
    public static int getImageSize(Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getByteCount();
    }
}
