/*
 * Extends the rounded-corner image view so that its height is derived from the measured width and
 * a ratio. The ratio is read from attributes during init. It can be replaced later through
 * setAspectRatio, which triggers a new measure pass.
 */
package nl.bririlio.android.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import nl.bririlio.android.core.R;

public class AspectRatioImageView extends RoundedCornersImageView {
    private double aspectRatio;

    public AspectRatioImageView(Context context) {
        super(context);
        // The parent constructor has already dispatched to the init override, so the attributes
        // are read a second time here.
        init(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        // Base and parent base are both 1, so "50%" and "50%p" both read as 0.5. An unset ratio
        // takes the default fraction resource.
        this.aspectRatio = (double) a.getFraction(R.styleable.AspectRatioImageView_aspect_ratio, 1, 1, context.getResources().getFraction(R.fraction.aspect_ratio_default, 1, 1));
        a.recycle();
    }

    /* Height follows the measured width times the aspect ratio. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored. With width 401 and ratio 0.5, the product 200.5 is truncated
        // to 200.
        setMeasuredDimension(width, (int) (((double) width) * this.aspectRatio));
    }

    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }
}
