/*
 * ButterKnife view binding for NUToolbarActivity. The constructor looks up the toolbar, which is
 * required, and the optional title and subtitle views in the decor view or a given source view,
 * then assigns them to the activity's fields. unbind clears those fields.
 */
package nl.bririlio.android.old.scoreboard.football.activities.abstracts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.fenravo.nusport.R;

public class NUToolbarActivity_ViewBinding implements Unbinder {
  private NUToolbarActivity target;

  @UiThread
  public NUToolbarActivity_ViewBinding(NUToolbarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NUToolbarActivity_ViewBinding(NUToolbarActivity target, View source) {
    this.target = target;

    // A required lookup fails if the layout lacks R.id.toolbar; the two optional lookups leave the
    // field null instead.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findOptionalViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NUToolbarActivity target = this.target;
    // target is nulled by the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
  }
}
