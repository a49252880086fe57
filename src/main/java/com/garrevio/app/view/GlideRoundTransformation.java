/*
 * Draws the source through a clamped shader as a rounded rectangle of the source's own size onto a
 * pooled or new ARGB_8888 bitmap, so the areas outside the corner arcs stay transparent. The
 * radius is converted to pixels once, in the constructor.
 */
package com.garrevio.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.garrevio.app.util.ScreenUtil;

/**
 * Rounds the image's corners by a radius given in dp.
 */
public class GlideRoundTransformation extends BitmapTransformation {

    private final float radius;

    public GlideRoundTransformation(Context context, int radiusDp) {
        super(context);
        // dp2px rounds the radius; 8dp at density 2 gives 16.
        radius = ScreenUtil.dp2px(context, radiusDp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Putting the radius in the id gives images rounded with different radii separate cache
        // entries; a 16px radius yields the class name followed by 16.0.
        return getClass().getName() + radius;
    }
}
