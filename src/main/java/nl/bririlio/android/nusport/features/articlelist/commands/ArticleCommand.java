/*
 * Command that, when run with an Activity, opens an Article's URL inside the app with its title
 * and then records an analytics event for that title. Both managers are filled by injection in the
 * constructor, so they are set before run can be called.
 */
package nl.bririlio.android.nusport.features.articlelist.commands;

import android.app.Activity;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.commands.AbstractCommand;
import nl.bririlio.android.livetimeline.managers.interfaces.AnalyticsManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.IntentManagerInterface;
import nl.bririlio.android.nusport.features.articlelist.models.Article;
import nl.bririlio.android.nusport.utils.AppInjectHelper;

public class ArticleCommand extends AbstractCommand {

    @Inject
    IntentManagerInterface intentManager;
    @Inject
    AnalyticsManagerInterface analyticsManager;

    private Article article;

    public ArticleCommand(Article article) {
        super(false);
        this.article = article;
        AppInjectHelper.getInjectComponent().inject(this);
    }

    @Override
    public void run(Activity activity) {
        // If injection left either manager null, run does nothing at all rather than opening the
        // page without tracking.
        if (null == intentManager || null == analyticsManager) return;
        intentManager.openUrlInternal(activity, article.getUrl(), article.getTitle());
        analyticsManager.trackNewsArticleOpen(article.getTitle());
    }

    @Override
    public String getOriginator() {
        return "open-article";
    }

    @Override
    public int getPermissions() {
        return -1;
    }
}
