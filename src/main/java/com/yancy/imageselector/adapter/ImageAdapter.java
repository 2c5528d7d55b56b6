/*
 * Grid adapter over an image list kept by reference, optionally preceded by a camera tile at
 * position 0 that shifts every image one position down. It tracks a selected subset used to draw
 * check marks and masks, and sizes each cell square to the value given to setImageSize; images
 * load through the config's image loader only once that size is positive. The setters refresh the
 * grid when a value changes, except setShowCheckbox.
 */
package com.yancy.imageselector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.yancy.imageselector.R;
import com.yancy.imageselector.ImageSelectorConfig;
import com.yancy.imageselector.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 图片适配器
 */
public class ImageAdapter extends BaseAdapter {
    private boolean showCamera = true;
    private boolean showCheckbox = true;
    private int imageSize;
    private LayoutInflater inflater;
    private ImageSelectorConfig imageConfig;
    private List<ImageItem> images;
    private List<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Starts as MATCH_PARENT in both directions and becomes imageSize square once setImageSize
     * gets a new value.
     */
    private AbsListView.LayoutParams layoutParams;

    private Context context;

    public ImageAdapter(Context context, List<ImageItem> images, ImageSelectorConfig pictureSelectorConfig) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.images = images;
        this.imageConfig = pictureSelectorConfig;
        layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private ImageItem findImageByPath(String path) {
        if (images != null && images.size() > 0) {
            for (ImageItem image : images) {
                // Paths match case-insensitively and the first match wins; no list or no match
                // gives null.
                if (image.path.equalsIgnoreCase(path)) {
                    return image;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    public void setImageSize(int imageSize) {
        if (imageSize == this.imageSize) {
            return;
        }
        this.imageSize = imageSize;
        // Built once per size change and shared by every cell, e.g. 240 gives each cell 240 by 240
        // pixels.
        layoutParams = new AbsListView.LayoutParams(this.imageSize, this.imageSize);
        notifyDataSetChanged();
    }

    public void toggleSelection(ImageItem image) {
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
        } else {
            selectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    public void selectPaths(ArrayList<String> images) {
        // Unknown paths are ignored, and a path given twice or already selected is added again.
        for (String p : images) {
            ImageItem image = findImageByPath(p);
            if (image != null) {
                selectedImages.add(image);
            }
        }
        // Refreshes whenever the selection is non-empty afterwards, even if no path matched.
        if (selectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * This setter does not refresh, so the change shows as rows are next drawn.
     */
    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public ImageItem getImageItem(int position) {
        // With the camera tile, position 0 yields null and position 3 yields images.get(2).
        if (showCamera) {
            if (position == 0) {
                return null;
            }
            return images.get(position - 1);
        } else {
            return images.get(position);
        }
    }

    public void setShowCamera(boolean showCamera) {
        if (this.showCamera == showCamera) return;

        this.showCamera = showCamera;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int i) {
        return getImageItem(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return (showCamera && position == 0) ? 0 : 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        int type = getItemViewType(i);
        // The camera tile is inflated anew on each call and its tag cleared.
        if (type == 0) {
            view = inflater.inflate(R.layout.imageselector_item_camera, viewgroup, false);
            view.setTag(null);
        } else if (type == 1) {
            ImageViewHolder holder = null;
            if (view == null) {
                view = inflater.inflate(R.layout.imageselector_item_image, viewgroup, false);
                holder = new ImageViewHolder(view);
            } else {
                holder = (ImageViewHolder) view.getTag();
                // A recycled view with no holder was a camera tile, so a fresh image row replaces
                // it.
                if (holder == null) {
                    view = inflater.inflate(R.layout.imageselector_item_image, viewgroup, false);
                    holder = new ImageViewHolder(view);
                }
            }
            if (showCheckbox) {
                holder.photoCheck.setVisibility(View.VISIBLE);
                if (selectedImages.contains(getImageItem(i))) {
                    holder.photoCheck.setImageResource(R.mipmap.imageselector_select_checked);
                    holder.photoMask.setVisibility(View.VISIBLE);
                } else {
                    holder.photoCheck.setImageResource(R.mipmap.imageselector_select_uncheck);
                    holder.photoMask.setVisibility(View.GONE);
                }
            } else {
                holder.photoCheck.setVisibility(View.GONE);
            }
            // Loading waits for a positive cell size, so rows drawn before setImageSize show no
            // new image.
            if (imageSize > 0) {
                imageConfig.getImageLoader().displayImage(context, getImageItem(i).path, holder.photoImage);
            }
        }

        AbsListView.LayoutParams params = (AbsListView.LayoutParams) view.getLayoutParams();
        // Applies the shared square params only when the height differs, e.g. a cell whose height
        // is not 240 while imageSize is 240.
        if (params.height != imageSize) {
            view.setLayoutParams(layoutParams);
        }

        return view;
    }


    class ImageViewHolder {
        ImageView photoImage;
        View photoMask;
        ImageView photoCheck;

        ImageViewHolder(View itemView) {
            photoImage = (ImageView) itemView.findViewById(R.id.photo_image);
            photoMask = itemView.findViewById(R.id.photo_mask);
            photoCheck = (ImageView) itemView.findViewById(R.id.photo_check);

            itemView.setTag(this);
        }
    }
}
