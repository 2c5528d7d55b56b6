package com.meltedex.seller.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Pic;
import com.meltedex.seller.ui.widget.common.PicsRecyclerView;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.common.CaptureImageDialog;

import java.util.ArrayList;

/**
 * Cells of a PicsRecyclerView. A Pic of type TO_ADD is the "add" cell, which opens the picture
 * picker (results go to the activity's onActivityResult under 1002 / 100); the other cells show
 * their picture, with a remove button while the grid is clickable. A tap on a picture goes to the
 * item listener, or, without one, shows the pictures full screen.
 */
public class PicsAdapter extends BaseItemAdapter<Pic, RecyclerView.ViewHolder> {
    private static final int MAX_COUNT = 9;

    private final boolean clickable;
    private final PicsRecyclerView recyclerView;

    public PicsAdapter(Context context, ArrayList<Pic> pics, boolean clickable, PicsRecyclerView recyclerView) {
        super(context, pics);
        this.clickable = clickable;
        this.recyclerView = recyclerView;
    }

    /**
     * Appends these cells to the list; PicsRecyclerView.setPics takes the trailing add cell off
     * first and passes it again at the end of the new cells.
     */
    public void changeData(ArrayList<Pic> pics) {
        data.addAll(pics);
        notifyDataSetChanged();
    }

    private int pictureCount() {
        int count = 0;
        for (Pic pic : data) {
            if (pic.type != Pic.TO_ADD) {
                count++;
            }
        }
        return count;
    }

    void notifyItemClick(int position, Pic pic, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, pic, view);
        } else {
            handlePositionClick(position, view);
        }
    }

    /**
     * Shows the pictures full screen, starting at the one at position.
     */
    void handlePositionClick(int position, View view) {
        ArrayList<String> urls = new ArrayList<>();
        for (Pic pic : data) {
            if (pic.type != Pic.TO_ADD) {
                urls.add(pic.url);
            }
        }
        UiSwitch.imageBrowser(context, urls, position);
    }

    /**
     * The add cell: lets the user take or choose as many pictures as still fit.
     */
    void handleSingleClick(View view) {
        int left = MAX_COUNT - pictureCount();
        Activity activity = getActivity();
        if (left > 0 && activity != null) {
            new CaptureImageDialog(activity, true, left).show();
        }
    }

    static void handleDeleteClick(PicsAdapter adapter, int position, View view) {
        adapter.deletePic(position);
    }

    private void deletePic(int position) {
        Pic pic = data.remove(position);
        // count holds the local pictures not uploaded yet.
        if (pic.type == Pic.NORMAL && recyclerView.count > 0) {
            recyclerView.count--;
        }
        // Puts the add cell back through setPics, which also fits the grid's height to the cells.
        recyclerView.setPics(new ArrayList<Pic>());
    }

    private Activity getActivity() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        int columns = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount() : 1;
        int size = UiUtils.getScreenWidthPixels(ctx) / columns;
        int pad = UiUtils.dp2px(ctx, 4);
        FrameLayout cell = new FrameLayout(ctx);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        cell.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(ctx);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(ctx);
        delete.setText("×");
        delete.setGravity(Gravity.CENTER);
        delete.setBackgroundColor(0x99000000);
        delete.setTextColor(Color.WHITE);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int d = UiUtils.dp2px(ctx, 20);
        cell.addView(delete, new FrameLayout.LayoutParams(d, d, Gravity.TOP | Gravity.END));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout cell = (FrameLayout) holder.itemView;
        ImageView image = (ImageView) cell.getChildAt(0);
        View delete = cell.getChildAt(1);
        Pic pic = data.get(position);
        if (pic.type == Pic.TO_ADD) {
            cell.setVisibility(clickable && pictureCount() < MAX_COUNT ? View.VISIBLE : View.GONE);
            image.setImageResource(R.drawable.ic_camera);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            delete.setVisibility(View.GONE);
            cell.setOnClickListener(PicsSingleClickListener.create(this));
        } else {
            cell.setVisibility(View.VISIBLE);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.lImg(context, pic.url, image);
            // A picture still uploading can't be removed.
            delete.setVisibility(clickable && pic.type == Pic.NORMAL ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(PicsDeleteClickListener.create(this, position));
            cell.setOnClickListener(PicItemClickListener.create(this, position, pic));
        }
    }
}
