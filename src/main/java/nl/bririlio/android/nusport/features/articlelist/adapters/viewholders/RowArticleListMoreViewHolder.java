/*
 * Holds the "more" row of an article list and registers itself as that layout's handler once its
 * binding is set. A click posts an ArticleListCommand wrapping the whole section block to the
 * default EventBus, where a subscriber decides what to show.
 */
package nl.bririlio.android.nusport.features.articlelist.adapters.viewholders;

import android.databinding.ViewDataBinding;
import android.view.View;

import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockBaseViewHolder;
import nl.bririlio.android.nusport.databinding.ArticleListMoreBinding;
import nl.bririlio.android.nusport.features.articlelist.blocks.BlockArticleListMoreSection;
import nl.bririlio.android.nusport.features.articlelist.commands.ArticleListCommand;

import org.greenrobot.eventbus.EventBus;

public class RowArticleListMoreViewHolder extends RowTimelineBlockBaseViewHolder {

    public RowArticleListMoreViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setDataBinding(ViewDataBinding dataBinding) {
        super.setDataBinding(dataBinding);
        // Other binding types are still stored by the base class but get no click handler.
        if(dataBinding instanceof ArticleListMoreBinding)
            ((ArticleListMoreBinding)dataBinding).setHandler(this);
    }

    /**
     * The whole block is passed on, so subscribers get all of the section's data and not just an
     * id.
     */
    public void onClickMore(BlockArticleListMoreSection block)
    {
        EventBus.getDefault().post(new ArticleListCommand(block));
    }
}
