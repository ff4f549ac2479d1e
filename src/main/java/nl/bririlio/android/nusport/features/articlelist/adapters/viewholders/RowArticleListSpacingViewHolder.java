/*
 * Holds a spacing row's view with no behaviour beyond RowTimelineBlockBaseViewHolder, so the row
 * shows only what its layout draws.
 */
package nl.bririlio.android.nusport.features.articlelist.adapters.viewholders;

import android.view.View;

import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockBaseViewHolder;

public class RowArticleListSpacingViewHolder extends RowTimelineBlockBaseViewHolder {


    public RowArticleListSpacingViewHolder(View itemView) {
        super(itemView);
    }
}
