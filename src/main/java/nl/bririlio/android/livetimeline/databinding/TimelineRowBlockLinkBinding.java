/*
 * Declares the typed binding for the timeline_row_block_link layout. It exposes the included
 * header binding, the text view and the thumbnail as final fields, and holds two bindable
 * variables: a click handler and a BlockLink. The static inflate and bind methods create or attach
 * an instance through DataBindingUtil, using the default binding component when the caller gives
 * none. The abstract setters are implemented by TimelineRowBlockLinkBindingImpl, which performs
 * the view updates.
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

public abstract class TimelineRowBlockLinkBinding extends ViewDataBinding {
  @NonNull
  public final TimelineRowHeaderBinding rowTimelineBlockSectionTitle;

  @NonNull
  public final TextView rowTimelineBlockText;

  @NonNull
  public final AspectRatioImageView rowTimelineBlockThumbnail;

  /**
   * Read back through getHandler. TimelineRowBlockLinkBindingImpl writes it in setHandler, and its
   * click callbacks read it again at click time.
   */
  @Bindable
  protected RowTimelineBlockLinkViewHolder mHandler;

  /**
   * Supplies the text, image and header data for the row. It may be null, and then null text and
   * image are passed on to the views.
   */
  @Bindable
  protected BlockLink mBlock;

  protected TimelineRowBlockLinkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TimelineRowHeaderBinding rowTimelineBlockSectionTitle,
      TextView rowTimelineBlockText, AspectRatioImageView rowTimelineBlockThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowTimelineBlockSectionTitle = rowTimelineBlockSectionTitle;
    // Registers the included header binding as contained in this one, so the header's rebinds go
    // through this parent binding.
    setContainedBinding(this.rowTimelineBlockSectionTitle);
    this.rowTimelineBlockText = rowTimelineBlockText;
    this.rowTimelineBlockThumbnail = rowTimelineBlockThumbnail;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind.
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
   * Fills in the app-wide default DataBindingComponent, which may be null.
   */
  @NonNull
  public static TimelineRowBlockLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimelineRowBlockLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast fails with a ClassCastException if the layout resource does not produce this
    // binding type.
    return (TimelineRowBlockLinkBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_link, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TimelineRowBlockLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimelineRowBlockLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // hierarchy.
    return (TimelineRowBlockLinkBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_link, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from timeline_row_block_link.
   */
  public static TimelineRowBlockLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TimelineRowBlockLinkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (TimelineRowBlockLinkBinding)bind(bindingComponent, view, nl.bririlio.android.livetimeline.R.layout.timeline_row_block_link);
  }
}
