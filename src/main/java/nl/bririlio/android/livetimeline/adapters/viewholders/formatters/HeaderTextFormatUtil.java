/*
 * Builds the header line of a timeline block: the block's section name, then its creation time, as
 * one SpannableString. When the section has a timeline path, an arrow icon is drawn after the
 * name. The name then becomes tappable, logging the tap and posting an OpenTimelineCommand on the
 * EventBus. Blocks without a section get only the time text, which is empty for pinned blocks.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders.formatters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import javax.inject.Inject;

import nl.bririlio.android.core.util.BaseUtil;
import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.commands.OpenTimelineCommand;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.HeaderTextFormatUtilInterface;
import nl.bririlio.android.livetimeline.models.blocks.components.Section;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockBaseInterface;
import nl.bririlio.android.livetimeline.models.blocks.interfaces.BlockSectionInterface;

import org.greenrobot.eventbus.EventBus;

public class HeaderTextFormatUtil implements HeaderTextFormatUtilInterface {

    @Inject
    AnalyticsManagerInterface analyticsManager;

    /**
     * Injects analyticsManager on construction, so the click handler created later can use it.
     */
    public HeaderTextFormatUtil() {
        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    @Override
    public SpannableString formatBlockHeaderText(Context context, BlockBaseInterface blockBase) {
        if (blockBase instanceof BlockSectionInterface && ((BlockSectionInterface) blockBase).getSection() != null) {
            final Section section = ((BlockSectionInterface) blockBase).getSection();
            String sectionName = section.getName();
            String sectionText = sectionName;
            String timelinePath = section.getTimelinePath();

            ImageSpan iconImageSpan = null;

            // An empty name drops the icon and the click span even when a path exists, and a name
            // without a path gets neither.
            if (TextUtils.isEmpty(sectionText)) {
                sectionText = "";
            } else if (!TextUtils.isEmpty(timelinePath)) {
                // Four spaces reserve room for the arrow. For the name Sport, sectionText becomes
                // 9 characters and the icon later covers index 7 to 8, the third padding space.
                sectionText += "    ";

                Drawable arrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_gray);
                arrowDrawable.setBounds(0, 0, arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight());

                iconImageSpan = new ImageSpan(arrowDrawable, ImageSpan.ALIGN_BASELINE);
            }

            String timeText = formatTime(context, blockBase);
            String text = timeText;

            // The header string resource joins section and time in the Dutch locale; with only one
            // part present, that part is used alone.
            if (!TextUtils.isEmpty(sectionText) && !TextUtils.isEmpty(timeText)) {
                text = String.format(BaseUtil.getDutchLocale(), context.getString(R.string.timeline_block_time_header), sectionText, timeText);
            } else if (!TextUtils.isEmpty(sectionText)) {
                text = sectionText;
            }

            SpannableString sectionTimeTextSpannable = new SpannableString(text);

            if (iconImageSpan != null) {
                // These offsets and the click range are taken from sectionText and sectionName, so
                // they only line up with text when it starts with the section part, as it does
                // when the time is empty.
                sectionTimeTextSpannable.setSpan(iconImageSpan, sectionText.length() - 2, sectionText.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        analyticsManager.trackSubTimelineHeaderClick(section.getTimelinePath());
                        EventBus.getDefault().post(new OpenTimelineCommand(section.getName(), section.getSlug(), section.getTimelinePath(), false));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setFakeBoldText(true);
                    }
                };
                // Only the name itself is clickable, not the padding or the icon, and it is drawn
                // bold without an underline.
                sectionTimeTextSpannable.setSpan(clickableSpan, 0, sectionName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            return sectionTimeTextSpannable;
        }

        String text = formatTime(context, blockBase);

        return new SpannableString(text);
    }

    private String formatTime(Context context, BlockBaseInterface blockBase) {
        String timeText = "";
        // Pinned blocks and blocks without a creation date get an empty time.
        if (!blockBase.isPinned() && !TextUtils.isEmpty(blockBase.getCreatedAt())) {
            timeText = InjectHelper.getTimelineInjectComponent().provideTimeFormatUtil().formatBlockHeader(context, blockBase.getCreatedAt());
        }

        return timeText;
    }
}
