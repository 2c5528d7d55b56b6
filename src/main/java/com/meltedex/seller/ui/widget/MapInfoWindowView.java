/*
 * Popup content for a Baidu map marker: showShop or showStore fills the title and content labels
 * from a shop or store position, makes a tap anywhere on the view open the matching detail screen,
 * and wires the close label to hide the map's info window. Each show call replaces the earlier
 * root and close listeners, so one instance can be rebound to another marker. The constructors
 * always run init first, so the labels exist before either show method uses them.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.meltedex.seller.R;
import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.activity.AgentDetailActivity;
import com.meltedex.seller.ui.mvp.model.PositionShop;
import com.meltedex.seller.ui.mvp.model.PositionStore;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

public class MapInfoWindowView extends LinearLayout {
    /**
     * Found once in init from the inflated layout; the show methods call setText on them, so the
     * layout must define tv_title, tv_content and tv_close.
     */
    private TextView titleView, contentView, closeView;
    private BaseView host;

    public MapInfoWindowView(Context cxt) {
        this(cxt, null);
    }

    public MapInfoWindowView(Context cxt, AttributeSet attrs) {
        this(cxt, attrs, 0);
    }

    public MapInfoWindowView(Context cxt, AttributeSet attrs, int defStyleAttr) {
        super(cxt, attrs, defStyleAttr);
        init(cxt, attrs, defStyleAttr);
    }

    private void init(Context cxt, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, which is what lets the findViewById calls below find them.
        inflate(cxt, R.layout.widget_storeinfowindowview, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        closeView = (TextView) findViewById(R.id.tv_close);
    }

    /**
     * Opens AgentDetailActivity with the shop's agent_id under the key "agent_id"; the clicked
     * view is not used.
     */
    private void openAgentDetail(PositionShop positionShop, View v) {
        UiSwitch.bundle(getContext(), AgentDetailActivity.class, new BUN()
                .putString("agent_id", positionShop.agent_id)
                .ok());
    }

    /**
     * Passes the store's store_id under the key "id" rather than "store_id".
     */
    private void openStoreDetail(PositionStore positionShop, View v) {
        UiSwitch.bundle(getContext(), StoreDetailActivity.class, new BUN()
                .putString("id", positionShop.store_id)
                .ok());
    }

    static void hideInfoWindowOnClick(BaiduMap map, View v) {
        map.hideInfoWindow();
    }

    /**
     * hideInfoWindow takes no argument, so it closes whatever info window the map is showing at
     * that moment.
     */
    static void hideInfoWindowOnClose(BaiduMap map, View v) {
        map.hideInfoWindow();
    }

    public void showShop(final PositionShop positionShop, final BaiduMap map) {
        titleView.setText(positionShop.agent_name);
        contentView.setText(positionShop.agent_address);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openAgentDetail(positionShop, v);
            }
        });
        // Unlike showStore, the close listener here comes from BaiduMapClickListener.create bound
        // to this map.
        closeView.setOnClickListener(BaiduMapClickListener.create(map));
    }

    public void showStore(final PositionStore positionShop, final BaiduMap map) {
        titleView.setText(positionShop.store_name);
        // Shows a goods count, not an address: with total 12 the text reads 共12件商品.
        contentView.setText("共" + positionShop.total + "件商品");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreDetail(positionShop, v);
            }
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInfoWindowOnClose(map, v);
            }
        });
    }


    public void setView(BaseView view) {
        host = view;
    }

}
