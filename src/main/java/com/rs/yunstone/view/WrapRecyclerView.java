/*
 * Wraps the caller's adapter in WrapAdapter, which lays out positions as headers, then inner
 * items, then footers, and relays the inner adapter's change notifications shifted by the header
 * count. Headers and footers get view types counting down from TYPE_HEADER and TYPE_FOOTER, so the
 * type itself says which view to hand out. Preloading runs in onScrolled: it measures how much
 * content lies below the visible area and posts onLoad once per item count, recorded in
 * mLoadedCounts until reset(). mLoading and mPreloadEnable only gate that check, and only
 * setLoading sets mLoading to true.
 */
package com.rs.yunstone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header and footer views around the adapter's items, and preloading: when the
 * list is scrolled to within 1500 px of its end, onLoad(itemCount) is called, at most once per
 * item count. reset() forgets the counts already loaded (after a refresh) and clears the loading
 * flag; while setLoading(true) is in force nothing is preloaded.
 */
public class WrapRecyclerView extends RecyclerView {

    private static final int PRELOAD_DISTANCE = 1500;
    /**
     * Header i has view type -1000 - i and footer j has -2000 - j, so the inner adapter must not
     * use types from -2999 to -1000.
     */
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;

    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    /**
     * Item counts of the wrapper, headers and footers included, for which onLoad has already been
     * posted.
     */
    private final List<Integer> mLoadedCounts = new ArrayList<>();
    private WrapAdapter mWrapAdapter;
    private OnPreloadListener mOnPreloadListener;
    private boolean mPreloadEnable = true;
    private boolean mLoading;

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregisters the old wrapper from its inner adapter so that adapter's later notifications
        // no longer reach this list.
        if (mWrapAdapter != null) mWrapAdapter.detach();
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    public void addHeaderView(View view) {
        if (mHeaders.contains(view)) return;
        mHeaders.add(view);
        // The new header is the last header, just before the first inner item.
        if (mWrapAdapter != null) mWrapAdapter.notifyItemInserted(mHeaders.size() - 1);
    }

    public void addFootView(View view) {
        if (mFooters.contains(view)) return;
        mFooters.add(view);
        // After the add, the new footer is the last position of the whole list.
        if (mWrapAdapter != null) mWrapAdapter.notifyItemInserted(mWrapAdapter.getItemCount() - 1);
    }

    public void removeFooter(View view) {
        int index = mFooters.indexOf(view);
        if (index < 0) return;
        mFooters.remove(index);
        if (mWrapAdapter != null) {
            // Footers start after the headers and inner items: with 1 header and 10 items, footer
            // 0 was at position 11.
            mWrapAdapter.notifyItemRemoved(mHeaders.size() + mWrapAdapter.inner.getItemCount() + index);
        }
    }

    public void setOnPreloadListener(OnPreloadListener listener) {
        mOnPreloadListener = listener;
    }

    public void setPreloadEnable(boolean enable) {
        mPreloadEnable = enable;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public void reset() {
        mLoadedCounts.clear();
        mLoading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A layout pass reports (0, 0); only a real scroll asks for more.
        if (dx == 0 && dy == 0) return;
        if (!mPreloadEnable || mLoading || mOnPreloadListener == null || getAdapter() == null) return;
        // Pixels of content still below the visible area: a range of 10000, extent of 2000 and
        // offset of 6600 leave 1400, which is within the preload distance.
        int remaining = computeVerticalScrollRange() - computeVerticalScrollExtent() - computeVerticalScrollOffset();
        if (remaining > PRELOAD_DISTANCE) return;
        // Taken from the wrapper, so the number passed to onLoad counts headers and footers too.
        final int count = getAdapter().getItemCount();
        // A count already asked for is not asked for again until reset() clears the list.
        if (mLoadedCounts.contains(count)) return;
        mLoadedCounts.add(count);
        // Posted so the listener does not change the adapter inside a scroll callback.
        post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the listener may have been cleared before the posted code
                // runs.
                if (mOnPreloadListener != null) mOnPreloadListener.onLoad(count);
            }
        });
    }

    public interface OnPreloadListener {
        void onLoad(int position);
    }

    /**
     * Holder for header and footer views; the wrapper tests for this type to keep them out of the
     * inner adapter's callbacks.
     */
    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows the headers, then the wrapped adapter's items, then the footers. Item positions and
     * change notifications of the wrapped adapter are shifted by the header count.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        private GridLayoutManager.SpanSizeLookup savedLookup;
        private GridLayoutManager.SpanSizeLookup wrapLookup;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are relayed one item at a time: with 1 header, moving 2 items from 0 to 4
                // gives moves 1 to 5 and 2 to 6.
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + mHeaders.size() + i, toPosition + mHeaders.size() + i);
                }
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Set here, before the wrapper is handed to RecyclerView, since an adapter that
            // already has observers cannot change this setting.
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(observer);
        }

        void detach() {
            inner.unregisterAdapterDataObserver(observer);
        }

        private boolean isInner(int position) {
            // With 2 headers and 5 inner items, inner positions are 2 to 6.
            return position >= mHeaders.size() && position < mHeaders.size() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return mHeaders.size() + inner.getItemCount() + mFooters.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaders.size()) return TYPE_HEADER - position;
            if (isInner(position)) return inner.getItemViewType(position - mHeaders.size());
            return TYPE_FOOTER - (position - mHeaders.size() - inner.getItemCount());
        }

        @Override
        public long getItemId(int position) {
            return isInner(position) ? inner.getItemId(position - mHeaders.size()) : NO_ID;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reverses the type encoding: type -1001 gives header index 1 and type -2000 gives
            // footer index 0.
            if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) return fixed(mHeaders.get(TYPE_HEADER - viewType));
            if (viewType <= TYPE_FOOTER && viewType > TYPE_FOOTER - 1000) return fixed(mFooters.get(TYPE_FOOTER - viewType));
            return inner.onCreateViewHolder(parent, viewType);
        }

        private ViewHolder fixed(View view) {
            // A view can have only one parent, so a header or footer still attached from an
            // earlier holder is detached before a new holder takes it.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            return new FixedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header and footer views are shown as given, with nothing to bind.
            if (isInner(position)) inner.onBindViewHolder(holder, position - mHeaders.size());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isInner(position)) inner.onBindViewHolder(holder, position - mHeaders.size(), payloads);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (holder instanceof FixedViewHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // In a staggered grid, headers and footers span all columns.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder)) inner.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder)) inner.onViewRecycled(holder);
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            // Header and footer holders report false, so RecyclerView does not recycle them after
            // a failed recycle.
            return !(holder instanceof FixedViewHolder) && inner.onFailedToRecycleView(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // Headers and footers take a whole row of a grid.
                final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                final GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
                // Kept so onDetachedFromRecyclerView can put it back.
                savedLookup = lookup;
                wrapLookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Inner items keep the original lookup's span, with positions shifted by
                        // the header count; headers and footers take the full span count.
                        return isInner(position) ? lookup.getSpanSize(position - mHeaders.size()) : manager.getSpanCount();
                    }
                };
                manager.setSpanSizeLookup(wrapLookup);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
            // The saved lookup is put back only if the manager still uses this wrapper's lookup,
            // so a lookup set later by other code stays.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager
                    && ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanSizeLookup() == wrapLookup) {
                ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(savedLookup);
            }
        }
    }
}
