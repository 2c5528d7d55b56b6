/*
 * Flow-layout tag adapter in which each tag has a delete button. The button's listener calls
 * removeTag with the position captured in getView, and removeTag drops that string from the list
 * and refreshes the layout.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.DelegatesActivity;
import com.torverio.widget.flowlayout.FlowLayout;
import com.torverio.widget.flowlayout.TagAdapter;

public class TagDeleteAdapter extends TagAdapter<String> {

    public TagDeleteAdapter(Context context) {
        super(context);
    }

    void removeTag(int position, View view) {
        // Sets the shared static flag on DelegatesActivity on every removal.
        DelegatesActivity.hasChanges = true;
        // Removal by index shifts later entries down one; for example, removing index 1 from [a,
        // b, c] leaves [a, c].
        dataList.remove(position);
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, final int position, String s) {
        View view = inflater.inflate(R.layout.tag_text_with_del, parent, false);

        TagViewHolder holder = new TagViewHolder(view);
        // The position is captured when the view is built.
        holder.deleteButton.setOnClickListener(TagDeleteClickListener.create(this, position));

        String text = dataList.get(position);
        holder.tagText.setText(text);

        return view;
    }

    protected class TagViewHolder {
        private TextView tagText;
        private TextView deleteButton;

        public TagViewHolder(View view) {
            tagText = (TextView) view.findViewById(R.id.tv_tag);
            deleteButton = (TextView) view.findViewById(R.id.tv_del);
        }
    }
}
