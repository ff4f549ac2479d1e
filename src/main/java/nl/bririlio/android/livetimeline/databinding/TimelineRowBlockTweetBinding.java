/*
 * Declares the typed binding for the tweet row layout, holding its views plus the block and
 * handler variables. The subclass finds the views and passes them to the constructor, which keeps
 * each one in a final field. The constructor also registers the included header binding as
 * contained. The static inflate and bind overloads supply the default binding component when none
 * is given. They pass the layout id to DataBindingUtil, which picks the concrete class. Variables
 * are set through the abstract setBlock and setHandler and read back unchanged from mBlock and
 * mHandler.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentFrameLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockTweetViewHolder;
import nl.bririlio.android.livetimeline.models.blocks.BlockTweet;

/**
 * Base type for the timeline_row_block_tweet layout. It holds the bound views and the block and
 * handler variables.
 */
public abstract class TimelineRowBlockTweetBinding extends ViewDataBinding {

    @Bindable
    protected BlockTweet mBlock;
    /**
     * The row's view holder, null until setHandler runs. getHandler returns this field without any
     * check.
     */
    @Bindable
    protected RowTimelineBlockTweetViewHolder mHandler;
    /**
     * Binding of the included header layout rather than a plain view. It carries its own variables
     * and is linked to this binding in the constructor.
     */
    @NonNull
    public final TimelineRowHeaderBinding rowTimelineBlockSectionTitle;
    @NonNull
    public final ImageView rowTimelineBlockTweetIcon;
    /**
     * Frame around the tweet image. As a PercentFrameLayout, it lets its children size themselves
     * as fractions of its own size.
     */
    @NonNull
    public final PercentFrameLayout rowTimelineBlockTweetImageFrame;
    @NonNull
    public final TextView rowTimelineBlockTweetText;
    @NonNull
    public final TextView rowTimelineBlockTweetTimestamp;
    @NonNull
    public final ImageView rowTimelineBlockTweetUserIcon;
    @NonNull
    public final TextView rowTimelineBlockTweetUserName;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks. Each view argument arrives already resolved from the layout.
     */
    protected TimelineRowBlockTweetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                             TimelineRowHeaderBinding rowTimelineBlockSectionTitle, ImageView rowTimelineBlockTweetIcon,
                                             PercentFrameLayout rowTimelineBlockTweetImageFrame, TextView rowTimelineBlockTweetText, TextView rowTimelineBlockTweetTimestamp,
                                             ImageView rowTimelineBlockTweetUserIcon, TextView rowTimelineBlockTweetUserName) {
        super(bindingComponent, root, localFieldCount);
        this.rowTimelineBlockSectionTitle = rowTimelineBlockSectionTitle;
        // Links the header binding to this one, so a rebind the header requests is routed through
        // this binding. The header's field must be assigned before this call.
        setContainedBinding(this.rowTimelineBlockSectionTitle);
        this.rowTimelineBlockTweetIcon = rowTimelineBlockTweetIcon;
        this.rowTimelineBlockTweetImageFrame = rowTimelineBlockTweetImageFrame;
        this.rowTimelineBlockTweetText = rowTimelineBlockTweetText;
        this.rowTimelineBlockTweetTimestamp = rowTimelineBlockTweetTimestamp;
        this.rowTimelineBlockTweetUserIcon = rowTimelineBlockTweetUserIcon;
        this.rowTimelineBlockTweetUserName = rowTimelineBlockTweetUserName;
    }

    /**
     * Implementations must store the handler in mHandler, since getHandler reads only that field.
     */
    public abstract void setHandler(@Nullable RowTimelineBlockTweetViewHolder Handler);

    @Nullable
    public RowTimelineBlockTweetViewHolder getHandler() {
        return mHandler;
    }

    /**
     * Implementations must store the block in mBlock, since getBlock reads only that field.
     */
    public abstract void setBlock(@Nullable BlockTweet Block);

    @Nullable
    public BlockTweet getBlock() {
        return mBlock;
    }

    @NonNull
    public static TimelineRowBlockTweetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Shorthand that fills in the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimelineRowBlockTweetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates timeline_row_block_tweet into root. It is attached only when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<TimelineRowBlockTweetBinding>inflate(inflater, R.layout.timeline_row_block_tweet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimelineRowBlockTweetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and the caller
     * must attach it.
     */
    @NonNull
    public static TimelineRowBlockTweetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TimelineRowBlockTweetBinding>inflate(inflater, R.layout.timeline_row_block_tweet, null, false, bindingComponent);
    }

    /**
     * Shorthand that fills in the default binding component; the view must come from this row
     * layout.
     */
    public static TimelineRowBlockTweetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TimelineRowBlockTweetBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must come from the timeline_row_block_tweet layout for the cast to hold.
        return (TimelineRowBlockTweetBinding) bind(bindingComponent, view, R.layout.timeline_row_block_tweet);
    }
}
