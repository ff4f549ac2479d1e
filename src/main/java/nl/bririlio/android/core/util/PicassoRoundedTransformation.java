/*
 * A Picasso transformation that redraws a bitmap as a rounded rectangle, inset by a margin, on a
 * new transparent ARGB_8888 bitmap. Radius and margin together define equality, the hash and the
 * cache key.
 */
package nl.bririlio.android.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class PicassoRoundedTransformation implements Transformation {
    private final int radius;
    private final int margin;

    public PicassoRoundedTransformation(final int radius, final int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PicassoRoundedTransformation that = (PicassoRoundedTransformation) o;

        if (radius != that.radius) return false;
        return margin == that.margin;

    }

    @Override
    public int hashCode() {
        // Built from the same two fields equals compares, so equal instances hash alike.
        int result = radius;
        result = 31 * result + margin;
        return result;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The bitmap shader fills whatever shape is drawn with the source pixels, which is what
        // rounds the image.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // For a 200x100 source with a margin of 10, the rect spans (10,10) to (190,90). The shader
        // is not offset, so the image is cropped at the edges rather than shifted.
        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);

        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        // A radius of 16 and a margin of 10 give "rounded:16:10".
        return "rounded:" + radius + ":" + margin;
    }
}
