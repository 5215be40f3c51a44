// A small stand-in for the Groupie library (com.xwray.groupie), which no registry serves: only the members
// this app calls, over RecyclerView.
package com.xwray.groupie.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.Item;

/** An item whose layout is a data-binding layout; bind receives the binding. */
public abstract class BindableItem<T extends ViewDataBinding> extends Item<GroupieViewHolder<T>> {
    public BindableItem() {
        super();
    }

    protected BindableItem(long id) {
        super(id);
    }

    @NonNull
    @Override
    public GroupieViewHolder<T> createViewHolder(@NonNull View itemView) {
        T binding = DataBindingUtil.bind(itemView);
        return new GroupieViewHolder<>(binding);
    }

    @Override
    public void bind(@NonNull GroupieViewHolder<T> viewHolder, int position) {
        bind(viewHolder.binding, position);
    }

    public abstract void bind(@NonNull T viewBinding, int position);
}
