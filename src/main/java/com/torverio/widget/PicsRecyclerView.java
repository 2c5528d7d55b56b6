package com.torverio.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torverio.ui.cache.Option;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.common.CaptureImageDialog;

import java.util.ArrayList;

/**
 * Editable picture grid. Its list always ends with an "add" cell, Option("", TYPE_ADD), which
 * opens the picture picker (results go to the activity's onActivityResult). A picture's
 * title is its local path or URL. Tapping a picture shows it full screen, a long press makes it
 * the cover, and its corner button removes it (posting Msg(MSG_DELETED, position) on RxBus).
 */
public class PicsRecyclerView extends RecyclerView {
    public static final int TYPE_ADD = 2;
    /** RxBus message id posted when a picture is removed; the content is its position. */
    public static final int MSG_DELETED = 4000;
    private static final int COLUMNS = 4;
    private static final int MAX_COUNT = 9;

    /** Local pictures added and not uploaded yet. */
    public int pendingCount = 0;
    /** Server names of the pictures already stored (kept in step when one is removed). */
    public ArrayList<String> savedNames = new ArrayList<>();
    /** Server names of the uploaded pictures (kept in step when one is removed). */
    public ArrayList<String> uploadedNames = new ArrayList<>();
    /** Prefix that turns a server name into its URL, for setPics(names, type). */
    public String urlPrefix = "";

    private final PicsAdapter adapter = new PicsAdapter();

    public PicsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        setNestedScrollingEnabled(false);
        adapter.data.add(new Option("", TYPE_ADD));
        setAdapter(adapter);
    }

    public PicsAdapter getPicsAdapter() {
        return adapter;
    }

    /**
     * All cells, the add cell last.
     */
    public ArrayList<Option> getPics() {
        return adapter.data;
    }

    public void addPic(Option pic) {
        adapter.data.add(adapter.data.size() - 1, pic);
        adapter.notifyDataSetChanged();
        updateHeight();
    }

    /**
     * Replaces the pictures with these.
     */
    public void setPics(ArrayList<Option> pics) {
        adapter.data.clear();
        adapter.data.addAll(pics);
        adapter.data.add(new Option("", TYPE_ADD));
        adapter.notifyDataSetChanged();
        updateHeight();
    }

    /**
     * Shows stored pictures from their server names (URL = urlPrefix + name), which count as
     * uploaded.
     */
    public void setPics(ArrayList<String> names, int type) {
        ArrayList<Option> pics = new ArrayList<>();
        uploadedNames.clear();
        for (String name : names) {
            pics.add(new Option(urlPrefix + name, type));
            uploadedNames.add(name);
        }
        setPics(pics);
    }

    private int pictureCount() {
        return adapter.data.size() - 1;
    }

    private void updateHeight() {
        int cellSize = UiUtils.getScreenWidthPixels(getContext()) / COLUMNS;
        int cells = pictureCount() < MAX_COUNT ? adapter.data.size() : pictureCount();
        UiUtils.setRVHeithWithPx(getContext(), cells, COLUMNS, cellSize, this);
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    final void onAddClick() {
        new CaptureImageDialog(getActivity(), true, MAX_COUNT - pictureCount()).show();
    }

    final void onPicClick(int position) {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < pictureCount(); i++) {
            urls.add(adapter.data.get(i).title);
        }
        UiSwitch.imageBrowser(getContext(), urls, position);
    }

    final void onDeleteClick(int position) {
        Option pic = adapter.data.remove(position);
        if (!TextUtils.isEmpty(pic.title) && pic.title.startsWith("http")) {
            if (position < savedNames.size()) savedNames.remove(position);
            if (position < uploadedNames.size()) uploadedNames.remove(position);
        } else if (pendingCount > 0) {
            pendingCount--;
        }
        if (adapter.cover == position) {
            adapter.cover = -1;
        } else if (adapter.cover > position) {
            adapter.cover--;
        }
        adapter.notifyDataSetChanged();
        updateHeight();
        RxBus.getDefault().post(new Msg(MSG_DELETED, position));
    }

    /**
     * The grid's cells, built in code: a square picture with a remove button and a cover label,
     * or the add cell.
     */
    public class PicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ArrayList<Option> data = new ArrayList<>();
        int cover = -1;

        public void setCover(int position) {
            cover = position;
            notifyDataSetChanged();
        }

        /**
         * The cover's position; the first picture when none was chosen.
         */
        public int getCover() {
            return Math.max(cover, 0);
        }

        @Override
        public int getItemCount() {
            // The add cell is hidden once the grid is full.
            return pictureCount() < MAX_COUNT ? data.size() : pictureCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int size = UiUtils.getScreenWidthPixels(parent.getContext()) / COLUMNS;
            int pad = UiUtils.dp2px(parent.getContext(), 4);
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, size));
            cell.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView plus = label(parent.getContext(), "+", 0xFFEEEEEE, 0xFF999999, 30);
            cell.addView(plus, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView delete = label(parent.getContext(), "×", 0x99000000, Color.WHITE, 14);
            int d = UiUtils.dp2px(parent.getContext(), 20);
            cell.addView(delete, new FrameLayout.LayoutParams(d, d, Gravity.TOP | Gravity.END));
            TextView coverLabel = label(parent.getContext(), "封面", 0x99000000, Color.WHITE, 11);
            cell.addView(coverLabel, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        private TextView label(Context context, String text, int background, int color, int sp) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(background);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            return view;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            View plus = cell.getChildAt(1);
            View delete = cell.getChildAt(2);
            View coverLabel = cell.getChildAt(3);
            Option pic = data.get(position);
            boolean isAdd = pic.type == TYPE_ADD && TextUtils.isEmpty(pic.title);
            plus.setVisibility(isAdd ? VISIBLE : GONE);
            delete.setVisibility(isAdd ? GONE : VISIBLE);
            coverLabel.setVisibility(!isAdd && position == cover ? VISIBLE : GONE);
            if (isAdd) {
                image.setImageDrawable(null);
                cell.setOnClickListener(v -> onAddClick());
                cell.setOnLongClickListener(null);
            } else {
                GlideUtils.lImg(getContext(), pic.title, image);
                cell.setOnClickListener(v -> onPicClick(holder.getAdapterPosition()));
                cell.setOnLongClickListener(v -> {
                    setCover(holder.getAdapterPosition());
                    return true;
                });
                delete.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) onDeleteClick(adapterPosition);
                });
            }
        }
    }
}
