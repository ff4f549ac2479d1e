/*
 * Base fragment that shows a live timeline of blocks in a vertical RecyclerView. Subclasses supply
 * the layout, the recycler id, the Firebase url and name, and a pinned block source. onResume
 * combines these into a TimelineDataSource, starts it and listens for changes, and onPause stops
 * it. Each reported BlockChange is applied to a lazily created adapter, and an adapter observer
 * scrolls to newly inserted items at the top of the visible range.
 */
package nl.bririlio.android.livetimeline.fragments;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.TimelineReyclerAdapter;
import nl.bririlio.android.livetimeline.data.BlockChange;
import nl.bririlio.android.livetimeline.data.BlockDataSource;
import nl.bririlio.android.livetimeline.data.BlockDataSourceFirebase;
import nl.bririlio.android.livetimeline.data.TimelineDataSource;
import nl.bririlio.android.livetimeline.managers.BlockTypeManager;
import nl.bririlio.android.livetimeline.models.blocks.Block;

public abstract class FirebaseTimelineFragment extends Fragment implements TimelineDataSource.TimelineDataSourceListener {

	/**
	 * Bundle key for the item limit passed to the Firebase source; the limit stays 0 if the key or
	 * the arguments are missing.
	 */
	public static final String ARG_FIREBASE_ITEM_LIMIT = "ARG_FIREBASE_ITEM_LIMIT";

	private RecyclerView recyclerView;
	private TimelineReyclerAdapter adapter;
	private TimelineDataSource timelineDataSource;
	private BlockTypeManager blockTypeManager;
	private int firebaseItemLimit;

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			firebaseItemLimit = args.getInt(ARG_FIREBASE_ITEM_LIMIT, 0);
		}
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// The cloned inflater applies the Core_Timeline theme, so the inflated views resolve
		// timeline styles without changing the host's theme.
		LayoutInflater cloneInflater = inflater.cloneInContext(new ContextThemeWrapper(inflater.getContext(), R.style.Core_Timeline));

		View view = cloneInflater.inflate(getLayoutResId(), container, false);
		recyclerView = (RecyclerView) view.findViewById(getRecyclerId());
		// The insert observer casts this layout manager to LinearLayoutManager, so an override
		// must return one.
		recyclerView.setLayoutManager(getRecyclerViewLayoutManager());
		recyclerView.setAdapter(getAdapter());
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Built once and kept across pause and resume; later resumes only restart it.
		if (timelineDataSource == null) {
			timelineDataSource = new TimelineDataSource(BlockDataSourceFirebase.newDataSource(getFirebaseUrl(), getFirebaseName(),
					firebaseItemLimit, getBlockTypeManager()), getPinnedBlockDataSource());
		}

		if (timelineDataSource != null) {
			timelineDataSource.startDataSources();
			timelineDataSource.setListener(this);
		}

		// Paired with the unregister in onPause, so the scroll reaction runs only while the
		// fragment is resumed.
		getAdapter().registerAdapterDataObserver(observer);
	}

	@Override
	public void onPause() {
		super.onPause();

		if (timelineDataSource != null) {
			timelineDataSource.stopDataSources();
		}

		getAdapter().unregisterAdapterDataObserver(observer);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropped so the view can be released; getRecyclerView then returns null and scrollToTop
		// does nothing.
		recyclerView = null;
	}

	@LayoutRes
	public abstract int getLayoutResId();

	@IdRes
	public abstract int getRecyclerId();

	@NonNull
	private TimelineReyclerAdapter getAdapter() {
		if (adapter == null) {
			adapter = createAdapter();
		}

		return adapter;
	}

	@NonNull
	protected TimelineReyclerAdapter createAdapter() {
		return new TimelineReyclerAdapter(getBlockTypeManager());
	}

	@Nullable
	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	@NonNull
	public RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		return layoutManager;
	}

	@Override
	public void onTimelineDataSourceChanged(final ArrayList<Block> timeline, final ArrayList<BlockChange> changes) {
		if (changes == null) {
			return;
		}

		for (BlockChange change : changes) {
			getAdapter().applyBlockDataChanged(change);
		}
	}

	private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
		@Override
		public void onItemRangeInserted(final int positionStart, final int itemCount) {
			super.onItemRangeInserted(positionStart, itemCount);

			LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
			int firstVisible = layoutManager.findFirstVisibleItemPosition();
			// Scrolls if the insert landed at the first visible position, or if a multi-item
			// insert ends right at it. Example: with first visible 0, one item at 0 scrolls to 0.
			// With first visible 3, two items at 1 (1+2=3) scroll to 1. With first visible 0, one
			// item at 5 does nothing.
			boolean isFirstOrSecond = positionStart == firstVisible || itemCount > 1 && positionStart + itemCount == firstVisible;
			int positionToScrollTo = isFirstOrSecond ? positionStart : -1;
			if (positionToScrollTo >= 0) {
				recyclerView.scrollToPosition(positionToScrollTo);
			}
		}
	};

	@NonNull
	public BlockTypeManager getBlockTypeManager() {
		// Created on first use and shared by the adapter and the Firebase source.
		if (blockTypeManager == null) {
			blockTypeManager = BlockTypeManager.createDefaultBlockTypeManager();
		}

		return blockTypeManager;
	}

	/**
	 * Second source, combined with the Firebase one in onResume.
	 */
	public abstract BlockDataSource getPinnedBlockDataSource();

	public void scrollToTop() {
		// Does nothing when no view exists, either before onCreateView or after onDestroyView.
		if (recyclerView == null) {
			return;
		}

		recyclerView.scrollToPosition(0);
	}

	protected abstract String getFirebaseUrl();

	protected abstract String getFirebaseName();
}
