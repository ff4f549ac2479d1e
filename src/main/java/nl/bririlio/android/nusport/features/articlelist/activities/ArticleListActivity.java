package nl.bririlio.android.nusport.features.articlelist.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.activities.BaseActivity;
import nl.bririlio.android.nusport.features.articlelist.fragments.ArticleListFragment;
import nl.bririlio.android.nusport.features.articlelist.models.LayoutType;

/**
 * Shows one article list (a layout slug or a section) under a toolbar with the list's title and an
 * up arrow.
 */
public class ArticleListActivity extends BaseActivity {

    private static final String ARG_ID = "ARG_ID";
    private static final String ARG_LAYOUT_TYPE = "ARG_LAYOUT_TYPE";
    private static final String ARG_TITLE = "ARG_TITLE";

    /**
     * The id is the slug or section the list is fetched for; the title is shown in the toolbar.
     */
    public static void startInstance(Context context, String id, LayoutType layoutType, String title) {
        Intent intent = new Intent(context, ArticleListActivity.class);
        intent.putExtra(ARG_ID, id);
        intent.putExtra(ARG_LAYOUT_TYPE, layoutType);
        intent.putExtra(ARG_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_article_list);
        setupToolbar(getIntent().getStringExtra(ARG_TITLE), true);

        // After a recreation the fragment manager restores the list fragment itself.
        if (savedInstanceState == null) {
            String id = getIntent().getStringExtra(ARG_ID);
            LayoutType layoutType = (LayoutType) getIntent().getSerializableExtra(ARG_LAYOUT_TYPE);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.article_list_container, ArticleListFragment.newInstance(id, layoutType))
                    .commit();
        }
    }
}
