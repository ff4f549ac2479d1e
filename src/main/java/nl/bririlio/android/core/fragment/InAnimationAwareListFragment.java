/*
 * Base fragment that holds one RecyclerViewAnimHelper and forwards list events to it. The helper
 * is built on the first attach from the fragment arguments and the application context. Subclasses
 * call onRecyclerViewCreated once their list exists and onDataUpdated when its data changes.
 * scrollToTop and onDestroyView forward in the same way. Each forwarding call does nothing until
 * onAttach has run.
 */
package nl.bririlio.android.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import nl.bririlio.android.core.controller.RecyclerViewAnimHelper;
import nl.bririlio.android.core.controller.ScrollableFragment;

public abstract class InAnimationAwareListFragment extends Fragment implements ScrollableFragment {
    private RecyclerViewAnimHelper recyclerViewAnimHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check keeps the first helper across detach and re-attach, so the arguments are
        // read only once per fragment instance.
        if (recyclerViewAnimHelper == null) {
            recyclerViewAnimHelper = new RecyclerViewAnimHelper(getArguments(), context.getApplicationContext());
        }
    }

    @Override
    public void scrollToTop() {
        if (recyclerViewAnimHelper != null) {
            recyclerViewAnimHelper.scrollToTop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view.
        if (recyclerViewAnimHelper != null) {
            recyclerViewAnimHelper.onDestoryView();
        }
    }

    protected void onDataUpdated() {
        if (recyclerViewAnimHelper != null) {
            recyclerViewAnimHelper.onDataUpdated();
        }
    }

    protected void onRecyclerViewCreated(RecyclerView.Adapter adapter, RecyclerView recyclerView, boolean hasHeader) {
        if (recyclerViewAnimHelper != null) {
            recyclerViewAnimHelper.onViewCreated(recyclerView, adapter, hasHeader);
        }
    }
}
