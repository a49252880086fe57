/*
 * Fluent builder in which each setter stores one value and returns this. build freezes the values
 * into a Picasso Transformation that draws the source through a shader into a new bitmap with
 * rounded corners and an optional border. Unset values stay 0, which gives square corners and no
 * border.
 */
package com.ralrelix.garrevio.home.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/** Builds a Picasso Transformation that rounds an image's corners and draws a border around it. */
public class RoundedTransformationBuilder {
    private float cornerRadius;
    private int borderColor;
    private float borderWidth;

    public RoundedTransformationBuilder cornerRadius(float radius) {
        cornerRadius = radius;
        return this;
    }

    public RoundedTransformationBuilder borderColor(int color) {
        borderColor = color;
        return this;
    }

    public RoundedTransformationBuilder borderWidth(float width) {
        borderWidth = width;
        return this;
    }

    public Transformation build() {
        // The values are copied into finals so later setter calls do not change a transformation
        // that is already built.
        final float radius = cornerRadius, width = borderWidth;
        final int color = borderColor;
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(out);
                // The rectangle is inset by half the border width so the centred stroke stays
                // inside the bitmap: 100x100 with width 4 gives (2,2)-(98,98).
                RectF rect = new RectF(width / 2, width / 2, source.getWidth() - width / 2, source.getHeight() - width / 2);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                canvas.drawRoundRect(rect, radius, radius, paint);
                if (width > 0) {
                    Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
                    border.setStyle(Paint.Style.STROKE);
                    border.setColor(color);
                    border.setStrokeWidth(width);
                    canvas.drawRoundRect(rect, radius, radius, border);
                }
                // Picasso expects the source to be recycled when a different bitmap is returned.
                source.recycle();
                return out;
            }

            @Override
            public String key() {
                // Picasso caches results by this key, so it must include every setting.
                return "rounded(" + radius + "," + color + "," + width + ")";
            }
        };
    }
}
