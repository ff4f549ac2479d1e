/*
 * Controls when a fragment's RecyclerView becomes visible, and runs an optional entry animation
 * when the list first has content. A fragment calls onViewCreated with the view, then
 * onDataUpdated as data arrives, and onDestoryView on teardown. The held view reference is null
 * outside that window, and every method checks for it. scrollToTop posts its work to the view.
 */
package nl.bririlio.android.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * This class will scroll a list to top.
 * If you specify an in animation, the list container will animate it the first time the data from the list is
 * received.
 * If list data is available but the list is not visible, it will animate the in animation.
 */
public class RecyclerViewAnimHelper {

    public static final String FRAGMENT_ARG_ANIM_RES_ID = "anim_res_id";
    public static final int NO_ANIM = -1;
    public static final int SCROLL_EXTRA_Y = 1000;

    private RecyclerView recyclerView;
    private final int animId;
    private final Context context;

    /**
     * The animation resource comes from the fragment arguments; missing args or a missing key
     * leave NO_ANIM, which turns off the animation but still allows showing.
     */
    public RecyclerViewAnimHelper(Bundle args, @NonNull Context context) {
        this.context = context;
        animId = args != null ? args.getInt(FRAGMENT_ARG_ANIM_RES_ID, NO_ANIM) : NO_ANIM;
    }

    public void onViewCreated(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.Adapter adapter, boolean showInAnimation) {
        this.recyclerView = recyclerView;
        // An empty list is hidden only when an in animation is wanted, so it can appear later;
        // with items present, or with no animation wanted, it is shown at once.
        recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : (showInAnimation ? View.GONE : View.VISIBLE));
        if (showInAnimation && adapter.getItemCount() > 0) {
            startInAnim();
        }
    }

    public void onDataUpdated() {
        // GONE here means the list was hidden in onViewCreated while waiting for data, so it is
        // shown only on the first update that arrives.
        if (recyclerView != null && recyclerView.getVisibility() == View.GONE) {
            startInAnim();
        }
    }

    private void startInAnim() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            if (animId != NO_ANIM) {
                Animation animation = AnimationUtils.loadAnimation(context, animId);
                recyclerView.startAnimation(animation);
            }
        }
    }

    public void onDestoryView() {
        if (recyclerView != null) {
            recyclerView.stopScroll();
        }
        recyclerView = null;
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            // Posting delays the scroll until after pending layout; the null check inside runs
            // later and covers a view destroyed in between.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView != null) {
                        int currentScrollY = recyclerView.computeVerticalScrollOffset();
                        if (currentScrollY != 0) {
                            // Scrolls up by 1.5 times the offset, so an offset of 400 gives a
                            // scroll of -600.
                            recyclerView.smoothScrollBy(0, -(int) (currentScrollY * 1.5));
                        }
                    }
                }
            });
        }
    }
}
