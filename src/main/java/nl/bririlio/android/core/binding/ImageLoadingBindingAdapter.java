/*
 * Data binding adapters that put images into ImageViews from layout attributes. Both static-image
 * adapters go through runImage, which cancels any Picasso request pending on the view and shows
 * the placeholder. It then runs the load at once or, if the view has no size yet, posts it to run
 * later. loadImage either builds a Picasso request with optional gradient, rounded corners, resize
 * and center crop, or, with no URL or images disabled, shows a resource or placeholder and reports
 * success. loadGif uses Glide instead, and Picasso is fetched from the dependency graph on every
 * call.
 */
package nl.bririlio.android.core.binding;

import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nl.bririlio.android.core.Core;
import nl.bririlio.android.core.dagger.BaseInjectHelper;
import nl.bririlio.android.core.ui.AspectRatioImageView;
import nl.bririlio.android.core.util.BaseColorUtil;
import nl.bririlio.android.core.util.MediaToolAspectRatio;
import nl.bririlio.android.core.util.PicassoGradientTransformation;
import nl.bririlio.android.core.util.PicassoHeroGradientTransformation;
import nl.bririlio.android.core.util.PicassoRoundedTransformation;

public class ImageLoadingBindingAdapter {

    /**
     * Passed as imageResource when only a URL should be shown; loadImage sets a resource only for
     * values above zero.
     */
    private static final int NO_RESOURCE = 0;

    /**
     * requireAll = false lets a layout set any subset of these attributes; unset ones arrive as
     * null, 0 or false.
     */
    @BindingAdapter(value = {
            "android:layout_width",
            "android:layout_height",
            "media_tool_id",
            "media_tool_format",
            "placeholder",
            "radius",
            "gradient_overlay",
            "is_hero",
            "skip_resize",
            "disable_images",
            "load_callback"}, requireAll = false)
    public static void loadMediaToolImage(ImageView view, float widthDp, float heightDp, String imageId, String aspectRatioString,
            @AttrRes int placeholderRes, float radius, boolean gradientOverlay, boolean isHero, boolean skipResize, boolean disableImages,
            Callback loadCallback) {
    	
    	if (view == null) {
    		return;
    	}

        // The parsed ratio supplies both the fraction resource for the view's shape and the format
        // segment of the image URL.
        final MediaToolAspectRatio aspectRatio = MediaToolAspectRatio.parseString(aspectRatioString);

        if (view instanceof AspectRatioImageView) {
            Resources res = view.getContext().getResources();
            // With base and pbase both 1, getFraction returns the fraction unscaled, e.g. a stored
            // 50% gives 0.5.
            float ratio = res.getFraction(aspectRatio.getAspectRatio(), 1, 1);
            ((AspectRatioImageView) view).setAspectRatio(ratio);
        }

        runImage(view, () -> {
                    // Computed inside the deferred step so the measured width reflects layout when
                    // the view had no size at bind time; the format is chosen from that width.
                    String mediaToolFormat = aspectRatio.getMediaToolFormat(view.getMeasuredWidth());
                    String mediaToolUrl = Core.getInstance()
                            .getConfig()
                            .getMediaToolUrl();

                    // The config URL is a format string whose first two arguments are the image id
                    // and the format. Locale.ROOT keeps the output independent of the device
                    // locale. An empty id gives a null URL, which makes loadImage show the
                    // placeholder and report success.
                    String imageUrl = TextUtils.isEmpty(imageId) ? null
                            : String.format(Locale.ROOT, mediaToolUrl, imageId, mediaToolFormat);

                    // isHero only matters when gradientOverlay is true; imageSizeDp is 0, so any
                    // resize follows the view's dimensions.
                    loadImage(view, widthDp, heightDp, NO_RESOURCE, imageUrl, placeholderRes, radius,
                            gradientOverlay ? (isHero ? new PicassoHeroGradientTransformation(view.getContext()) : new PicassoGradientTransformation(view.getContext())) : null,
                            0, skipResize, disableImages, loadCallback);
                }, placeholderRes, widthDp, heightDp, disableImages);
    }
    
    @BindingAdapter(value = {
            "android:layout_width",
            "android:layout_height",
            "android:src",
            "image_url",
            "placeholder",
            "radius",
            "gradient_overlay",
            "image_size",
            "skip_resize",
            "disable_images",
            "load_callback"}, requireAll = false)
    public static void loadImageFromSrc(ImageView view, float widthDp, float heightDp, int imageResource, String imageUrl,
            @AttrRes int placeholderRes, float radius, boolean gradientOverlay, float imageSizeDp, boolean skipResize,
            boolean disableImages, Callback loadCallback) {

        // Built before runImage runs, even when images end up disabled.
        Transformation gradient = gradientOverlay ? new PicassoGradientTransformation(view.getContext()) : null;

        runImage(view, () -> loadImage(view, widthDp, heightDp, imageResource, imageUrl, placeholderRes,
                radius, gradient, imageSizeDp, skipResize, disableImages, loadCallback), placeholderRes, widthDp, heightDp, disableImages);

    }

