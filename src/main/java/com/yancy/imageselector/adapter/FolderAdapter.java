/*
 * List adapter for image folders with a summary row at position 0 ahead of the real folders, so
 * positions 1 to n map to folders 0 to n-1. The summary row shows the total image count and the
 * first folder's cover; other rows show a folder's name, count and cover, loaded through the
 * config's image loader. setFolders and setSelectedIndex change the data or the single indicator
 * and then refresh the list.
 */
package com.yancy.imageselector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yancy.imageselector.R;
import com.yancy.imageselector.ImageSelectorConfig;
import com.yancy.imageselector.bean.ImageFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 文件夹适配器
 */
public class FolderAdapter extends BaseAdapter {
    private List<ImageFolder> folders = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Row that shows the indicator; it starts on the summary row.
     */
    private int selectedIndex = 0;
    private ImageSelectorConfig imageConfig;

    private Context context;

    public FolderAdapter(Context context, ImageSelectorConfig pictureSelectorConfig) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.imageConfig = pictureSelectorConfig;
    }


    /**
     * 获取图片总数量
     */
    private int getTotalImageCount() {
        // Sums image counts over every folder, e.g. folders of 3 and 5 images give 8; with no
        // folders the total is 0.
        int count = 0;
        if (folders != null && folders.size() > 0) {
            for (ImageFolder folder : folders) {
                count += folder.images.size();
            }
        }
        return count;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public ImageFolder getFolder(int position) {
        // Position 0 is the summary row with no folder of its own, so it maps to null; position 2
        // returns folders.get(1).
        if (position == 0) {
            return null;
        }
        return folders.get(position - 1);
    }

    public void setFolders(List<ImageFolder> list) {
        // The adapter fills its own list rather than keeping the caller's; null or empty input
        // just empties it.
        if (list != null && list.size() > 0) {
            this.folders.clear();
            this.folders.addAll(list);
        } else {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        if (this.selectedIndex == selectedIndex) {
            return;
        }
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for the summary entry, so with no folders the count is still 1.
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return getFolder(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        FolderViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.imageselector_item_folder, viewgroup, false);
            holder = new FolderViewHolder(view);
        } else {
            holder = (FolderViewHolder) view.getTag();
        }
        if (holder == null) {
            return view;
        }

        if (i == 0) {
            holder.folderName.setText(R.string.all_folder);
            holder.imageCount.setText(getTotalImageCount() + "" + context.getResources().getText(R.string.sheet));
            // The summary row borrows the first folder's cover; with no folders no cover is
            // loaded.
            if (folders.size() > 0) {
                ImageFolder f = folders.get(0);
                imageConfig.getImageLoader().displayImage(context,f.cover.path, holder.folderImage);
            }
        } else {
            ImageFolder folder = getFolder(i);
            holder.folderName.setText(folder.name);
            holder.imageCount.setText(folder.images.size() + "" + context.getResources().getText(R.string.sheet));
            imageConfig.getImageLoader().displayImage(context,folder.cover.path, holder.folderImage);
        }

        // 目前图片文件夹只支持单选
        if (selectedIndex == i) {
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.indicator.setVisibility(View.INVISIBLE);
        }
        return view;
    }


    class FolderViewHolder {
        ImageView folderImage;
        TextView folderName;
        TextView imageCount;
        ImageView indicator;

        FolderViewHolder(View itemView) {
            folderImage = (ImageView) itemView.findViewById(R.id.folder_image);
            folderName = (TextView) itemView.findViewById(R.id.folder_name_text);
            imageCount = (TextView) itemView.findViewById(R.id.image_num_text);
            indicator = (ImageView) itemView.findViewById(R.id.indicator);

            itemView.setTag(this);
        }
    }

}
