/*
 * Adds nothing to the base holder, so its row shows only the bound block.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.view.View;

public class RowTimelineBlockCorruptViewHolder extends RowTimelineBlockBaseViewHolder {
    public RowTimelineBlockCorruptViewHolder(View itemView) {
        super(itemView);
    }
}
