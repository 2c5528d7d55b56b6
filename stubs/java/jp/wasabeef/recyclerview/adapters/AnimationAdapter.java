package jp.wasabeef.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Replacement of the recyclerview-animators adapter base (the served 1.x does not fit the
 * support library used here): wraps an adapter, passes everything on to it, and animates each
 * item view the first time its position is bound. Data observers are registered on the wrapped
 * adapter, so its change notifications reach the RecyclerView unchanged.
 */
public abstract class AnimationAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final RecyclerView.Adapter<VH> adapter;
    private int duration = 300;
    private int lastPosition = -1;

    public AnimationAdapter(RecyclerView.Adapter<VH> adapter) {
        this.adapter = adapter;
        super.setHasStableIds(adapter.hasStableIds());
    }

    /** Puts the view in its start state and animates it to its rest state. */
    protected abstract void animate(View view, int duration);

    /** Puts the view back in its rest state. */
    protected abstract void reset(View view);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        adapter.onBindViewHolder(holder, position);
        afterBind(holder, position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        adapter.onBindViewHolder(holder, position, payloads);
        afterBind(holder, position);
    }

    private void afterBind(VH holder, int position) {
        if (position > lastPosition) {
            animate(holder.itemView, duration);
            lastPosition = position;
        } else {
            holder.itemView.animate().cancel();
            reset(holder.itemView);
        }
    }

    @Override
    public void onViewRecycled(VH holder) {
        holder.itemView.animate().cancel();
        reset(holder.itemView);
        adapter.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(VH holder) {
        return adapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        adapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        adapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        adapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }
}
