/*
 * Loads a layout and an article list for a slug at the same time on a background pool, then turns
 * the layout's zones into an ordered list of display blocks. It hands that list to a single
 * listener on the thread that built the manager. The constructor registers six block types in the
 * BlockTypeManager that the adapter also uses; each one links a type string to a view holder, a
 * layout resource and a block class. Each produced block looks up its BlockType with the same
 * constant it stores as type text, so a constant and its registration must stay in step.
 */
package nl.bririlio.android.nusport.features.articlelist.managers;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import nl.bririlio.android.livetimeline.data.BlockType;
import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.articlelist.adapters.viewholders.RowArticleListArticleViewHolder;
import nl.bririlio.android.nusport.features.articlelist.adapters.viewholders.RowArticleListMoreViewHolder;
import nl.bririlio.android.nusport.features.articlelist.adapters.viewholders.RowArticleListSpacingViewHolder;
import nl.bririlio.android.nusport.features.articlelist.adapters.viewholders.RowArticleListTitleViewHolder;
import nl.bririlio.android.nusport.features.articlelist.adapters.viewholders.RowArticleListTopViewHolder;
import nl.bririlio.android.nusport.features.articlelist.blocks.BlockArticle;
import nl.bririlio.android.nusport.features.articlelist.blocks.BlockArticleListBottom;
import nl.bririlio.android.nusport.features.articlelist.blocks.BlockArticleListMoreSection;
import nl.bririlio.android.nusport.features.articlelist.blocks.BlockArticleListSpacing;
import nl.bririlio.android.nusport.features.articlelist.blocks.BlockArticleListTitle;
import nl.bririlio.android.nusport.features.articlelist.blocks.BlockArticleListTop;
import nl.bririlio.android.nusport.features.articlelist.models.Article;
import nl.bririlio.android.nusport.features.articlelist.models.ArticleList;
import nl.bririlio.android.nusport.features.articlelist.models.Layout;
import nl.bririlio.android.nusport.features.articlelist.models.LayoutType;
import nl.bririlio.android.nusport.features.articlelist.models.LayoutZone;
import nl.bririlio.android.nusport.features.articlelist.tasks.ArticleListCallable;
import nl.bririlio.android.nusport.features.articlelist.tasks.LayoutCallable;

import timber.log.Timber;

public class ArticleListManager {

    private static final String BLOCK_TYPE_ARTICLE = "nunl_article";
    private static final String BLOCK_TYPE_ARTICLE_LIST_TOP = "nunl_article_list_top";
    private static final String BLOCK_TYPE_ARTICLE_LIST_BOTTOM = "nunl_article_list_bottom";
    private static final String BLOCK_TYPE_ARTICLE_LIST_MORE = "nunl_article_list_more";
    private static final String BLOCK_TYPE_ARTICLE_LIST_TITLE = "nunl_article_list_title";
    private static final String BLOCK_TYPE_ARTICLE_LIST_SPACING = "nunl_article_list_spacing";

    /**
     * Only zones of this type produce blocks, and inside a zone only items of type
     * ARTICLE_TYPE_ARTICLE become article blocks.
     */
    private static final String ZONE_TYPE_MOBILE_ARTICLELIST = "mobile_articlelist";
    private static final String ARTICLE_TYPE_ARTICLE = "article";

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the manager; the
     * fragment does this in onCreate on the main thread, so posted results reach the adapter on
     * the UI thread.
     */
    private final Handler handler = new Handler();

    private ArticleListListener listener;
    /**
     * getBlockTypeManager shares this instance with the adapter, which is why registration happens
     * in the constructor, before any adapter exists.
     */
    private BlockTypeManager blockTypeManager = new BlockTypeManager();

    public ArticleListManager() {
        registerBlockTypes();
    }

