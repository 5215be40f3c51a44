// A small stand-in for the Groupie library (com.xwray.groupie), which no registry serves: only the members
// this app calls, over RecyclerView.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A RecyclerView adapter over a list of groups; each item chooses its own layout. */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<Group> groups = new ArrayList<>();
    private Item lastItemForViewType;

    /**
     * Unlike Groupie's add, this stub does not register the adapter as the group's observer, so
     * changes inside a group are not passed on to the RecyclerView.
     */
    public void add(@NonNull Group group) {
        int start = getItemCount();
        groups.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int count = 0;
        for (Group group : newGroups) {
            groups.add(group);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(start, count);
    }

    /** Replaces every group with the given ones. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        // This stub calls notifyDataSetChanged, where Groupie's update diffs the old and new items
        // with DiffUtil and sends only the changes.
        groups.clear();
        groups.addAll(newGroups);
        notifyDataSetChanged();
    }

    private int spanCount = 1;

    /** Span sizes for a GridLayoutManager: each item takes getSpanSize of the adapter's span count. */
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return getItem(position).getSpanSize(spanCount, position);
        }
    };

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    @NonNull
    public Item getItem(int position) {
        int offset = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < offset + count) {
                return group.getItem(position - offset);
            }
            offset += count;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in an adapter of " + offset + " items");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewType = getItem(position);
        return lastItemForViewType.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = lastItemForViewType != null && lastItemForViewType.getViewType() == viewType
                ? lastItemForViewType : findItemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    private Item findItemForViewType(int viewType) {
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) {
                return item;
            }
        }
        throw new IllegalStateException("Could not find a model for view type " + viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Item item = getItem(position);
        holder.bind(item);
        item.bind(holder, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull VH holder) {
        Item item = holder.getItem();
        if (item != null) {
            item.unbind(holder);
        }
    }
}
