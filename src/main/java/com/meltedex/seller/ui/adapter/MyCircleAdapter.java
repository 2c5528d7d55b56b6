/*
 * Binds a list of circles to rows that show a cover image, a name, a description and up to two
 * child entries of the circle. A child of type "url" fills a link card, and clicking that card
 * opens GoodsDetailActivity with a goods id parsed from the url. Any other child fills a titled
 * picture strip backed by one of the holder's two CirclePicAdapters, and clicks on a strip open
 * CirclesActivity. Each holder is reused across rows, so bindHolder resets every slot before it
 * fills one. A row click goes to the item listener with the position and circle captured at bind
 * time.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.IViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.ProductManageListActivity;
import com.meltedex.seller.ui.activity.CirclesActivity;
import com.meltedex.seller.ui.activity.GoodsDetailActivity;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;

public class MyCircleAdapter extends BaseItemAdapter<Circle, MyCircleAdapter.VHolder> {
    public MyCircleAdapter(Context context) {
        super(context);
    }

    /**
     * Only the row click set in bindHolder calls this. position and circle are the values from
     * that bind and are not looked up again when the click happens. With no listener registered,
     * the click does nothing.
     */
    final void dispatchItemClick(int position, Circle circle, View view) {
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(position, circle, view);
    }

    /**
     * Opens CirclesActivity for the circle, as the picture strips, their pictures and "more" do.
     */
    final void openCircle(Circle circle, View view) {
        // The listeners in bindHolder build this same three-key bundle inline. A renamed key has
        // to be renamed in each of them too.
        Bundle bundle = new Bundle();
        bundle.putString("circle_id", circle.circle_id);
        bundle.putString("desc", circle.circle_desc);
        bundle.putString("circle_name", circle.circle_name);
        UiSwitch.bundle(context, CirclesActivity.class, bundle);
    }

    /**
     * Opens the goods of a link card, as the two link cards do.
     */
    final void openGoodsLink(Circle.ChildEntity childEntity, View view) {
        // This is the same goods id parsing as the link cards use. With no '/' and no '.', start
        // and end are both -1, so end becomes the length and the whole url is the id: "1024" gives
        // "1024". An empty url gives an empty id.
        int start = childEntity.theme_url.url.lastIndexOf("/");
        int end = childEntity.theme_url.url.lastIndexOf(".");
        if (end <= start) end = childEntity.theme_url.url.length();
        // The id is also written to the static ProductManageListActivity.good_id, which is state
        // shared outside this adapter.
        String good_id = ProductManageListActivity.good_id = childEntity.theme_url.url.substring(start + 1, end);
        UiSwitch.bundle(context, GoodsDetailActivity.class, new BUN().putString("g_id", good_id).ok());
    }

    @Override
    public MyCircleAdapter.VHolder createHolder(ViewGroup parent, int viewType) {
        // Because the parent is null, the layout parameters on the item layout's root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_circle, null);
        return new MyCircleAdapter.VHolder(view);
    }

    @Override
    public void bindHolder(VHolder holder, int position) {
        if (holder == null) return;

        // position has to be within the size of data, the adapter's list of circles.
        Circle circle = data.get(position);
        // DiskCacheStrategy.ALL keeps both the downloaded image and the center-cropped result on
        // disk. Binding the same circle again can then be served from that cache.
        Glide.with(context).load(circle.circle_img).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder._Img);
        holder._TvTitle.setText(circle.circle_name);
        holder._TvDesc.setText(circle.circle_desc);
        // Clear both slots so a recycled row shows nothing from a previous circle in a slot this
        // circle leaves unfilled.
        Glide.clear(holder._ImgLinkOne);
        Glide.clear(holder._ImgLinkTwo);
        holder._TvLineOne.setText("");
        holder._TvLineTwo.setText("");
        // Removing the card listeners keeps a recycled row from opening the goods of the circle it
        // showed before.
        holder._LayLinkOne.setOnClickListener(null);
        holder._LayLinkTwo.setOnClickListener(null);
        holder._TvContentOne.setText("");
        holder._TvContentTwo.setText("");
        // Empty lists clear both picture strips. The adapters themselves stay, because VHolder
        // attached them to the recycler views once.
        holder.pictureAdapterOne.setData(new ArrayList<>());
        holder.pictureAdapterTwo.setData(new ArrayList<>());
        // show at most two child entries
        int length = 2;
        // With five children, length is 2. With one child it is 1, and only slot one is filled.
        // With none the loop does not run, and the slots stay as they were cleared above.
        if (circle.child.size() >= 2)
            length = 2;
        else length = circle.child.size();
        for (int i = 0; i < length; i++) {
            Circle.ChildEntity childEntity = circle.child.get(i);
            // Every child sets the visibility of both slot pairs. So when the two children differ
            // in type, the second child's type decides whether link cards or picture strips are
            // shown.
            if (childEntity.theme_type.equals("url")) {
                holder._LayLinkOne.setVisibility(View.VISIBLE);
                holder._LayLinkTwo.setVisibility(View.VISIBLE);
                holder._IRecyclerView.setVisibility(View.GONE);
                holder._IRecyclerViewTwo.setVisibility(View.GONE);

                // i picks the slot: child 0 goes to the first card and child 1 to the second.
                switch (i) {
                    case 0:
                        Glide.with(context).load(childEntity.theme_url.img).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder._ImgLinkOne);
                        holder._TvLineOne.setText(childEntity.theme_url.title);

                        holder._LayLinkOne.setOnClickListener(v -> {
                            // The goods id is the text between the last '/' and the last '.'. For
                            // example, ".../goods/1024.html" gives "1024". Without a '.' after
                            // its last '/', the id runs to the end of the url.
                            int start = childEntity.theme_url.url.lastIndexOf("/");
                            int end = childEntity.theme_url.url.lastIndexOf(".");
                            if (end <= start) end = childEntity.theme_url.url.length();

                            // The parsed id is stored in the static
                            // ProductManageListActivity.good_id and is also passed to
                            // GoodsDetailActivity under "g_id".
                            String good_id = ProductManageListActivity.good_id = childEntity.theme_url.url.substring(start + 1, end);
                            UiSwitch.bundle(context, GoodsDetailActivity.class, new BUN().putString("g_id", good_id).ok());
                        });
                        break;
                    case 1:
                        Glide.with(context).load(childEntity.theme_url.img).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder._ImgLinkTwo);
                        holder._TvLineTwo.setText(childEntity.theme_url.title);

                        holder._LayLinkTwo.setOnClickListener(v -> {
                            // This is the same parsing as the first card, applied to the second
                            // child's url.
                            int start = childEntity.theme_url.url.lastIndexOf("/");
                            int end = childEntity.theme_url.url.lastIndexOf(".");
                            if (end <= start) end = childEntity.theme_url.url.length();

                            String good_id = ProductManageListActivity.good_id = childEntity.theme_url.url.substring(start + 1, end);
                            UiSwitch.bundle(context, GoodsDetailActivity.class, new BUN().putString("g_id", good_id).ok());
                        });
                        break;
                }

            } else {
                holder._LayLinkOne.setVisibility(View.GONE);
                holder._LayLinkTwo.setVisibility(View.GONE);
                holder._IRecyclerView.setVisibility(View.VISIBLE);
                holder._IRecyclerViewTwo.setVisibility(View.VISIBLE);
                // These listeners sit on the recycler views themselves. Taps on single pictures go
                // through the picture adapters' item listeners, set below.
                holder._IRecyclerView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("circle_id", circle.circle_id);
                    bundle.putString("desc", circle.circle_desc);
                    bundle.putString("circle_name", circle.circle_name);
                    UiSwitch.bundle(context, CirclesActivity.class, bundle);
                });
                holder._IRecyclerViewTwo.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("circle_id", circle.circle_id);
                    bundle.putString("desc", circle.circle_desc);
                    bundle.putString("circle_name", circle.circle_name);
                    UiSwitch.bundle(context, CirclesActivity.class, bundle);
                });
                switch (i) {
                    case 0:
                        holder._TvContentOne.setText(childEntity.theme_name);
                        // The item listener is set again on every bind, so a tap refers to this
                        // row's circle and not to one the holder showed earlier.
                        holder.pictureAdapterOne.setData(childEntity.getTheme_content());
                        holder.pictureAdapterOne.setmOnItemClickListener((index, obj, view) -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("circle_id", circle.circle_id);
                            bundle.putString("desc", circle.circle_desc);
                            bundle.putString("circle_name", circle.circle_name);
                            UiSwitch.bundle(context, CirclesActivity.class, bundle);
                        });
                        break;
                    case 1:
                        holder._TvContentTwo.setText(childEntity.theme_name);
                        holder.pictureAdapterTwo.setData(childEntity.getTheme_content());
                        holder.pictureAdapterTwo.setmOnItemClickListener((index, obj, view) -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("circle_id", circle.circle_id);
                            bundle.putString("desc", circle.circle_desc);
                            bundle.putString("circle_name", circle.circle_name);
                            UiSwitch.bundle(context, CirclesActivity.class, bundle);
                        });
                        break;
                }
            }
        }
        // This is set on every bind, so the "more" area opens this row's circle rather than a
        // recycled one.
        holder._LayMore.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("circle_id", circle.circle_id);
            bundle.putString("desc", circle.circle_desc);
            bundle.putString("circle_name", circle.circle_name);
            UiSwitch.bundle(context, CirclesActivity.class, bundle);
        });
        // position is captured here, so if rows shift without a rebind, the click reports the old
        // position.
        holder.itemView.setOnClickListener((view) -> {
            dispatchItemClick(position, circle, view);
        });
    }

    static class VHolder extends IViewHolder {
        @BindView(R.id.img)
        ImageView _Img;
        @BindView(R.id.lay_top)
        LinearLayout _LayTop;
        @BindView(R.id.tv_title)
        TextView _TvTitle;
        @BindView(R.id.tv_desc)
        TextView _TvDesc;
        @BindView(R.id.tv_content_one)
        TextView _TvContentOne;
        @BindView(R.id.iRecyclerView)
        IRecyclerView _IRecyclerView;
        @BindView(R.id.tv_content_two)
        TextView _TvContentTwo;
        @BindView(R.id.iRecyclerView_two)
        IRecyclerView _IRecyclerViewTwo;
        @BindView(R.id.btn_more)
        TextView _BtnMore;
        @BindView(R.id.lay_more)
        LinearLayout _LayMore;
        /**
         * There is one picture adapter per strip. Each is created with the holder and kept for its
         * whole life, and bindHolder only swaps their data.
         */
        private final CirclePicAdapter pictureAdapterOne;
        private final CirclePicAdapter pictureAdapterTwo;

        @BindView(R.id.img_link_one)
        ImageView _ImgLinkOne;
        @BindView(R.id.tv_line_one)
        TextView _TvLineOne;
        @BindView(R.id.lay_link_one)
        LinearLayout _LayLinkOne;
        @BindView(R.id.img_link_two)
        ImageView _ImgLinkTwo;
        @BindView(R.id.tv_line_two)
        TextView _TvLineTwo;
        @BindView(R.id.lay_link_two)
        LinearLayout _LayLinkTwo;

        VHolder(View itemView) {
            super(itemView);
            // Binding has to come before the adapters are attached, because _IRecyclerView and
            // _IRecyclerViewTwo are null until ButterKnife fills them.
            ButterKnife.bind(this, itemView);

            pictureAdapterOne = new CirclePicAdapter(itemView.getContext());
            _IRecyclerView.setAdapter(pictureAdapterOne);

            pictureAdapterTwo = new CirclePicAdapter(itemView.getContext());
            _IRecyclerViewTwo.setAdapter(pictureAdapterTwo);
        }
    }

}