    /**
     * The cancel comes before the placeholder so a request from an earlier binding of the same
     * view cannot later replace it. With disableImages, the placeholder stays, onLayout never runs
     * and loadCallback is not called.
     */
    public static void runImage(ImageView view, Runnable onLayout, @AttrRes int placeholderRes,
            float widthDp, float heightDp, boolean disableImages) {
        final Drawable placeholderDrawable = placeholderRes != 0
                ? BaseColorUtil.getDrawableFromAttr(view.getContext(), placeholderRes) : null;
        getPicasso().cancelRequest(view);
        view.setImageDrawable(placeholderDrawable);

        if (disableImages) {
            return;
        }

        // A zero width or height means the view has no size yet; post queues onLayout on the UI
        // thread so it runs later, not with sizes of zero.
        if (view.getHeight() == 0 || view.getWidth() == 0) {
            view.post(onLayout);
        } else {
            onLayout.run();
        }
    }

    /*
     * Loads imageUrl with Picasso unless it is empty or images are disabled.
     * Otherwise sets imageResource if > 0, or the placeholder drawable, and reports success to loadCallback.
     */
    public static void loadImage(ImageView view, float widthDp, float heightDp, int imageResource, String imageUrl,
            @AttrRes int placeholderRes, float radius, Transformation gradient, float imageSizeDp, boolean skipResize,
            boolean disableImages, Callback loadCallback) {
    	
    	if (view == null) {
    		return;
    	}

        // A null or empty URL, or disabled images, takes the else branch.
        if (!TextUtils.isEmpty(imageUrl) && !disableImages) {
            final List<Transformation> transformations = new ArrayList<>();
            // Picasso applies transformations in list order, so the gradient is drawn first and
            // then clipped along with the image by the rounded corners.
            if (gradient != null) {
                transformations.add(gradient);
            }
            if (radius > 0) {
                transformations.add(new PicassoRoundedTransformation((int) radius, 0));
            }

            RequestCreator requestCreator = getPicasso().load(imageUrl);

            // Set placeholderRes if present
            if (placeholderRes != 0) {
                requestCreator.placeholder(BaseColorUtil.getDrawableFromAttr(view.getContext(), placeholderRes));
            }

            // Set resize if required
            if (!skipResize && hasFixSize(view)) {
                // widthDp and heightDp are rounded and used directly as sizes; 0 or less falls
                // back to the view's current size. Example: widthDp 120.4 and heightDp 0 on a view
                // 300 high give resize(120, 300). imageSizeDp 48 gives resize(48, 48) whatever the
                // other values.
                int width = widthDp > 0 ? Math.round(widthDp) : view.getWidth();
                int height = heightDp > 0 ? Math.round(heightDp) : view.getHeight();
                // Without imageSizeDp, both sides must be positive, otherwise neither resize nor
                // crop is applied.
                if (imageSizeDp > 0 || (width > 0 && height > 0)) {
                    requestCreator.resize(
                            imageSizeDp > 0 ? ((int) imageSizeDp) : width,
                            imageSizeDp > 0 ? ((int) imageSizeDp) : height
                    );
                    // Picasso's centerCrop needs a resize target, so it is only set alongside
                    // resize.
                    requestCreator.centerCrop();
                }
            }

            requestCreator.transform(transformations);

            // Start image loading
            requestCreator.into(view, loadCallback);
        } else {
            // Stops any earlier request so it cannot replace what is set below.
            getPicasso().cancelRequest(view);

            // Look for image drawable resource
            if (imageResource > 0) {
                view.setImageResource(imageResource);
            } else {
            	// Set placeholderRes if present
                Drawable placeholderDrawable = placeholderRes != 0
                        ? BaseColorUtil.getDrawableFromAttr(view.getContext(), placeholderRes) : null;
                view.setImageDrawable(placeholderDrawable);
            }
            // Success is reported even though nothing was fetched, so callers waiting on the
            // callback still proceed.
            if (loadCallback != null) {
                loadCallback.onSuccess();
            }
        }
    }

    /*
     * Returns false if the view has no layout params or if its width or height is wrap_content.
     */
    private static boolean hasFixSize(ImageView view) {
        // A match_parent side counts as fixed here, since only WRAP_CONTENT is excluded.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT && params.width != ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @BindingAdapter(value = {"gif_url", "placeholder"}, requireAll = false)
    public static void loadGif(final ImageView view, String gifUrl, Drawable placeholderDrawable) {
        if (view == null) {
            return;
        }
        // Posted to the view's queue; SOURCE disk caching keeps the original GIF data rather than
        // decoded results.
        view.post(() -> {
            GifTypeRequest<String> requestBuilder = Glide.with(view.getContext())
                .load(gifUrl)
                .asGif();
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);

            if (placeholderDrawable != null) {
                requestBuilder.placeholder(placeholderDrawable);
            }

            requestBuilder.into(view);

        });

    }

    /**
     * Looked up from the base component on every call rather than kept in a field.
     */
    private static Picasso getPicasso() {
        return BaseInjectHelper.getBaseComponent()
                .providesPicasso();
    }
}
