/*
 * Binds a ScoreboardItemFootball to the football scoreboard row by filling in team names, scores,
 * the league icon and a time label, and sends taps on the whole row to the handler. Each setter
 * records its input as a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes only the affected values into the views. During a
 * pass it adds bit 0x8 or 0x10 itself, to choose which branch of the time label is computed. Taps
 * go through a single OnClickListener whose callback reads the current handler and block when the
 * tap happens.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;

import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowScoreboardWidgetFootballViewHolder;
import nl.bririlio.android.livetimeline.generated.callback.OnClickListener;
import nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemFootball;

/**
 * Implements the callback interface so that mCallback12 can route taps back into
 * _internalCallbackOnClick.
 */
public class TimelineRowScoreboardWidgetFootballBindingImpl extends TimelineRowScoreboardWidgetFootballBinding implements nl.bririlio.android.livetimeline.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the arrow is looked up by resource id. The other bound views are found through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        // Places the arrow in slot 7 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.row_timeline_scoreboard_football_arrow, 7);
    }
    // views
    @NonNull
    private final PercentRelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback12;

    public TimelineRowScoreboardWidgetFootballBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 8 views: slots 0 to 6 come from binding tags and slot 7 is the arrow, which
        // matches the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TimelineRowScoreboardWidgetFootballBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0, so no observable fields are watched; that is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the binding tags once the views have been collected. The arrow is skipped here
        // because it was found by id, not by tag.
        this.mboundView0.setTag(null);
        this.rowTimelineScoreboardFootballLeagueIcon.setTag(null);
        this.rowTimelineScoreboardFootballNameAway.setTag(null);
        this.rowTimelineScoreboardFootballNameHome.setTag(null);
        this.rowTimelineScoreboardFootballScoreAway.setTag(null);
        this.rowTimelineScoreboardFootballScoreHome.setTag(null);
        this.rowTimelineScoreboardFootballTime.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        // Schedules the first pass, so the click listener and every value derived from the block
        // are applied on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, yet this still refreshes everything visible: the 0x6 mask in
                // executeBindings includes 0x4, and 0x4 alone attaches the click listener. The
                // handler bit 0x1 is not needed here because the handler is read only at tap time.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than handler or block returns false, telling the caller this layout has no
        // such variable. A value of the wrong type throws ClassCastException at the cast.
        if (BR.handler == variableId) {
            setHandler((RowScoreboardWidgetFootballViewHolder) variable);
        }
        else if (BR.block == variableId) {
            setBlock((ScoreboardItemFootball) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable RowScoreboardWidgetFootballViewHolder Handler) {
        // Bit 0x1 is tested by no branch of executeBindings, so a new handler changes no view; it
        // takes effect on the next tap.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setBlock(@Nullable ScoreboardItemFootball Block) {
        // Bit 0x2 falls inside mask 0x6, so a new block refreshes both names, both scores, the
        // time label and the league icon on the next pass.
        this.mBlock = Block;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits that a setter sets during this
        // pass are kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String blockGetScoreTeamHome = null;
        // Copies the fields into locals, so the whole pass works on one block even if a setter
        // replaces it during the pass.
        nl.bririlio.android.livetimeline.adapters.viewholders.RowScoreboardWidgetFootballViewHolder handler = mHandler;
        java.lang.String blockShowFormatterFormatScoreboardWidgetTimeBlockGetDate = null;
        nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemFootball block = mBlock;
        boolean blockIsLive = false;
        java.lang.String blockTeamAwayName = null;
        java.lang.String blockTeamHomeName = null;
        java.lang.String blockTeamAwayScore = null;
        java.lang.String blockGetIcon = null;
        java.lang.String blockGetLiveLabel = null;
        nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.FootballTeam blockTeamAway = null;
        nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.FootballTeam blockTeamHome = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null block every local keeps its default: isLive is false and every
                // string is null. The views are cleared, and the time label falls to the date
                // formatter with a null date.
                if (block != null) {
                    // read block.isLive()
                    blockIsLive = block.isLive();
                    // read block.teamHome
                    blockTeamHome = block.getTeamHome();
                    // read block.teamAway
                    blockTeamAway = block.getTeamAway();
                    // read block.icon
                    blockGetIcon = block.getIcon();
                }
            // Chooses the time branch: bit 0x10 for a live match, 0x8 otherwise. For example,
            // setBlock with a live block gives 0x2, then 0x2|0x10 = 0x12; that passes the 0x10
            // test and fails the 0x8 test, so only liveLabel is read and the date is never
            // formatted.
            if((dirtyFlags & 0x6L) != 0) {
                if(blockIsLive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // A missing team leaves its name and score null, and setText then shows those
                // views as empty.
                if (blockTeamHome != null) {
                    // read block.teamHome.score
                    blockGetScoreTeamHome = blockTeamHome.getScore();
                    // read block.teamHome.name
                    blockTeamHomeName = blockTeamHome.getName();
                }
                if (blockTeamAway != null) {
                    // read block.teamAway.name
                    blockTeamAwayName = blockTeamAway.getName();
                    // read block.teamAway.score
                    blockTeamAwayScore = blockTeamAway.getScore();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (block != null) {
                    // read block.liveLabel
                    blockGetLiveLabel = block.getLiveLabel();
                }
        }
        // Runs only for a match that is not live. A null block passes null as the date.
        if ((dirtyFlags & 0x8L) != 0) {

                // read DataFormatter.formatScoreboardWidgetTime(block.date)
                blockShowFormatterFormatScoreboardWidgetTimeBlockGetDate = nl.bririlio.android.livetimeline.adapters.viewholders.formatters.DataFormatter.formatScoreboardWidgetTime((block != null) ? block.getDate() : null);
        }

        // Resolves the conditional into the variable that held the formatted date: it takes
        // liveLabel when the match is live and otherwise keeps the date text.
        if ((dirtyFlags & 0x6L) != 0) {

                // read block.isLive() ? block.liveLabel : DataFormatter.formatScoreboardWidgetTime(block.date)
                blockShowFormatterFormatScoreboardWidgetTimeBlockGetDate = ((blockIsLive) ? (blockGetLiveLabel) : (blockShowFormatterFormatScoreboardWidgetTimeBlockGetDate));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on passes that follow invalidateAll. The listener object never changes, so
            // it does not need to be set again when the block changes.
            this.mboundView0.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Reloads the league icon from block.icon whenever the block changes. Every other
            // argument is a fixed constant.
            nl.bririlio.android.core.binding.ImageLoadingBindingAdapter.loadImageFromSrc(this.rowTimelineScoreboardFootballLeagueIcon, 0f, 0f, 0, blockGetIcon, 0, 0f, false, 0f, false, false, (com.squareup.picasso.Callback) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimelineScoreboardFootballNameAway, blockTeamAwayName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimelineScoreboardFootballNameHome, blockTeamHomeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimelineScoreboardFootballScoreAway, blockTeamAwayScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimelineScoreboardFootballScoreHome, blockGetScoreTeamHome);
            // Shows either the live label or the formatted date chosen above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowTimelineScoreboardFootballTime, blockShowFormatterFormatScoreboardWidgetTimeBlockGetDate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        nl.bririlio.android.livetimeline.adapters.viewholders.RowScoreboardWidgetFootballViewHolder handler = mHandler;
        // block
        nl.bririlio.android.livetimeline.models.blocks.components.scoreboards.ScoreboardItemFootball block = mBlock;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Reads handler and block when the tap arrives, not when the row was bound, so a tap uses
        // the latest values even while a rebind is pending. A null handler makes the tap do
        // nothing, while a null block is passed on unchanged.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClickFootballMatch(block);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): block
        flag 2 (0x4L): null
        flag 3 (0x8L): block.isLive() ? block.liveLabel : DataFormatter.formatScoreboardWidgetTime(block.date) == false
        flag 4 (0x10L): block.isLive() ? block.liveLabel : DataFormatter.formatScoreboardWidgetTime(block.date) == true
    flag mapping end*/
}
