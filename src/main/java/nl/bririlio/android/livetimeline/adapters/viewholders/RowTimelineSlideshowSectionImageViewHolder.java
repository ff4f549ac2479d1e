/*
 * Timeline row holder for one image slide of a section slideshow; tapping the slide logs it and
 * opens that section's timeline through the EventBus. The constructor injects analyticsManager,
 * and setDataBinding wires this holder as the click handler of the slide layout.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.databinding.ViewDataBinding;
import android.view.View;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.commands.OpenTimelineCommand;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.databinding.TimelineRowSlideshowSectionImageBinding;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.components.Section;
import nl.bririlio.android.livetimeline.models.blocks.components.SectionImageSlide;

import org.greenrobot.eventbus.EventBus;

public class RowTimelineSlideshowSectionImageViewHolder extends RowTimelineBlockBaseViewHolder {

    @Inject
    AnalyticsManagerInterface analyticsManager;

    public RowTimelineSlideshowSectionImageViewHolder(View itemView) {
        super(itemView);

        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    @Override
    public void setDataBinding(ViewDataBinding binding) {
        super.setDataBinding(binding);

        // Other binding types get no handler, so their taps never reach onClickSectionImageSlide.
        if (binding instanceof TimelineRowSlideshowSectionImageBinding) {
            ((TimelineRowSlideshowSectionImageBinding) binding).setHandler(this);
        }
    }

    public void onClickSectionImageSlide(SectionImageSlide sectionImageSlide) {
        // Both the slide and its section must be present; otherwise the tap is ignored without
        // tracking. The name, slug and timeline path are read from the section at tap time, not at
        // bind time.
        if (sectionImageSlide != null && sectionImageSlide.getSection() != null) {
            Section section = sectionImageSlide.getSection();

            analyticsManager.trackTimelineSlideshowSlideClick(sectionImageSlide);
            EventBus.getDefault().post(new OpenTimelineCommand(section.getName(), section.getSlug(), section.getTimelinePath(), false));
        }
    }

}
