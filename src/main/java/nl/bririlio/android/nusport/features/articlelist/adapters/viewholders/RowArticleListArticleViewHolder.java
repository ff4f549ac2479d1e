/*
 * Holds an article row in an article list and makes itself the layout's handler once its binding
 * is set. A click on the article posts an ArticleCommand carrying the block's article to the
 * default EventBus, so the row opens nothing itself.
 */
package nl.bririlio.android.nusport.features.articlelist.adapters.viewholders;

import android.databinding.ViewDataBinding;
import android.view.View;

import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockBaseViewHolder;
import nl.bririlio.android.nusport.databinding.ArticleListArticleRowBinding;
import nl.bririlio.android.nusport.features.articlelist.blocks.BlockArticle;
import nl.bririlio.android.nusport.features.articlelist.commands.ArticleCommand;

import org.greenrobot.eventbus.EventBus;

public class RowArticleListArticleViewHolder extends RowTimelineBlockBaseViewHolder {


    public RowArticleListArticleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataBinding(ViewDataBinding dataBinding) {
        super.setDataBinding(dataBinding);
        // Any other binding type is still stored by the base class but gets no handler.
        if(dataBinding instanceof ArticleListArticleRowBinding)
            ((ArticleListArticleRowBinding)dataBinding).setHandler(this);
    }

    /**
     * Called from the layout through the handler; block must be non-null because getArticle is
     * called on it.
     */
    public void onClickArticle(BlockArticle block)
    {
        EventBus.getDefault().post(new ArticleCommand(block.getArticle()));
    }
}
