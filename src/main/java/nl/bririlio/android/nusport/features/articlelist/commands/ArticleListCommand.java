/*
 * Command that opens a section's article list from a BlockArticleListMoreSection. It tracks the
 * section text as an analytics event, then asks an IntentManager to open the list for the
 * section's slug in SECTION layout with that text. Only the analytics manager is injected; a new
 * IntentManager is built on each run.
 */
package nl.bririlio.android.nusport.features.articlelist.commands;

import android.app.Activity;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.commands.AbstractCommand;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.nusport.features.articlelist.blocks.BlockArticleListMoreSection;
import nl.bririlio.android.nusport.features.articlelist.models.LayoutType;
import nl.bririlio.android.nusport.managers.IntentManager;
import nl.bririlio.android.nusport.utils.AppInjectHelper;

public class ArticleListCommand extends AbstractCommand {

    private final BlockArticleListMoreSection moreSection;

    @Inject
    AnalyticsManagerInterface analyticsManager;

    public ArticleListCommand(BlockArticleListMoreSection moreSection) {
        super(false);
        this.moreSection = moreSection;
        AppInjectHelper.getInjectComponent().inject(this);
    }

    @Override
    public void run(Activity activity) {
        // Without an injected analytics manager, the navigation is skipped as well as the
        // tracking.
        if(analyticsManager == null) {
            return;
        }

        analyticsManager.trackNewsSectionOpen(moreSection.getText());

        IntentManager intentManager = new IntentManager();
        intentManager.openArticleList(
                activity,
                moreSection.getSlug(),
                LayoutType.SECTION,
                moreSection.getText());
    }

    @Override
    public String getOriginator() {
        return "open-articlelist";
    }

    @Override
    public int getPermissions() {
        return -1;
    }
}
