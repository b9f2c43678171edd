/*
 * Puts an optional header view at position 0 in front of a wrapped adapter, shifting its rows down
 * by one while a header is set. View types, holder creation and binding pass through to the
 * wrapped adapter with the offset removed, and the header gets a reserved type. In a
 * GridLayoutManager the header spans the full row.
 */
package com.prilenia.xianyu.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows one header row above the rows of the wrapped adapter. The wrapped adapter is given its own
 * positions (row 1 of the list is its position 0), and its notifyDataSetChanged refreshes the list.
 */
public class ExRcvAdapterWrapper<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reserved for the header, so the wrapped adapter must not use this value as a view type.
     */
    public static final int TYPE_HEADER = Integer.MIN_VALUE;

    private final T mAdapter;
    private View mHeaderView;

    public ExRcvAdapterWrapper(T adapter, RecyclerView.LayoutManager layoutManager) {
        mAdapter = adapter;
        // Only onChanged is relayed; the range callbacks keep their default empty bodies.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 3 columns, the header takes 3 spans and every item takes 1.
                    return getItemViewType(position) == TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        return mAdapter.getItemViewType(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A header without layout params is given full width and wrap-content height.
            if (mHeaderView.getLayoutParams() == null) {
                mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(mHeaderView) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            // The header row needs no binding; it shows the view as given.
            return;
        }
        // With a header, list row 3 binds the wrapped adapter's position 2.
        mAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + getHeaderCount();
    }
}
