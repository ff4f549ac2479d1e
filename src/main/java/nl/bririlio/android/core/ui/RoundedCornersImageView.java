/*
 * Draws its image clipped to a rounded rectangle whose radius comes from the corner_radius
 * attribute, defaulting to 0 pixels. init reads the radius and prepares three paints. onDraw
 * stacks two offscreen layers over the current clip bounds, draws the image into the first and
 * paints the white rounded shape into the second. It then restores them in reverse order, so each
 * layer is composited with its own paint's transfer mode.
 */
package nl.bririlio.android.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import nl.bririlio.android.core.R;

public class RoundedCornersImageView extends AppCompatImageView {
    /**
     * Opaque white and anti-aliased, so the mask shape leaves image pixels unchanged inside and
     * has smooth curved edges.
     */
    protected final Paint canvasPaint = new Paint();
    protected Rect bounds;
    protected final RectF boundsf = new RectF();
    protected final Paint maskXferPaint = new Paint();
    protected final Paint restorePaint = new Paint();
    protected int radius;

    public RoundedCornersImageView(Context context) {
        super(context);
        this.bounds = new Rect();
        init(context, null);
    }

    public RoundedCornersImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bounds = new Rect();
        init(context, attrs);
    }

    public RoundedCornersImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.bounds = new Rect();
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornersImageView);
        this.radius = a.getDimensionPixelSize(R.styleable.RoundedCornersImageView_corner_radius, 0);
        a.recycle();
        this.canvasPaint.setAntiAlias(true);
        this.canvasPaint.setColor(Color.argb(255, 255, 255, 255));
        this.restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        // Multiplying by the mask keeps image pixels where the mask is opaque white and removes
        // them where it is transparent.
        this.maskXferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
    }

    /* Draws the image on a layer, then multiplies it with a rounded-rect mask. */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.getClipBounds(this.bounds);
        this.boundsf.set(this.bounds);
        // This first layer receives the image.
        canvas.saveLayer(this.boundsf, this.restorePaint, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        canvas.saveLayer(this.boundsf, this.maskXferPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(this.boundsf, this.radius, this.radius, this.canvasPaint);
        // This restore merges the mask into the image layer; the next one draws the result with
        // the SRC_ATOP paint.
        canvas.restore();
        canvas.restore();
    }
}
