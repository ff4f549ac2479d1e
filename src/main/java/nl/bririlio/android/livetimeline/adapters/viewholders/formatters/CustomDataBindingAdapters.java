/*
 * Data binding adapters that layouts reach through custom XML attributes. They cover image loading
 * with aspect ratio, inline video playback, a section icon on a text view, HTML text whose links
 * are routed through the EventBus, and a debug-only content description. Most adapters return
 * early when the view or their data is missing, leaving the view as it was.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders.formatters;

import android.annotation.SuppressLint;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.squareup.picasso.Callback;

import nl.bririlio.android.core.binding.ImageLoadingBindingAdapter;
import nl.bririlio.android.core.ui.AspectRatioImageView;
import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.commands.LinkCommand;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.html.HtmlListTagHandler;
import nl.bririlio.android.livetimeline.models.BlockLinkInText;
import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.livetimeline.models.blocks.components.Image;

import org.greenrobot.eventbus.EventBus;

public class CustomDataBindingAdapters {

    /**
     * Because requireAll is false, the adapter runs when any of these attributes is set, and the
     * unset ones arrive as Java defaults: 0, 0f, false or null.
     */
    @BindingAdapter(value = {"android:layout_width", "android:layout_height", "image_url", "placeholder", "radius", "skip_resize", "load_callback"}, requireAll = false)
    public static void loadImage(final ImageView imageView, final int width, final int height, final Image image, @AttrRes final int imagePlaceholder, final float radius, final boolean skipResize, final Callback callback) {

        if (imageView instanceof AspectRatioImageView && image != null) {
            ((AspectRatioImageView) imageView).setAspectRatio(image.getAspectRatio());
        }

        // The URL is chosen from the view's current width at bind time, which is 0 if the view has
        // not been laid out yet; a null image gives a null URL.
        final String url = image != null && imageView != null ? image.getImageUrl(imageView.getWidth()) : null;
        // The actual load is wrapped in a Runnable and handed to runImage together with the
        // placeholder and the layout width and height, so runImage decides when it runs.
        ImageLoadingBindingAdapter.runImage(imageView, new Runnable() {
            @Override
            public void run() {
                ImageLoadingBindingAdapter.loadImage(imageView, 0, 0, 0, url, imagePlaceholder, radius, null, 0, skipResize, false, callback);
            }
        }, imagePlaceholder, width, height, false);
    }

    @BindingAdapter("video_url")
    public static void loadVideo(VideoView view, String videoUrl) {
        if (view == null || TextUtils.isEmpty(videoUrl)) {
            return;
        }

        // Each bind creates a new MediaController anchored to this view, and playback starts as
        // soon as the path is set.
        MediaController mediaController = new MediaController(view.getContext());
        mediaController.setAnchorView(view);
        view.setMediaController(mediaController);

        view.setZOrderOnTop(true);
        view.requestFocus();

        view.setVideoPath(videoUrl);
        view.start();
    }

    @BindingAdapter(value = {"section_image", "white_icon"}, requireAll = true)
    public static void loadSectionIcon(TextView textView, String section_image, boolean white_icon) {
        if (textView == null) {
            return;
        }

        // The icon manager maps the section image name and the white flag to a drawable resource.
        // Only a positive id counts as an icon; anything else keeps the current drawables.
        int resId = InjectHelper.getTimelineInjectComponent().provideIconManager().getSection(section_image, white_icon);

        if (resId > 0) {
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
            Drawable[] drawables = textView.getCompoundDrawables();

            // Falls back to four null slots so the top, right and bottom drawables can be passed
            // on; only the left drawable is replaced.
            if (drawables.length < 4) {
                drawables = new Drawable[4];
            }

            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
        }
    }

    @SuppressLint("Deprecation")
    @BindingAdapter("html")
    public static void setHtmlText(TextView textView, String value) {
        if (textView == null) {
            return;
        }

        // Null is treated as empty text, and only non-empty text is wrapped in a div before tag
        // renaming and parsing.
        if (value == null) {
            value = "";
        }

        if(value.length() > 0) {
            value = "<div>" + value + "</div>";
        }

        CharSequence spanned;
        // API 24 and above need the overload with FROM_HTML_MODE_LEGACY; both branches use the
        // same list tag handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(HtmlListTagHandler.renameTags(value), Html.FROM_HTML_MODE_LEGACY, null, new HtmlListTagHandler(textView.getResources().getDisplayMetrics()));
        } else {
            spanned = Html.fromHtml(HtmlListTagHandler.renameTags(value), null, new HtmlListTagHandler(textView.getResources().getDisplayMetrics()));
        }

        // remove last newlines
        if (spanned.toString().endsWith("\n\n")) {
            // Exactly two trailing characters are cut, once, so a result ending in three newlines
            // keeps one.
            spanned = spanned.subSequence(0, spanned.length() - 2);
        }

        SpannableStringBuilder span = new SpannableStringBuilder(spanned);
        URLSpan[] urls = span.getSpans(0, spanned.length(), URLSpan.class);

        if (urls != null) {
            // Every URLSpan is swapped for a ClickableSpan, so a tap posts a LinkCommand instead
            // of opening the URL directly.
            for (final URLSpan span2 : urls) {
                makeLinkClickable(span, span2);
            }
        }

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(span);
        textView.setLinkTextColor(ResourcesCompat.getColor(textView.getResources(), R.color.timelineBlockLinkColor, null));
    }

    protected static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // Start, end and flags are read before any change so the new span covers exactly the same
        // range with the same flags. Removing the URLSpan afterwards leaves only the EventBus
        // handler on that text.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                BlockLinkInText blockLink = new BlockLinkInText(span.getURL(), false);
                EventBus.getDefault().post(new LinkCommand(blockLink));
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    @BindingAdapter("automation_hint")
    public static void setAutomationHint(View view, Block block) {
        // Runs only in debug builds. For a block with key 42, type text video and pinned set, the
        // description becomes "timeline_block key_42 video_type pinned".
        if (!InjectHelper.getTimelineInjectComponent().provideBuildConfig().isDebug() || view == null || block == null) {
            return;
        }

        StringBuilder contentDescription = new StringBuilder();
        contentDescription.append("timeline_block key_");
        contentDescription.append(block.getKey());

        contentDescription.append(" ");
        contentDescription.append(block.getTypeText());
        contentDescription.append("_type");

        if (block.isPinned()) {
            contentDescription.append(" pinned");
        } else {
            contentDescription.append(" not_pinned");
        }

        view.setContentDescription(contentDescription.toString());
    }
}
