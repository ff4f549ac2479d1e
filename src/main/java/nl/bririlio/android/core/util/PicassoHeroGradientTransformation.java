/*
 * A Picasso transformation that copies a bitmap into a new ARGB_8888 bitmap. It then darkens only
 * a bottom band, fading from transparent to an overlay colour. The band's height is a dimension
 * resource read once at construction.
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

public class PicassoHeroGradientTransformation implements Transformation {
    private Context context;
    private int gradientHeight;

    public PicassoHeroGradientTransformation(Context context) {
        this.context = context;
        // Read in pixels. The key includes this value, so different band heights are cached
        // separately.
        this.gradientHeight = context.getResources().getDimensionPixelSize(R.dimen.hero_gradient_height);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // For a 600 px image with a 200 px band, the gradient runs from y = 400 to 600. CLAMP
        // keeps everything above y = 400 transparent.
        LinearGradient shader = new LinearGradient(0, source.getHeight() - gradientHeight, 0, source.getHeight(),
                ContextCompat.getColor(context, android.R.color.transparent), ContextCompat.getColor(context, R.color.hero_image_overlay), Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(source, 0, 0, paint);
        canvas.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);

        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        return "heroGradient(" + gradientHeight + ")";
    }
}
