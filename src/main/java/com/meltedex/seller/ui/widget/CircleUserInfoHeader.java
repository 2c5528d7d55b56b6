/*
 * Header row for a circle user. setCircleUserInfo fills the avatar, name, company and login time
 * from a CircleUser and chooses which detail screen the company name opens. The click listeners
 * are built from this header and the user. openStoreDetail and openAgentDetail start
 * StoreDetailActivity or AgentDetailActivity through UiSwitch, each with the user's company_id in
 * the bundle. initViews runs in every constructor and must come first, because every setter uses
 * the views it looks up.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.meltedex.seller.older.store.detail.StoreDetailActivity;
import com.meltedex.seller.ui.activity.AgentDetailActivity;
import com.meltedex.seller.ui.mvp.model.CircleUser;
import com.torverio.app.mvp.BaseView;
import com.torverio.utils.BUN;
import com.torverio.utils.UiSwitch;
import com.torverio.utils.glide.GlideUtils;

public class CircleUserInfoHeader extends LinearLayout {
    private BaseView callback;
    private ImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private TextView companyView;
    private ImageView friendIcon;

    public CircleUserInfoHeader(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public CircleUserInfoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public CircleUserInfoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.circle_userinfo_header, this);
        avatarView = (ImageView) findViewById(R.id.circle_userinfo_img);
        nameView = (TextView) findViewById(R.id.circle_userinfo_name);
        timeView = (TextView) findViewById(R.id.circle_userinfo_time);
        companyView = (TextView) findViewById(R.id.circle_company_name);
        friendIcon = (ImageView) findViewById(R.id.store_list_line_friend);
    }

    final void openStoreDetail(CircleUser user, View view) {
        // The store screen receives company_id under the key "id".
        UiSwitch.bundle(getContext(), StoreDetailActivity.class, new BUN().putString("id", user.company_id).ok());
    }

    final void openAgentDetail(CircleUser user, View view) {
        // The agent screen receives the same company_id, but under the key "agent_id".
        UiSwitch.bundle(getContext(), AgentDetailActivity.class, new BUN().putString("agent_id", user.company_id).ok());
    }

    public void setCircleUserInfo(CircleUser user) {
        GlideUtils.lImgCircle(getContext(), user.member_avatar_url, avatarView);
        nameView.setText(user.member_name);
        companyView.setText(user.company_name);
        // Wraps the login date in parentheses, so a value v shows as "(v)". Through string
        // concatenation, a null value shows as "(null)".
        timeView.setText("(" + user.member_login_date + ")");
        // The friend icon shows only when is_friend is exactly "1"; a null is_friend throws.
        friendIcon.setVisibility(user.is_friend.equals("1") ? VISIBLE : GONE);
        // An empty or null company name hides the company view, so it cannot be tapped.
        companyView.setVisibility(TextUtils.isEmpty(user.company_name) ? GONE : VISIBLE);
        // Member type "2" gets CircleUserAgentClickListener and every other type gets
        // CircleUserStoreClickListener. Each call replaces the previous listener, and a null
        // member_type throws.
        if (user.member_type.equals("2")) {
            companyView.setOnClickListener(CircleUserAgentClickListener.create(this, user));
        } else {
            companyView.setOnClickListener(CircleUserStoreClickListener.create(this, user));
        }
    }

    public void setView(BaseView callback) {
        this.callback = callback;
    }
}
