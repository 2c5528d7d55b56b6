/*
 * Shows circle theme posts in a RecyclerView, one item_circles row per Circle.ChildEntity taken
 * from the inherited data list. bindHolder fills in the avatar, name, text and counts, then shows
 * either the image strip or the link card depending on theme_type. It also wires the taps: avatar
 * and name open CircleUserInfoActivity, the category opens its circle, the comment icon toggles a
 * per-row comment list through the CircleCommentPresenter, and the delete label, shown only for
 * master rows, goes to the DeleteItemPresenter. Whether comments are open is kept on the entity,
 * not the holder, so it survives holder recycling.
 */
package com.meltedex.seller.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.IViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.activity.CircleUserInfoActivity;
import com.meltedex.seller.ui.activity.CirclesActivity;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.presenter.CircleCommentPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.DeleteItemPresenter;
import com.torverio.refresh.BaseItemAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.CircleImgsHorizontalView;

public class CirclesAdapter extends BaseItemAdapter<Circle.ChildEntity, RecyclerView.ViewHolder> {

    /**
     * Stays null until setThemeCallback is called; notifyThemeAction reads it for master rows
     * only.
     */
    private DeleteItemPresenter themeCallback;

    /**
     * The presenter may be null; comment taps then fall back to the row click, and no comments are
     * loaded on bind.
     */
    public CirclesAdapter(Context context, CircleCommentPresenter p) {
        super(context, p);
    }

