/*
 * A Picasso transformation that copies a bitmap into a new ARGB_8888 bitmap and lays a vertical
 * gradient over the whole image. The gradient colours come from two colour resources. Equality and
 * hash depend only on the context, while the cache key is a fixed string.
 */
package nl.bririlio.android.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;

import com.squareup.picasso.Transformation;

import nl.bririlio.android.core.R;

public class PicassoGradientTransformation implements Transformation {
    private final Context context;
    public PicassoGradientTransformation(Context context) {
        this.context = context;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PicassoGradientTransformation that = (PicassoGradientTransformation) o;

        // Two instances built from equal contexts count as equal, matching key(), which never
        // varies.
        return context != null ? context.equals(that.context) : that.context == null;
    }

    @Override
    public int hashCode() {
        return context != null ? context.hashCode() : 0;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // The gradient runs from y = 0 down to the source height, and CLAMP holds the end colours
        // outside that span.
        LinearGradient shader = new LinearGradient(0, 0, 0, source.getHeight(), ContextCompat.getColor(context, R.color.image_overlay_gradient_from), ContextCompat.getColor(context, R.color.image_overlay_gradient_to), Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(source, 0, 0, paint);
        // Filling the full-size rectangle with the shader paint is what draws the gradient on top
        // of the copied image.
        canvas.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);

        // The output is a fresh bitmap, so the source is recycled before returning it, as Picasso
        // expects when a transformation returns a new bitmap.
        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        return "gradient";
    }
}
