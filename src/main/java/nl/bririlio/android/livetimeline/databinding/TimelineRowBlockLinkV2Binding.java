/*
 * Declares the typed binding for the timeline_row_block_link_v2 layout, with the same members as
 * TimelineRowBlockLinkBinding: a header sub-binding, a text view and a thumbnail as final fields,
 * plus a bindable handler and BlockLink. The static inflate and bind methods resolve this layout
 * resource through DataBindingUtil, substituting the default component when none is given.
 * TimelineRowBlockLinkV2BindingImpl implements the setters and performs the view work.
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
import android.widget.TextView;

import nl.bririlio.android.core.ui.AspectRatioImageView;
import nl.bririlio.android.livetimeline.adapters.viewholders.RowTimelineBlockLinkViewHolder;
import nl.bririlio.android.livetimeline.models.blocks.BlockLink;

public abstract class TimelineRowBlockLinkV2Binding extends ViewDataBinding {
  @NonNull
  public final TimelineRowHeaderBinding rowTimelineBlockSectionTitle;

  @NonNull
  public final TextView rowTimelineBlockText;

  @NonNull
  public final AspectRatioImageView rowTimelineBlockThumbnail;

  /**
   * Returned by getHandler. The setHandler in TimelineRowBlockLinkV2BindingImpl writes it, and the
   * click callbacks re-read it at each click.
   */
  @Bindable
  protected RowTimelineBlockLinkViewHolder mHandler;

  /**
   * Source of the row's text, image and header data. It may be null, and then nulls reach the
   * views.
   */
  @Bindable
  protected BlockLink mBlock;

  protected TimelineRowBlockLinkV2Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TimelineRowHeaderBinding rowTimelineBlockSectionTitle,
      TextView rowTimelineBlockText, AspectRatioImageView rowTimelineBlockThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowTimelineBlockSectionTitle = rowTimelineBlockSectionTitle;
    // Marks the header binding as contained here so its rebind requests go through this binding.
    setContainedBinding(this.rowTimelineBlockSectionTitle);
    this.rowTimelineBlockText = rowTimelineBlockText;
    this.rowTimelineBlockThumbnail = rowTimelineBlockThumbnail;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setHandler(@Nullable RowTimelineBlockLinkViewHolder handler);

  @Nullable
  public RowTimelineBlockLinkViewHolder getHandler() {
    return mHandler;
  }

  public abstract void setBlock(@Nullable BlockLink block);

  @Nullable
  public BlockLink getBlock() {
    return mBlock;
  }

  /**
   * Falls back to the default DataBindingComponent, which may be null.
   */
  @NonNull
  public static TimelineRowBlockLinkV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimelineRowBlockLinkV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the layout resource does not produce this binding type.
    return (TimelineRowBlockLinkV2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_link_v2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TimelineRowBlockLinkV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimelineRowBlockLinkV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Not attached to any parent; the caller must place the returned root view.
    return (TimelineRowBlockLinkV2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_link_v2, null, false, bindingComponent);
  }

  /**
   * Expects a view inflated from timeline_row_block_link_v2.
   */
  public static TimelineRowBlockLinkV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TimelineRowBlockLinkV2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (TimelineRowBlockLinkV2Binding)bind(bindingComponent, view, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_link_v2);
  }
}