    void callItemClick(int position, Circle.ChildEntity entity, View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, entity, v);
        }
    }

    /**
     * Asks the delete receiver to confirm by theme id, using the position captured when the row
     * was bound.
     */
    void notifyThemeAction(Circle.ChildEntity entity, int position, View v) {
        themeCallback.confirmDelete(entity.theme_id, position);
    }

    /**
     * Flips the entity's isCommentShow flag instead of holder state, so bindHolder can restore the
     * right visibility when this holder is recycled for another row. Showing reloads comments into
     * this holder's own comment adapter, then hands the theme id, adapter, list and count label to
     * the view. Without a presenter (My themes, which has no comment bar) the tap opens the theme's
     * detail, as the row's own click does.
     */
    void toggleComment(Circle.ChildEntity entity, VHolder holder, View v) {
        if (presenter == null) {
            holder.itemView.performClick();
        } else if (entity.isCommentShow) {//隐藏
            entity.isCommentShow = false;
            holder._RvComment.setVisibility(View.GONE);
            ((CircleCommentPresenter) presenter).view.refreshComments();
        } else {
            entity.isCommentShow = true;
            holder._RvComment.setVisibility(View.VISIBLE);
            ((CircleCommentPresenter) presenter).refresh(entity.theme_id, holder.commentAdapter, holder._RvComment);
            ((CircleCommentPresenter) presenter).view.bindComment(entity.theme_id, holder.commentAdapter, holder._RvComment,
                    holder._TvComment);
        }
    }

    /**
     * Avatar tap: opens CircleUserInfoActivity with member_id under the key "id", the same screen
     * and extras that a name tap gets through openUserProfile.
     */
    void openUserInfo(Circle.ChildEntity entity, View v) {
        Bundle b = new Bundle();
        b.putString("id", entity.member_id);
        UiSwitch.bundle(context, CircleUserInfoActivity.class, b);
    }

    final void openUserProfile(Circle.ChildEntity entity, View v) {
        Bundle b = new Bundle();
        b.putString("id", entity.member_id);
        UiSwitch.bundle(context, CircleUserInfoActivity.class, b);
    }

    final void openCircle(Circle.ChildEntity entity, View v) {
        UiSwitch.bundle(getContext(), CirclesActivity.class,
                new BUN().putString("circle_id", entity.circle_id).ok());
    }

    public IViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_circles, parent, false);
        return new VHolder(v);
    }

    public void bindHolder(IViewHolder holder, int pos) {
        if (holder == null) return;
        VHolder h = (VHolder) holder;
        // pos must be a valid index into data; every listener below captures this pos and entity
        // at bind time.
        Circle.ChildEntity entity = data.get(pos);

        // TextUtils.isEmpty also treats null as empty, so a row with no avatar shows the app icon
        // and a recycled holder never keeps the previous member's picture.
        if (!TextUtils.isEmpty(entity.member_avatar)) {
            GlideUtils.lImgCircle(context, entity.member_avatar, h._ImgAvatar);
        } else {
            h._ImgAvatar.setImageResource(R.drawable.icon);
        }
        if (entity.is_master == 1) {
            h._TvDel.setVisibility(View.VISIBLE);
            h._TvDel.setOnClickListener(v -> notifyThemeAction(entity, pos, v));
        } else {
            h._TvDel.setVisibility(View.GONE);
            // The listener is cleared as well as hidden, so a holder recycled from a master row
            // cannot fire a delete for its old entity.
            h._TvDel.setOnClickListener(null);
        }
        h._TvUserName.setText(entity.member_name);
        h._TvContent.setText(entity.theme_name);
        h._TvTime.setText(entity.theme_addtime);
        // The circle name is wrapped in hash signs, so "Food" is shown as "#Food#"; tapping it
        // opens that circle.
        h._TvCat.setText("#" + entity.circle_name + "#");
        h._TvCat.setOnClickListener(v -> openCircle(entity, v));
        h._TvLikeCount.setText(entity.theme_likecount);
        h._TvComment.setText(entity.theme_commentcount);
        // Any theme_type other than "url" is treated as an image post: the link card is hidden and
        // the image strip gets the content.
        if (!entity.theme_type.equals("url")) {
            h._LayLink.setVisibility(View.GONE);
            h._CircleImgsView.setVisibility(View.VISIBLE);
            h._CircleImgsView.setData(entity.getTheme_content());
            // The count label appears only above three images: five images show "5张", while three
            // or fewer hide the label.
            if (entity.getThemeContentSize() > 3) {
                h._TvImgCount.setVisibility(View.VISIBLE);
                h._TvImgCount.setText(entity.getThemeContentSize() + "张");
            } else {
                h._TvImgCount.setVisibility(View.GONE);
            }

        } else {
            // A link post hides the image strip and the count, loads theme_url.img centre-cropped
            // with a cross-fade and full disk caching, and shows theme_url.title beside it.
            h._TvImgCount.setVisibility(View.GONE);
            h._LayLink.setVisibility(View.VISIBLE);
            h._CircleImgsView.setVisibility(View.GONE);
            Glide.with(context).load(entity.theme_url.img).centerCrop().crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(h._ImgLinkOne);
            h._TvLineOne.setText(entity.theme_url.title);
        }
        // Set from the entity flag on every bind, so a recycled holder shows comments only for
        // rows that toggleComment opened.
        h._RvComment.setVisibility(entity.isCommentShow ? View.VISIBLE : View.GONE);
        // Rows that are open reload their comments into this holder's own adapter; with no
        // presenter, nothing is loaded.
        if (entity.isCommentShow && presenter != null) {
            ((CircleCommentPresenter) presenter).refresh(entity.theme_id, h.commentAdapter, h._RvComment);
        }
        h._ImgComment.setOnClickListener(v -> toggleComment(entity, h, v));
        h._TvUserName.setOnClickListener(v -> openUserProfile(entity, v));
        h._ImgAvatar.setOnClickListener(v -> openUserInfo(entity, v));
        h.itemView.setOnClickListener(v -> callItemClick(pos, entity, v));
    }

    public void setThemeCallback(DeleteItemPresenter cb) {
        themeCallback = cb;
    }

    static class VHolder extends IViewHolder {

        @BindView(R.id.img_avatar)
        ImageView _ImgAvatar;
        @BindView(R.id.lay_img_avatar)
        FrameLayout _LayImgAvatar;
        @BindView(R.id.tv_user_name)
        TextView _TvUserName;
        @BindView(R.id.tv_content)
        TextView _TvContent;
        @BindView(R.id.circle_imgs_view)
        CircleImgsHorizontalView _CircleImgsView;
        @BindView(R.id.img_link_one)
        ImageView _ImgLinkOne;
        @BindView(R.id.tv_line_one)
        TextView _TvLineOne;
        @BindView(R.id.tv_cat)
        TextView _TvCat;
        @BindView(R.id.lay_link)
        LinearLayout _LayLink;
        @BindView(R.id.tv_time)
        TextView _TvTime;
        @BindView(R.id.tv_img_count)
        TextView _TvImgCount;
        @BindView(R.id.img_like)
        ImageView _ImgLike;
        @BindView(R.id.tv_like_count)
        TextView _TvLikeCount;
        @BindView(R.id.img_comment)
        ImageView _ImgComment;
        @BindView(R.id.tv_comment)
        TextView _TvComment;
        @BindView(R.id.lay_bottom)
        LinearLayout _LayBottom;
        @BindView(R.id.rv_comment)
        IRecyclerView _RvComment;
        @BindView(R.id.del)
        TextView _TvDel;


        /**
         * Created once per holder and attached to _RvComment, then refilled by the presenter for
         * whichever theme the holder shows at the time.
         */
        private CommentAdapterAdapter commentAdapter;

        VHolder(View v) {
            super(v);
            // Must come before the adapter setup below, because _RvComment is null until
            // ButterKnife assigns it.
            ButterKnife.bind(this, v);
            commentAdapter = new CommentAdapterAdapter(v.getContext());
            _RvComment.setAdapter(commentAdapter);

        }
    }

    /**
     * RecyclerView's bind callback goes through bindHolder; the cast holds because createHolder
     * returns a VHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((IViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
