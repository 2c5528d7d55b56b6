/*
 * Header view for one circle post. initView attaches listener objects to the like icon, avatar and
 * name, and setData binds a Circle.ChildEntity to the views and attaches listeners for the delete
 * control, category, link card and pictures. The bound entity is shared state: toggleLike,
 * setLikeInc and setCommentInc rewrite its liked, theme_likecount and theme_commentcount strings
 * in place, so other holders of the same object see those changes. setData must run before any
 * click or count update, and the presenters must be set before like or delete clicks.
 */
package com.meltedex.seller.ui.widget.header;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meltedex.seller.R;
import com.meltedex.seller.older.personcenter.product.ProductManageListActivity;
import com.meltedex.seller.ui.activity.CircleUserInfoActivity;
import com.meltedex.seller.ui.activity.CirclesActivity;
import com.meltedex.seller.ui.activity.GoodsDetailActivity;
import com.meltedex.seller.ui.adapter.VPicsAdapterAdapter;
import com.meltedex.seller.ui.mvp.model.Circle;
import com.meltedex.seller.ui.mvp.presenter.ReplyPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.DeleteItemPresenter;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.UiUtils;
import com.torverio.utils.glide.GlideUtils;
import com.torverio.widget.TextTipPopup;

/**
 * 圈子详情 头部
 */
public class HeaderCircleDetail extends LinearLayout {
    private ImageView avatarView;
    private TextView nameView, timeView, deleteView, contentView;
    private RecyclerView picsView;
    private LinearLayout bottomLayout, linkLayout;
    private TextView timeTwoView;
    private ImageView likeView;
    private TextView likeCountView;
    private ImageView commentIconView;
    private TextView commentCountView;
    private ImageView linkImageView;
    private TextView linkTitleView;
    private TextView catView;

    /**
     * Null until setData runs; the click handlers that read this field and both count helpers
     * depend on it.
     */
    private Circle.ChildEntity circle;

    private ReplyPresenter likePresenter;

    private BaseView viewCallback;


    private DeleteItemPresenter deletePresenter;

    /**
     * Kept so that a repeat setData can remove the previous spacing decoration before adding a new
     * one; otherwise each rebind would add another 1dp bottom offset under every picture.
     */
    private RecyclerView.ItemDecoration picsDecoration;

