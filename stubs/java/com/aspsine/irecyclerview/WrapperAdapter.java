package com.aspsine.irecyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Part of the IRecyclerView replacement (library not served): the adapter IRecyclerView really
 * shows. Row 0 is the refresh header, row 1 the header container, then the wrapped adapter's
 * items, then the footer container and the load-more footer. Changes the wrapped adapter reports
 * are passed on with the positions moved by the two leading rows.
 */
class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 2;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 3;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 4;
    private static final int LEAD = IRecyclerView.LEADING_ROWS;

    private final IRecyclerView owner;
    private final RecyclerView.Adapter adapter;

    WrapperAdapter(IRecyclerView owner, RecyclerView.Adapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
        setHasStableIds(adapter.hasStableIds());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + LEAD, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + LEAD, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + LEAD, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + LEAD, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition + LEAD, toPosition + LEAD);
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    private boolean isSpecialType(int viewType) {
        return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_HEADER
                || viewType == TYPE_FOOTER || viewType == TYPE_LOAD_MORE_FOOTER;
    }

    private boolean isSpecialPosition(int position) {
        return position < LEAD || position >= LEAD + adapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + LEAD + 2;
    }

    @Override
    public int getItemViewType(int position) {
        int count = adapter.getItemCount();
        if (position == 0) return TYPE_REFRESH_HEADER;
        if (position == 1) return TYPE_HEADER;
        if (position == count + LEAD) return TYPE_FOOTER;
        if (position == count + LEAD + 1) return TYPE_LOAD_MORE_FOOTER;
        return adapter.getItemViewType(position - LEAD);
    }

    @Override
    public long getItemId(int position) {
        if (isSpecialPosition(position)) {
            return getItemViewType(position);
        }
        return adapter.getItemId(position - LEAD);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row;
        switch (viewType) {
            case TYPE_REFRESH_HEADER:
                row = owner.getRefreshHeaderContainer();
                break;
            case TYPE_HEADER:
                row = owner.getHeaderContainer();
                break;
            case TYPE_FOOTER:
                row = owner.getFooterContainer();
                break;
            case TYPE_LOAD_MORE_FOOTER:
                row = owner.getLoadMoreFooterContainer();
                break;
            default:
                return adapter.onCreateViewHolder(parent, viewType);
        }
        ViewParent oldParent = row.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(row);
        }
        boolean vertical = owner.isVerticalList();
        if (row instanceof LinearLayout) {
            ((LinearLayout) row).setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        }
        ViewGroup.LayoutParams old = row.getLayoutParams();
        RecyclerView.LayoutParams lp = vertical
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (viewType == TYPE_REFRESH_HEADER) {
            // Its height is the pull distance.
            lp.height = old == null ? 0 : Math.max(old.height, 0);
            if (!vertical) lp.width = 0;
        }
        row.setLayoutParams(lp);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isSpecialPosition(position)) {
            adapter.onBindViewHolder(holder, position - LEAD);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!isSpecialPosition(position)) {
            adapter.onBindViewHolder(holder, position - LEAD, payloads);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!isSpecialType(holder.getItemViewType())) {
            adapter.onViewRecycled(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        if (!isSpecialType(holder.getItemViewType())) {
            return adapter.onFailedToRecycleView(holder);
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (isSpecialType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!isSpecialType(holder.getItemViewType())) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isSpecialPosition(position)) {
                        return grid.getSpanCount();
                    }
                    return inner == null ? 1 : inner.getSpanSize(position - LEAD);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView);
    }
}
