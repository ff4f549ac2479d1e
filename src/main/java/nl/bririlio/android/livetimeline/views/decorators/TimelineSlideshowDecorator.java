/*
 * Pads each slideshow item in a RecyclerView. The first item gets side padding on its left, the
 * last item gets it on its right, and every other item gets the middle padding on both sides. All
 * items share the same top and bottom padding.
 */
package nl.bririlio.android.livetimeline.views.decorators;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import nl.bririlio.android.livetimeline.R;

import timber.log.Timber;

public class TimelineSlideshowDecorator extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int index = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();

        Rect padding = new Rect();
        padding.top = 0;
        padding.bottom = 0;
        padding.left = 0;
        padding.right = 0;

        final int sidePadding = view.getResources().getDimensionPixelSize(R.dimen.slideshow_padding_side);
        final int middlePadding = view.getResources().getDimensionPixelSize(R.dimen.timeline_carousel_padding_middle);
        final int vertPadding = view.getResources().getDimensionPixelSize(R.dimen.timeline_carousel_padding_top_bottom);

        // First is tested before last, so a single item (count 1, index 0) gets side padding on
        // the left and middle padding on the right. A view with no adapter position (-1) falls
        // through to the middle case.
        if (isFirst(index)) {
            Timber.d("childindex first %d", index);
            padding.left = sidePadding;
            padding.right = middlePadding;
        } else if (isLast(index, count)) {
            Timber.d("childindex last %d", index);
            padding.left = middlePadding;
            padding.right = sidePadding;
        } else {
            Timber.d("childindex middle %d", index);
            padding.left = middlePadding;
            padding.right = middlePadding;
        }

        padding.top = vertPadding;
        padding.bottom = vertPadding;
        // The spacing is applied as the child view's own padding, while outRect stays at the zero
        // offsets left by super.
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
    }

    private boolean isFirst(int index) {
        return index == 0;
    }

    private boolean isLast(int index, int count) {
        return index == (count - 1);
    }
}
