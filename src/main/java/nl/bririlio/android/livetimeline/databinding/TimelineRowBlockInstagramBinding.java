/*
 * Declares the view references and the two bindable variables for the Instagram timeline row: a
 * RowTimelineBlockInstagramViewHolder handler and a BlockInstagram block. The setters that store
 * them and trigger rebinds are left abstract for a subclass. Every static inflate and bind method
 * goes through DataBindingUtil with the timeline_row_block_instagram layout, using the default
 * binding component when none is given.
 */
package nl.bririlio.android.livetimeline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockInstagramViewHolder;
import nl.bririlio.android.livetimeline.models.blocks.BlockInstagram;

public abstract class TimelineRowBlockInstagramBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout, registered as a contained binding in the constructor.
   */
  @NonNull
  public final TimelineRowHeaderBinding rowTimelineBlockSectionTitle;

  @NonNull
  public final ImageView rowTimelineBlockSocialIcon;

  @NonNull
  public final FrameLayout rowTimelineBlockSocialImageFrame;

  @NonNull
  public final TextView rowTimelineBlockSocialText;

  @NonNull
  public final TextView rowTimelineBlockSocialTimestamp;

  @NonNull
  public final ImageView rowTimelineBlockSocialUserIcon;

  @NonNull
  public final TextView rowTimelineBlockSocialUserName;

  /**
   * Assigned by the subclass setters and returned as-is by getHandler and getBlock.
   */
  @Bindable
  protected RowTimelineBlockInstagramViewHolder mHandler;

  @Bindable
  protected BlockInstagram mBlock;

  /**
   * localFieldCount is the number of observed fields the subclass tracks. Each view argument comes
   * from the subclass's mapped binding array.
   */
  protected TimelineRowBlockInstagramBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TimelineRowHeaderBinding rowTimelineBlockSectionTitle,
      ImageView rowTimelineBlockSocialIcon, FrameLayout rowTimelineBlockSocialImageFrame,
      TextView rowTimelineBlockSocialText, TextView rowTimelineBlockSocialTimestamp,
      ImageView rowTimelineBlockSocialUserIcon, TextView rowTimelineBlockSocialUserName) {
    super(bindingComponent, root, localFieldCount);
    this.rowTimelineBlockSectionTitle = rowTimelineBlockSectionTitle;
    // Registering the header as contained lets its changes reach this binding through
    // onFieldChange.
    setContainedBinding(this.rowTimelineBlockSectionTitle);
    this.rowTimelineBlockSocialIcon = rowTimelineBlockSocialIcon;
    this.rowTimelineBlockSocialImageFrame = rowTimelineBlockSocialImageFrame;
    this.rowTimelineBlockSocialText = rowTimelineBlockSocialText;
    this.rowTimelineBlockSocialTimestamp = rowTimelineBlockSocialTimestamp;
    this.rowTimelineBlockSocialUserIcon = rowTimelineBlockSocialUserIcon;
    this.rowTimelineBlockSocialUserName = rowTimelineBlockSocialUserName;
  }

  public abstract void setHandler(@Nullable RowTimelineBlockInstagramViewHolder handler);

  @Nullable
  public RowTimelineBlockInstagramViewHolder getHandler() {
    return mHandler;
  }

  public abstract void setBlock(@Nullable BlockInstagram block);

  @Nullable
  public BlockInstagram getBlock() {
    return mBlock;
  }

  /**
   * attachToRoot is passed straight to DataBindingUtil, so with true the row is added to root.
   */
  @NonNull
  public static TimelineRowBlockInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimelineRowBlockInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<TimelineRowBlockInstagramBinding>inflate(inflater, R.layout.timeline_row_block_instagram, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned row is detached.
   */
  @NonNull
  public static TimelineRowBlockInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimelineRowBlockInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<TimelineRowBlockInstagramBinding>inflate(inflater, R.layout.timeline_row_block_instagram, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view using the timeline_row_block_instagram layout id and the
   * default component.
   */
  public static TimelineRowBlockInstagramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TimelineRowBlockInstagramBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (TimelineRowBlockInstagramBinding)bind(bindingComponent, view, R.layout.timeline_row_block_instagram);
  }
}
