package nl.bririlio.android.nusport.activities;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import nl.bririlio.android.nusport.R;

/**
 * AppCompat base of the app's screens. The screens use a theme without action bar and set their
 * own toolbar (R.id.toolbar) as the action bar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Makes the layout's toolbar the action bar, with the given title; with showUp the up arrow is
     * shown, and tapping it finishes the screen through onSupportNavigateUp.
     */
    protected void setupToolbar(String title, boolean showUp) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(showUp);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