    public HeaderCircleDetail(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public HeaderCircleDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);

    }

    public HeaderCircleDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.header_circle_detail, this);
        avatarView = (ImageView) findViewById(R.id.img_avatar);
        nameView = (TextView) findViewById(R.id.tv_name);
        timeView = (TextView) findViewById(R.id.tv_time);
        contentView = (TextView) findViewById(R.id.tv_content);
        picsView = (RecyclerView) findViewById(R.id.rv_pics);
        bottomLayout = (LinearLayout) findViewById(R.id.lay_bottom);
        timeTwoView = (TextView) findViewById(R.id.tv_time_two);
        likeView = (ImageView) findViewById(R.id.img_like);
        likeCountView = (TextView) findViewById(R.id.tv_like_count);
        commentIconView = (ImageView) findViewById(R.id.img_comment);
        commentCountView = (TextView) findViewById(R.id.tv_comment);
        deleteView = (TextView) findViewById(R.id.del);

        linkLayout = (LinearLayout) findViewById(R.id.lay_link);
        linkImageView = (ImageView) findViewById(R.id.img_link_one);
        linkTitleView = (TextView) findViewById(R.id.tv_line_one);

        catView = (TextView) findViewById(R.id.tv_cat);

        // These three listeners are attached once; the delete, category, link and picture
        // listeners are attached in setData because they depend on the bound entity.
        likeView.setOnClickListener(HeaderCircleDetailLikeClickListener.create(this));

        avatarView.setOnClickListener(HeaderCircleDetailAvatarClickListener.create(this, context));
        nameView.setOnClickListener(HeaderCircleDetailNameClickListener.create(this, context));


    }

    /**
     * Opens the member profile screen with the bound entity's member_id under the key "id";
     * openMemberInfo does the same thing.
     */
    void openUserInfo(Context context, View view) {
        Bundle extra = new BUN().putString("id", circle.member_id).ok();
        UiSwitch.bundle(context, CircleUserInfoActivity.class, extra);
    }

    void openCircle(View view) {
        Bundle extra = new BUN().putString("circle_id", circle.circle_id).ok();
        UiSwitch.bundle(getContext(), CirclesActivity.class, extra);
    }


    /**
     * Reads the entity passed in rather than the field; position indexes theme_content, so
     * position 0 opens the browser on the first picture.
     */
    final void openImageBrowser(Circle.ChildEntity circle, int position, Object o, View view) {
        UiSwitch.imageBrowser(getContext(), circle.theme_content, position);
    }


    /**
     * The goods id is the last path segment of the link without its extension. For example,
     * ".../goods/123.html" gives "123". Without a "." after the last "/", the whole last segment
     * is used. The id is also written to a static field as well as passed in the bundle.
     */
    void openGoodsDetail(Circle.ChildEntity item, View v) {
        String url = item.theme_url.url;
        // With no "/" this is -1, so the id starts at index 0.
        int slash = url.lastIndexOf("/");
        int dot = url.lastIndexOf(".");
        // A dot before the last slash, or no dot at all, means there is no extension: for
        // "a.b/123" dot is 1 and slash is 3, so the end of the string is used and the id is "123".
        if (dot <= slash) dot = url.length();
        String goodsId = item.theme_url.url.substring(slash + 1, dot);
        ProductManageListActivity.good_id = goodsId;
        Bundle extra = new BUN().putString("g_id", goodsId).ok();
        UiSwitch.bundle(getContext(), GoodsDetailActivity.class, extra);
    }

    final void openMemberInfo(Context context, View view) {
        Bundle extra = new BUN().putString("id", circle.member_id).ok();
        UiSwitch.bundle(context, CircleUserInfoActivity.class, extra);
    }

    // 删除
    final void deleteTheme(View view) {
        // Asks the delete presenter to confirm removal of the bound theme, passing -1 as the
        // second argument.
        deletePresenter.confirmDelete(circle.theme_id, -1);
    }

    // 点赞
    final void toggleLike(View view) {
        // A liked value ending in "0" is the not-yet-liked state, so the tip popup appears only
        // when liking.
        if (circle.liked.endsWith("0")) {//改变状态立即点赞
            TextTipPopup tipPopup = new TextTipPopup(getContext());
            tipPopup.setBackgroundResource(R.drawable.circle_zan_pre);

            tipPopup.showAt(likeView);
        }
        // Every check up to the final assignment reads the old state. From "0", this shows the
        // pressed icon, sends 0 to likeTheme, adds 1 to the count and then stores "1"; from "1",
        // the reverse happens.
        likeView.setImageResource(circle.liked.endsWith("0") ? R.drawable.circle_zan_pre : R.drawable.circle_zan);

        //创建请求接口
        likePresenter.likeTheme(circle.theme_id, circle.liked.endsWith("0") ? 0 : 1);

        // Must stay before the reassignment below, which flips liked and would invert the sign of
        // this increment.
        setLikeInc(circle.liked.endsWith("0") ? 1 : -1);

        //全局记录点赞状态
        circle.liked = (circle.liked.endsWith("0") ? 1 : 0) + "";

    }

    /**
     * Must be set before a delete click; the delete control only appears when is_master is 1.
     */
    public void setDeletePresenter(DeleteItemPresenter deletePresenter) {
        this.deletePresenter = deletePresenter;

    }


    public ImageView getImgComment() {
        return commentIconView;
    }

    public ImageView getImgLike() {
        return likeView;
    }

    /**
     * Parses the stored count string, adds inc and writes the result back to both the entity and
     * the label, so "12" with inc -1 becomes "11". A non-numeric count, or a call before setData,
     * has its exception printed and leaves everything unchanged.
     */
    public void setCommentInc(int inc) {
        try {
            Integer integer = Integer.valueOf(circle.theme_commentcount);
            integer += inc;
            circle.theme_commentcount = integer + "";
            commentCountView.setText(circle.theme_commentcount);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * May be called again for another entity: texts and icons are set afresh, visibility is
     * recomputed and the picture adapter is rebuilt.
     */
    public void setData(Circle.ChildEntity circle) {
        this.circle = circle;
        // An is_master value of 1 shows and wires the delete control; any other value hides it.
        if (this.circle.is_master == 1) {
            deleteView.setVisibility(VISIBLE);
            deleteView.setOnClickListener(HeaderCircleDetailDeleteClickListener.create(this));
        } else {
            deleteView.setVisibility(GONE);
        }

        GlideUtils.lImgCircle(getContext(), circle.member_avatar, avatarView);
        nameView.setText(circle.member_name);
        timeView.setText(circle.theme_addtime);
        timeView.setText(circle.theme_addtime);
        timeTwoView.setText(circle.theme_addtime);
        contentView.setText(circle.theme_name);

        // The category is wrapped in hash marks, so a circle_name of "Shoes" shows as "#Shoes#".
        catView.setText("#" + circle.circle_name + "#");
        catView.setOnClickListener(HeaderCircleDetailCatClickListener.create(this));
        likeCountView.setText(circle.theme_likecount);
        commentCountView.setText(circle.theme_commentcount);
        // Uses the same ending-in-"0" test as toggleLike: "0" shows the unpressed icon, and
        // anything else shows the pressed one.
        likeView.setImageResource(this.circle.liked.endsWith("0") ? R.drawable.circle_zan : R.drawable.circle_zan_pre);

        // A theme_type of "url" shows the link card and hides the picture list; any other value
        // shows theme_content as pictures. theme_type must not be null, since equals is called on
        // it.
        if (circle.theme_type.equals("url")) {
            linkLayout.setVisibility(VISIBLE);
            picsView.setVisibility(GONE);
            // The link image is center-cropped, faded in, and cached on disk in all forms by
            // Glide.
            Glide.with(getContext()).load(circle.theme_url.img).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(linkImageView);
            linkTitleView.setText(circle.theme_url.title);

            // The listener is built with this entity; openGoodsDetail parses the link of whatever
            // entity it is given rather than reading the field.
            linkLayout.setOnClickListener(HeaderCircleDetailLinkClickListener.create(this, circle));

        } else {
            linkLayout.setVisibility(GONE);
            picsView.setVisibility(VISIBLE);
            VPicsAdapterAdapter picsAdapter = new VPicsAdapterAdapter(getContext(), circle.theme_content);
            // A new picture adapter is built on every call and wrapped so that items fade in as
            // they appear.
            jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter animator = new jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter(picsAdapter);
            picsView.setAdapter(animator);
            if (picsDecoration != null) picsView.removeItemDecoration(picsDecoration);
            picsView.addItemDecoration(picsDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // One dp converted to pixels for the current screen, used as the gap below
                    // each picture.
                    int bottom = UiUtils.dp2px(HeaderCircleDetail.this.getContext(), 1);
                    outRect.bottom = bottom;

                }
            });

            // The click listener goes on the inner picture adapter, not on the fade wrapper, and
            // is built with this entity.
            picsAdapter.setmOnItemClickListener(HeaderCircleDetailPicClickListener.create(this, circle));
        }

    }

    /**
     * Same parse, add and write-back as setCommentInc, but for likes; toggleLike passes +1 or -1,
     * so "7" becomes "8" when liking.
     */
    public void setLikeInc(int inc) {
        try {
            Integer integer = Integer.valueOf(circle.theme_likecount);
            integer += inc;
            circle.theme_likecount = integer + "";
            likeCountView.setText(circle.theme_likecount);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Must be set before the first like click, since toggleLike calls likeTheme on it without a
     * null check.
     */
    public void setPresenter(ReplyPresenter presenter) {
        this.likePresenter = presenter;
    }


    public void setView(BaseView viewCallback) {
        this.viewCallback = viewCallback;
    }
}
