package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.view.View;

/**
 * Row for text blocks, in both text layouts. Adds no behaviour; the base class binds the block
 * into its layout, and links in the text post their own commands.
 */
public class RowTimelineBlockTextViewHolder extends RowTimelineBlockBaseViewHolder {
    public RowTimelineBlockTextViewHolder(View itemView) {
        super(itemView);
    }
}
