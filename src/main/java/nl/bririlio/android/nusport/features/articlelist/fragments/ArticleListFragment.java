/*
 * Shows the blocks for one slug and layout type, read from the fragment arguments, in a vertical
 * RecyclerView. onCreate builds an ArticleListManager with this fragment as its listener, and
 * onCreateView gives the adapter that manager's block type manager. onResume asks the manager for
 * data, and onReceivedArticleList replaces the adapter contents with what comes back. A
 * CommandHandler follows onStart, onResume and onStop and runs the commands that arrive through
 * the EventBus subscription. The injected permission manager is passed to that handler and also
 * receives permission results.
 */
package nl.bririlio.android.nusport.features.articlelist.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.adapters.TimelineReyclerAdapter;
import nl.bririlio.android.livetimeline.commands.AbstractCommand;
import nl.bririlio.android.livetimeline.commands.CommandHandler;
import nl.bririlio.android.livetimeline.managers.interfaces.PermissionManagerInterface;
import nl.bririlio.android.livetimeline.models.blocks.Block;
import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.articlelist.managers.ArticleListManager;
import nl.bririlio.android.nusport.features.articlelist.models.Layout;
import nl.bririlio.android.nusport.features.articlelist.models.LayoutType;
import nl.bririlio.android.nusport.managers.AnalyticsManager;
import nl.bririlio.android.nusport.utils.AppInjectHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleListFragment extends Fragment implements ArticleListManager.ArticleListListener {

    private static final String ARG_SLUG = "ARG_SLUG";
    private static final String ARG_LAYOUT_TYPE = "ARG_LAYOUT_TYPE";

    private RecyclerView recyclerView;
    private TimelineReyclerAdapter adapter;
    private String slug;

    private CommandHandler commandHandler;
    private LayoutType layoutType;
    private ArticleListManager articleListManager;

    @Inject
    PermissionManagerInterface permissionManager;

    /**
     * The slug and layout type go into the arguments Bundle, which the framework keeps when it
     * recreates the fragment. onCreate creates the manager only when arguments exist, and
     * onCreateView and onResume then use that manager.
     */
    public static ArticleListFragment newInstance(String slug, LayoutType layoutType) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_SLUG, slug);
        arguments.putSerializable(ARG_LAYOUT_TYPE, layoutType);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * permissionManager is filled here, at construction, so it is set before onStart hands it to
     * the command handler.
     */
    public ArticleListFragment() {
        // Needed for injection!
        AppInjectHelper.getInjectComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            slug = arguments.getString(ARG_SLUG, null);
            // This is the enum stored with putSerializable in newInstance, cast back; it is null
            // when the key was never put.
            layoutType = (LayoutType) arguments.getSerializable(ARG_LAYOUT_TYPE);

            //we use this manager to fetch layouts and article list data
            articleListManager = new ArticleListManager();
            articleListManager.setListener(this);
        }

        // The guard keeps an existing handler if onCreate runs again on the same instance.
        if(commandHandler == null) {
            commandHandler = new CommandHandler();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.article_list_fragment, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.article_list_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter uses the manager's BlockTypeManager to map each block's type to the view
        // holder and layout registered in the manager's constructor.
        adapter = new TimelineReyclerAdapter(articleListManager.getBlockTypeManager());
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(commandHandler != null) {
            commandHandler.onStart(this, permissionManager);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(commandHandler != null) {
            commandHandler.onResume();
        }

        // Data is requested on every resume, so it reloads each time the fragment returns to the
        // foreground; the result arrives later through onReceivedArticleList.
        articleListManager.getArticleListData(getContext(), slug, layoutType);
        AnalyticsManager.getInstance().trackScreen(getString(R.string.analytics_screen_name_news));
    }

    @Override
    public void onStop() {
        super.onStop();
        if(commandHandler != null) {
            commandHandler.onStop(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[]
            permissions, @NonNull final int[] grantResults) {
        if (permissionManager != null) {
            permissionManager.onRequestPermissionsResult(this, requestCode, permissions,
                    grantResults);
        }
    }

    /**
     * ThreadMode.MAIN delivers the command on the main thread before it is passed to the command
     * handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockCommandEvent(AbstractCommand command) {
        if(commandHandler != null) {
            commandHandler.runCommand(command);
        }
    }

    /**
     * The manager posts this call through a Handler created in onCreate, so it runs on the main
     * thread. Clearing first means a null block list leaves an empty list, not stale rows.
     */
    @Override
    public void onReceivedArticleList(Layout layout, ArrayList<Block> blocks) {
        adapter.clearList();

        if (blocks != null) {
            adapter.setBlocks(blocks);
        }
    }
}
