/*
 * A plain yellow view whose height is always three quarters of the width it is given.
 */
package nl.bririlio.android.livetimeline.views.banners;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class BannerDummyView extends View {
    public BannerDummyView(final Context context) {
        super(context);
        init();
    }

    public BannerDummyView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerDummyView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BannerDummyView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setBackgroundColor(Color.YELLOW);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int size = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec and the width mode are ignored: a width spec of size 400 measures as 400
        // by 300, and an UNSPECIFIED width with size 0 measures as 0 by 0.
        setMeasuredDimension(size, (int) (size * 0.75));
    }
}