    /**
     * Fetches layout and article list data for the given slug
     */
    public void getArticleListData(final Context context, final String slug, final LayoutType layoutType) {
        // Both tasks and both listeners run on AsyncTask's shared thread pool, so produceBlocks
        // also runs off the main thread.
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

        Timber.i("Calling backend: %s", slug);

        // The two calls start at once with no order between them, and each one receives the same
        // context, slug and layout type.
        final Task<Layout> layoutTask = Tasks.call(executor, new LayoutCallable(context, slug, layoutType));
        final Task<ArticleList> articleListTask = Tasks.call(executor, new ArticleListCallable(context, slug, layoutType));

        // whenAll succeeds only if both tasks succeed. If either fails, only the message is logged
        // and the listener is not called, so the screen keeps its previous blocks.
        Tasks.whenAll(layoutTask, articleListTask)
                .addOnSuccessListener(executor, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Timber.i("Completed all tasks successfully!");
                // Both tasks have completed successfully at this point, so getResult returns their
                // values without throwing.
                Layout layout = layoutTask.getResult();
                ArticleList articleList = articleListTask.getResult();

                produceBlocks(layout, articleList);
            }
        })
                .addOnFailureListener(executor, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Timber.i("Failed a task, %s", e.getMessage());
            }
        });
    }

    /**
     * Produces block data based on api data
     */
    private void produceBlocks(final Layout layout, ArticleList articleList) {
        // If either result is null, the method returns without calling the listener.
        if (layout == null || articleList == null) {
            return;
        }

        // Block order is one leading spacing, then for each usable zone: top, an optional title,
        // articles, an optional more block, bottom and spacing. For example, one titled zone with
        // three items, two of type article, and hasMore true gives spacing, top, title, article,
        // article, more, bottom, spacing: eight blocks.
        final ArrayList<Block> blocks = new ArrayList<>();

        //insert spacing before the first section
        BlockArticleListSpacing topSpacing = new BlockArticleListSpacing();
        topSpacing.setBlockType(blockTypeManager.getBlockType(BLOCK_TYPE_ARTICLE_LIST_SPACING));
        topSpacing.setTypeText(BLOCK_TYPE_ARTICLE_LIST_SPACING);
        blocks.add(topSpacing);

        //parse each zone, taking articles from the article list
        for(LayoutZone zone : layout.getZones()) {
            // Zones without a context are skipped, because the title, hasMore and section all come
            // from it.
            if(zone.getContext() != null) {
                if(!ZONE_TYPE_MOBILE_ARTICLELIST.equals(zone.getType())) {
                    continue;
                }

                // Articles are looked up by the zone's slug. A null or empty list adds nothing for
                // the zone, not even its spacing.
                ArrayList<Article> articles = articleList.getArticleList(zone.getSlug());
                if(articles != null && articles.size() != 0) {
                    BlockArticleListTop topBlock = new BlockArticleListTop();
                    topBlock.setBlockType(blockTypeManager.getBlockType(BLOCK_TYPE_ARTICLE_LIST_TOP));
                    topBlock.setTypeText(BLOCK_TYPE_ARTICLE_LIST_TOP);
                    blocks.add(topBlock);

                    String title = zone.getContext().getTitle();
                    if(!TextUtils.isEmpty(title)) {
                        BlockArticleListTitle titleBlock = new BlockArticleListTitle();
                        titleBlock.setBlockType(blockTypeManager.getBlockType(BLOCK_TYPE_ARTICLE_LIST_TITLE));
                        titleBlock.setTypeText(BLOCK_TYPE_ARTICLE_LIST_TITLE);
                        titleBlock.setTitle(title);
                        blocks.add(titleBlock);
                    }

                    //loop all articles to produce blocks
                    for(Article article : articles) {

                        //only items of type article become article blocks
                        if(!ARTICLE_TYPE_ARTICLE.equals(article.getType())) {
                            continue;
                        }

                        // A zone whose items are all of other types still gets its top, title,
                        // more and bottom blocks, framing no articles.
                        BlockArticle articleBlock = new BlockArticle();
                        articleBlock.setBlockType(blockTypeManager.getBlockType(BLOCK_TYPE_ARTICLE));
                        articleBlock.setTypeText(BLOCK_TYPE_ARTICLE);
                        articleBlock.setArticle(article);

                        blocks.add(articleBlock);
                    }

                    //if we have more to show, add a more block
                    if(zone.getContext().hasMore()) {
                        // The more block reuses the zone title as its text, which may be empty,
                        // and takes its slug from the context's section rather than the zone slug.
                        BlockArticleListMoreSection moreSection = new BlockArticleListMoreSection();
                        moreSection.setText(zone.getContext().getTitle());
                        moreSection.setSlug(zone.getContext().getSection());
                        moreSection.setBlockType(blockTypeManager.getBlockType(BLOCK_TYPE_ARTICLE_LIST_MORE));
                        moreSection.setTypeText(BLOCK_TYPE_ARTICLE_LIST_MORE);
                        blocks.add(moreSection);
                    }

                    BlockArticleListBottom bottomBlock = new BlockArticleListBottom();
                    bottomBlock.setBlockType(blockTypeManager.getBlockType(BLOCK_TYPE_ARTICLE_LIST_BOTTOM));
                    bottomBlock.setTypeText(BLOCK_TYPE_ARTICLE_LIST_BOTTOM);
                    blocks.add(bottomBlock);


                    //insert spacing after the section
                    BlockArticleListSpacing bottomSpacing = new BlockArticleListSpacing();
                    bottomSpacing.setBlockType(blockTypeManager.getBlockType(BLOCK_TYPE_ARTICLE_LIST_SPACING));
                    bottomSpacing.setTypeText(BLOCK_TYPE_ARTICLE_LIST_SPACING);
                    blocks.add(bottomSpacing);
                }
            }
        }

        // The listener is read on the pool thread; when none is set, the built blocks are dropped.
        // Posting moves the callback to the handler's thread.
        if(listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onReceivedArticleList(layout, blocks);
                }
            });
        }
    }

    /**
     * Return block type manager
     */
    public BlockTypeManager getBlockTypeManager() {
        // This returns the live instance that holds the registrations made in the constructor.
        return blockTypeManager;
    }

    /**
     * Add a listener to get callbacks on incoming articles
     */
    public void setListener(ArticleListListener listener) {
        // Only one listener is kept: a new call replaces the previous one, and null stops
        // delivery.
        this.listener = listener;
    }

    /**
     * Register block types to block type manager
     */
    private void registerBlockTypes() {
        blockTypeManager.registerBlockType(new BlockType(RowArticleListArticleViewHolder.class, R.layout.article_list_article_row, BLOCK_TYPE_ARTICLE, BlockArticle.class));
        blockTypeManager.registerBlockType(new BlockType(RowArticleListTopViewHolder.class, R.layout.article_list_top, BLOCK_TYPE_ARTICLE_LIST_TOP, BlockArticleListTop.class));
        // The bottom type reuses RowArticleListTopViewHolder with its own bottom layout.
        blockTypeManager.registerBlockType(new BlockType(RowArticleListTopViewHolder.class, R.layout.article_list_bottom, BLOCK_TYPE_ARTICLE_LIST_BOTTOM, BlockArticleListBottom.class));
        blockTypeManager.registerBlockType(new BlockType(RowArticleListMoreViewHolder.class, R.layout.article_list_more, BLOCK_TYPE_ARTICLE_LIST_MORE, BlockArticleListMoreSection.class));
        blockTypeManager.registerBlockType(new BlockType(RowArticleListTitleViewHolder.class, R.layout.article_list_title, BLOCK_TYPE_ARTICLE_LIST_TITLE, BlockArticleListTitle.class));
        blockTypeManager.registerBlockType(new BlockType(RowArticleListSpacingViewHolder.class, R.layout.article_list_article_spacing, BLOCK_TYPE_ARTICLE_LIST_SPACING, BlockArticleListSpacing.class));

    }

    /**
     * Listener for produced article list blocks
     */
    public interface ArticleListListener {
        /**
         * This is called on the handler's thread with a list that is never null and always starts
         * with a spacing block.
         */
        void onReceivedArticleList(Layout layout, ArrayList<Block> blocks);
    }
}
