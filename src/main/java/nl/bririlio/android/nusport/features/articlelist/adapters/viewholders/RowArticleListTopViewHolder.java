/*
 * Holds the top row's view with no behaviour beyond RowTimelineBlockBaseViewHolder, so it shows
 * only what its layout draws.
 */
package nl.bririlio.android.nusport.features.articlelist.adapters.viewholders;

import android.view.View;

import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockBaseViewHolder;

public class RowArticleListTopViewHolder extends RowTimelineBlockBaseViewHolder
{
    public RowArticleListTopViewHolder(View itemView)
    {
        super(itemView);
    }
}
