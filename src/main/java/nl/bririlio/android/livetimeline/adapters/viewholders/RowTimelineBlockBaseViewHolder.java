/*
 * Base holder for every timeline row type. newInstance inflates the layout with data binding,
 * creates the concrete holder class by reflection through its View constructor, and attaches the
 * binding. The adapter then calls setData on each bind to put the block into the binding's block
 * variable. Subclasses override setDataBinding to register themselves as click handlers. Because
 * newInstance sets the binding right after construction, that hook runs before any setData call.
 */
package nl.bririlio.android.livetimeline.adapters.viewholders;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import nl.bririlio.android.livetimeline.BR;
import nl.bririlio.android.livetimeline.models.blocks.Block;

import timber.log.Timber;

/**
 * BaseClass for all Timeline ViewHolders.
 */
public class RowTimelineBlockBaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * This is null until setDataBinding runs. setData depends on it being set, and newInstance
     * sets it.
     */
    private ViewDataBinding dataBinding;

    public static RowTimelineBlockBaseViewHolder newInstance(ViewGroup parent, Class<? extends RowTimelineBlockBaseViewHolder> viewHolderClass, @LayoutRes int viewHolderLayout) {
        // Passing false keeps the view out of the parent, because RecyclerView adds rows itself.
        // The parent is used only to give the view its layout params.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewHolderLayout, parent, false);

        try {
            // Each subclass must declare a public constructor that takes exactly one View, because
            // getConstructor finds only public constructors.
            Constructor constructor = viewHolderClass.getConstructor(View.class);
            RowTimelineBlockBaseViewHolder rowTimelineBlockBaseViewHolder = (RowTimelineBlockBaseViewHolder) constructor.newInstance(dataBinding.getRoot());
            rowTimelineBlockBaseViewHolder.setDataBinding(dataBinding);
            return rowTimelineBlockBaseViewHolder;
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            // Any exception thrown inside a subclass constructor arrives here wrapped in
            // InvocationTargetException. Every failure is only logged at debug level, and the
            // method goes on to return null.
            Timber.d(e);
        }

        return null;
    }

    public RowTimelineBlockBaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(Block data) {
        dataBinding.setVariable(BR.block, data);
    }

    public ViewDataBinding getDataBinding() { return dataBinding; }

    public void setDataBinding(ViewDataBinding dataBinding) { this.dataBinding = dataBinding; }
}
