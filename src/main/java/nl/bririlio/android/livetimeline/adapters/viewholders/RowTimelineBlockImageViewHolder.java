/*
 * This row holder works with two image binding layouts and registers itself as click handler on
 * whichever one it is given. On API 21 and up it also clips the image view to its outline. A tap
 * posts a LinkCommand only when the block has a link that reports itself valid.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.databinding.ViewDataBinding;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.commands.LinkCommand;
import nl.bririlio.android.livetimeline.databinding.TimelineRowBlockImageBinding;
import nl.bririlio.android.livetimeline.databinding.TimelineRowBlockImageV2Binding;
import nl.bririlio.android.livetimeline.models.blocks.BlockImage;

import org.greenrobot.eventbus.EventBus;

public class RowTimelineBlockImageViewHolder extends RowTimelineBlockBaseViewHolder {

    public RowTimelineBlockImageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataBinding(ViewDataBinding binding) {
        super.setDataBinding(binding);

        if (binding instanceof TimelineRowBlockImageBinding) {
            ((TimelineRowBlockImageBinding) binding).setHandler(this);
        } else if (binding instanceof TimelineRowBlockImageV2Binding) {
            ((TimelineRowBlockImageV2Binding) binding).setHandler(this);
        }

        // The view is found on itemView, which is the binding root. Both layouts therefore need an
        // ImageView with id row_timeline_block_image, or the cast or the call below fails.
        ImageView rowTimelineBlockImageImageView = (ImageView) itemView.findViewById(R.id.row_timeline_block_image);

        // setClipToOutline exists only from Lollipop, so on older versions the image is drawn
        // unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rowTimelineBlockImageImageView.setClipToOutline(true);
        }
    }

    /**
     * When clicking on the image the link is triggered but only if it is valid
     * @param block the data for the item which is clicked
     */
    public void onClickImage(BlockImage block) {
        // The null check comes before isValid. A missing or invalid link makes the tap do nothing.
        if (block.getLink() != null && block.getLink().isValid()) {
            EventBus.getDefault().post(new LinkCommand(block));
        }
    }
}
