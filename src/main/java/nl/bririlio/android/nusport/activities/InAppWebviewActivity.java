package nl.bririlio.android.nusport.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.fragments.InAppWebviewFragment;

/**
 * Shows a web page in the app's own web view fragment, under a toolbar with the page title and an
 * up button.
 */
public class InAppWebviewActivity extends BaseActivity {

    private static final String ARG_URL = "ARG_URL";
    private static final String ARG_TITLE = "ARG_TITLE";

    /**
     * A null title leaves the toolbar without title.
     */
    public static void startInstance(Context context, String url, @Nullable String title) {
        Intent intent = new Intent(context, InAppWebviewActivity.class);
        intent.putExtra(ARG_URL, url);
        intent.putExtra(ARG_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_in_app_webview);
        setupToolbar(getIntent().getStringExtra(ARG_TITLE), true);

        // After a recreation the fragment manager restores the web view fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.in_app_webview_container, InAppWebviewFragment.newInstance(getIntent().getStringExtra(ARG_URL)))
                    .commit();
        }
    }
}
