package com.rs.yunstone.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the RecyclerView adapters. Keeps the caller's list itself (null means empty).
 * setData, addList and add(T) refresh the view; remove and add(int, T) leave the notification to
 * the caller.
 */
public abstract class RSRAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected List<T> list;

    public RSRAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public List<T> getDataList() {
        return list;
    }

    public void setData(List<T> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void addList(List<T> data) {
        addList(data, true);
    }

    /**
     * @param atEnd false puts the new rows above the present ones, in their given order
     */
    public void addList(List<T> data, boolean atEnd) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        int start = atEnd ? list.size() : 0;
        list.addAll(start, data);
        notifyItemRangeInserted(start, data.size());
    }

    public void add(T item) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    public void add(int index, T item) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(index, item);
    }

    public int indexOf(T item) {
        return list == null ? -1 : list.indexOf(item);
    }

    /**
     * @return the index the item had, or -1 when it was not in the list
     */
    public int remove(T item) {
        int index = indexOf(item);
        if (index >= 0) {
            list.remove(index);
        }
        return index;
    }

    public T remove(int position) {
        return list.remove(position);
    }
}
