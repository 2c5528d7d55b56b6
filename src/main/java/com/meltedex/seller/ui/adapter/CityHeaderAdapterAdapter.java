/*
 * Lists City2 entries as rows that show each city's name, and reports a row tap, with its position
 * and City2, to the inherited item click listener. The adapter is declared raw, so items come out
 * of data as Object and are cast to City2 when a row is bound.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.sectionactivity.City2;
import com.torverio.refresh.BaseItemAdapter;

public class CityHeaderAdapterAdapter extends BaseItemAdapter {

    public CityHeaderAdapterAdapter(Context context) {
        super(context);
    }

    final void callItemClick(int position, City2 entity, View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, entity, v);
        }
    }

    public IViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params on the layout's root element are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.item_item_city_header, null);
        return new VHolder(v);
    }

    public void bindHolder(IViewHolder holder, int pos) {
        if (holder == null) return;
        VHolder h = (VHolder) holder;
        // Any item that is not a City2 fails here with a ClassCastException.
        City2 entity = (City2) data.get(pos);
        h._TvCity.setText(entity.name);
        // The tap reports the position and city captured at bind time.
        h.itemView.setOnClickListener(v -> callItemClick(pos, entity, v));
    }

    static class VHolder extends IViewHolder {

        @BindView(R.id.tv_city)
        TextView _TvCity;


        VHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
