/*
 * Timeline row for AppNexus banner blocks, where the real work happens in the load_appnexus_banner
 * binding adapter rather than in the holder. The adapter clears the target FrameLayout and takes
 * the largest width and height among the block's banner sizes. It builds the banner through
 * BannerUtil with the base context of the view's theme wrapper. It then sets the container height
 * and adds the banner centered at that size, converted from dp to pixels.
 */
package nl.bririlio.android.nusport.features.timeline.viewholders;

import android.app.Activity;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockBaseViewHolder;
import nl.bririlio.android.livetimeline.views.banners.BannerSize;
import nl.bririlio.android.nusport.banners.BannerUtil;
import nl.bririlio.android.nusport.databinding.TimelineRowBlockBannerAppnexusBinding;
import nl.bririlio.android.nusport.features.timeline.blocks.BlockBannerAppNexus;

/**
 * ViewHolder to hold and display a AppNexus Banner in a Timeline
 */

public class RowTimelineBlockBannerAppNexusViewHolder extends RowTimelineBlockBaseViewHolder
{
    public RowTimelineBlockBannerAppNexusViewHolder(View view)
    {
        super(view);
    }

    @Override
    public void setDataBinding(ViewDataBinding binding)
    {
        super.setDataBinding(binding);

        if (binding instanceof TimelineRowBlockBannerAppnexusBinding)
        {
            TimelineRowBlockBannerAppnexusBinding bannerBinding = (TimelineRowBlockBannerAppnexusBinding) binding;
        }
    }

    /**
     * The container is left empty when the view or block is missing, when no sizes are requested,
     * when the context is not a non-Activity theme wrapper, or when BannerUtil returns no banner.
     */
    @BindingAdapter("load_appnexus_banner")
    public static void loadAppNexusBanner(FrameLayout imageView, BlockBannerAppNexus bannerAppNexusBlock)
    {
        if (imageView == null)
            return;

        if (bannerAppNexusBlock == null)
            return;

        imageView.removeAllViews();

        ArrayList<BannerSize> requestedSizes = bannerAppNexusBlock.getBannerSizes();

        if (requestedSizes == null || requestedSizes.isEmpty())
            return;

        // Width and height are maximised independently, so the slot can exceed any single size;
        // for example, sizes 300x250 and 320x100 give a 320x250 slot.
        int largestWidth = 0;
        int largestHeight = 0;

        for (BannerSize bannerSize : requestedSizes)
        {
            if (bannerSize.getWidth() > largestWidth)
                largestWidth = bannerSize.getWidth();

            if (bannerSize.getHeight() > largestHeight)
                largestHeight = bannerSize.getHeight();
        }

        Context context = imageView.getContext();

        if (context == null)
            return;

        //Only a non-Activity ContextThemeWrapper is handled; the banner is created with its base context
        if (context instanceof Activity || (!(context instanceof ContextThemeWrapper)))
            return;

        View banner = BannerUtil.getBanner(((ContextThemeWrapper) context).getBaseContext(), bannerAppNexusBlock);

        if (banner == null)
            return;

        // Sizes are in dp, and multiplying by density then truncating to int gives pixels; for
        // example, 250 dp at density 2.625 becomes 656 px.
        final float densityMultiplier = imageView.getResources().getDisplayMetrics().density;

        int largestWidthScaledByDensity = (int) (largestWidth * densityMultiplier);
        int largestHeightScaledByDensity = (int) (largestHeight * densityMultiplier);

        // Only the container's height is changed, and its width keeps whatever the layout gives
        // it.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = largestHeightScaledByDensity;
        imageView.setLayoutParams(layoutParams);

        // The banner itself takes the full pixel width and height and is centered inside the
        // container.
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(largestWidthScaledByDensity, largestHeightScaledByDensity);
        bannerLayoutParams.gravity = Gravity.CENTER;
        imageView.addView(banner, bannerLayoutParams);
    }
}
