/*
 * Declares the public face of the binding for the timeline_row_block_video_v2 layout: typed
 * references to the thumbnail, play icon, included header and description container, plus the
 * handler and block variables. Callers get an instance through the inflate and bind overloads,
 * which all go through DataBindingUtil with this layout id. A concrete subclass implements the
 * setters and the binding logic.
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

import nl.bririlio.android.core.ui.AspectRatioImageView;
import nl.bririlio.android.livetimeline.R;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockVideoViewHolder;
import nl.bririlio.android.livetimeline.models.blocks.BlockVideo;

/**
 * Subclasses must implement setHandler and setBlock and must pass views that match the layout.
 */
public abstract class TimelineRowBlockVideoV2Binding extends ViewDataBinding {
  /**
   * Thumbnail view; clicks on it reach the handler.
   */
  @NonNull
  public final AspectRatioImageView rowTimelineBlockImage;

  @NonNull
  public final ImageView rowTimelineBlockPlayIcon;

  /**
   * Binding of the included row header, which receives the block during binding.
   */
  @NonNull
  public final TimelineRowHeaderBinding rowTimelineBlockSectionTitle;

  @NonNull
  public final FrameLayout rowTimelineBlockVideoDescription;

  /**
   * Stored by setHandler; a subclass reads it when the thumbnail is tapped.
   */
  @Bindable
  protected RowTimelineBlockVideoViewHolder mHandler;

  /**
   * The bound block; null is allowed and yields empty or hidden views.
   */
  @Bindable
  protected BlockVideo mBlock;

  protected TimelineRowBlockVideoV2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView rowTimelineBlockImage, ImageView rowTimelineBlockPlayIcon,
      TimelineRowHeaderBinding rowTimelineBlockSectionTitle,
      FrameLayout rowTimelineBlockVideoDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowTimelineBlockImage = rowTimelineBlockImage;
    this.rowTimelineBlockPlayIcon = rowTimelineBlockPlayIcon;
    this.rowTimelineBlockSectionTitle = rowTimelineBlockSectionTitle;
    // Registers the header so this binding tracks it as a contained binding.
    setContainedBinding(this.rowTimelineBlockSectionTitle);
    this.rowTimelineBlockVideoDescription = rowTimelineBlockVideoDescription;
  }

  /**
   * Implementations store the handler and request a rebind.
   */
  public abstract void setHandler(@Nullable RowTimelineBlockVideoViewHolder Handler);

  @Nullable
  public RowTimelineBlockVideoViewHolder getHandler() {
    return mHandler;
  }

  /**
   * Implementations store the block and schedule a refresh of every block-driven view.
   */
  public abstract void setBlock(@Nullable BlockVideo Block);

  @Nullable
  public BlockVideo getBlock() {
    return mBlock;
  }

  @NonNull
  public static TimelineRowBlockVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimelineRowBlockVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates timeline_row_block_video_v2 and casts the result; attachToRoot decides whether the
    // view is added to root.
    return (TimelineRowBlockVideoV2Binding)DataBindingUtil.inflate(inflater, R.layout.timeline_row_block_video_v2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TimelineRowBlockVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimelineRowBlockVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching.
    return (TimelineRowBlockVideoV2Binding)DataBindingUtil.inflate(inflater, R.layout.timeline_row_block_video_v2, null, false, bindingComponent);
  }

  public static TimelineRowBlockVideoV2Binding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TimelineRowBlockVideoV2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from timeline_row_block_video_v2, or the cast fails.
    return (TimelineRowBlockVideoV2Binding)bind(bindingComponent, view, R.layout.timeline_row_block_video_v2);
  }
}
