/*
 * Wraps a list adapter so a RecyclerView shows fixed header views first, the intermediary's items
 * next and footer views last, all in one position range. Positions are split by the header count
 * and the intermediary's item count, so the same arithmetic drives the count, the view type,
 * binding and the grid span lookup. Headers and footers get empty full-width frames as holders,
 * and the stored View is moved into a frame when it is bound.
 */
package com.nd.sdp.android.opencourses.view.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that shows header views, then the items of an intermediary, then footer
 * views. Headers and footers span the whole row.
 */
public class RecyclerViewHeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header and footer types sit at the bottom of the int range, so the intermediary's view types
     * must avoid these two values or their rows would be built as frames.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final IRecyclerViewIntermediary mIntermediary;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();

    public RecyclerViewHeaderFooterAdapter(RecyclerView.LayoutManager layoutManager, IRecyclerViewIntermediary intermediary) {
        mIntermediary = intermediary;
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // On a grid, items take one span and every header or footer takes the full span count,
            // so each fills a row; the lookup reads the lists on every call, so headers added
            // later are counted.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isItem(position) ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    public void addHeader(View header) {
        mHeaders.add(header);
        notifyDataSetChanged();
    }

    public void addFooter(View footer) {
        mFooters.add(footer);
        notifyDataSetChanged();
    }

    private boolean isItem(int position) {
        // Example: with 2 headers and 5 items, positions 0 and 1 are headers, 2 to 6 are items
        // (intermediary positions 0 to 4) and 7 onward are footers.
        return position >= mHeaders.size() && position < mHeaders.size() + mIntermediary.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mIntermediary.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER;
        }
        if (isItem(position)) {
            return mIntermediary.getItemViewType(position - mHeaders.size());
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(frame) {
            };
        }
        return mIntermediary.getViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isItem(position)) {
            mIntermediary.populateViewHolder(holder, position - mHeaders.size());
            return;
        }
        // Footer index drops the headers and items: with 2 headers and 5 items, position 7 maps to
        // footer 0.
        View view = position < mHeaders.size() ? mHeaders.get(position)
                : mFooters.get(position - mHeaders.size() - mIntermediary.getItemCount());
        FrameLayout frame = (FrameLayout) holder.itemView;
        // A View can have only one parent, so a header still held by another recycled frame is
        // detached first; frames are shared by headers and footers, so the old content is cleared
        // before adding.
        if (view.getParent() != frame) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            frame.removeAllViews();
            frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The items between the headers and footers: their rows, types and data.
     */
    public interface IRecyclerViewIntermediary<VH extends RecyclerView.ViewHolder> {

        VH getViewHolder(ViewGroup parent, int type);

        void populateViewHolder(VH viewHolder, int position);

        int getItemViewType(int position);

        int getItemCount();

        Object getItem(int position);
    }
}
