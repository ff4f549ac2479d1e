/*
 * Full-screen cue overlay. It builds a NUShowcaseView for the cue type in the intent, marks that
 * cue as shown, and finishes when the view is tapped. Start and stop are reported to
 * NUAnalyticsManager, and createShowcaseView lets subclasses supply a different view.
 */
package nl.bririlio.android.old.scoreboard.football.activities;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import nl.bririlio.android.old.scoreboard.football.managers.NUAnalyticsManager;
import nl.bririlio.android.old.scoreboard.football.managers.NUSettingsManager;
import nl.bririlio.android.old.scoreboard.football.ui.views.NUShowcaseView;

public class NUShowcaseActivity extends Activity {
	
	public static final String EXTRA_CUE_TYPE = "extra_cue_type";

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		Window window = getWindow();
		
		// Use a 32-bit window format
		window.setFormat(PixelFormat.RGBA_8888);
	}

	@Override
	protected void onCreate(Bundle savedInstanseState) {
		super.onCreate(savedInstanseState);

		// A missing extra gives cue type 0.
		int cueType = getIntent().getIntExtra(EXTRA_CUE_TYPE, 0);

		NUShowcaseView showcaseView = createShowcaseView(cueType);
		
		showcaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
		
		// The cue is marked as shown when the overlay is created, before the user taps it.
		NUSettingsManager.setCueShown(cueType);
		
		setContentView(showcaseView);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		NUAnalyticsManager.startActivity(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		NUAnalyticsManager.stopActivity(this);
	}

	/**
	 * Create a new showcase view
	 * @return new showcase view
	 */
	protected NUShowcaseView createShowcaseView(int cueType) {
		// Subclasses can override this to return their own view for the cue type.
		return new NUShowcaseView(this, cueType);
	}
}
