/*
 * Wraps Glide for two jobs: showing a remote image in an ImageView with a default placeholder, and
 * fetching an image as bytes so FileUtil can write it to disk. Saving is asynchronous, and the
 * outcome arrives later in one of the target's two callbacks, which alone decide whether a toast
 * appears.
 */
package com.garrevio.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garrevio.app.R;

import java.io.IOException;

public class GlideUtil {

    public static void loadImge(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(R.drawable.default_img).into(imageView);
    }

    /**
     * Downloads the image at url and saves it as dir/fileName; with showToast the outcome is shown.
     */
    public static void savePic(final Context context, final String dir, final String fileName, String url,
                               final boolean showToast) {
        // asBitmap().toBytes() gives the callback the decoded image re-encoded as a byte array
        // rather than a Bitmap, which is what FileUtil writes out unchanged.
        Glide.with(context).load(url).asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
            @Override
            public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                try {
                    FileUtil.savaBitmap(context, dir, fileName, resource);
                    if (showToast) {
                        ToastUtils.toastShow(context, "图片已保存到" + dir);
                    }
                } catch (IOException e) {
                    // A failed write and a failed download show the same message.
                    if (showToast) {
                        ToastUtils.toastShow(context, "保存失败");
                    }
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (showToast) {
                    ToastUtils.toastShow(context, "保存失败");
                }
            }
        });
    }
}
