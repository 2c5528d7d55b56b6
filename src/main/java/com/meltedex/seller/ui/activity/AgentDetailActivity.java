/*
 * Shows one agent's profile: the header, title bar, footer product list, tags, contact rows and a
 * detail link, filled in by presenter callbacks. initThings reads the agent id, creates and
 * attaches two extra presenters, asks the main AgentPresenter to load the agent, and subscribes to
 * bus events that can trigger a reload. The show* callbacks push data into the header, title bar
 * and footer, while showAgentDetail stores the agent and wires the click handlers for favoriting,
 * dialing, the map and the content page. The stored agent and member id are shared state read
 * later by the click handlers and by getSendMsgRequest.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.base.BaseActivity;
import com.meltedex.seller.ui.mvp.model.Agent;
import com.meltedex.seller.ui.mvp.model.FactoryInfo;
import com.meltedex.seller.ui.mvp.model.req.ReqSendMsg;
import com.meltedex.seller.ui.mvp.presenter.AgentPresenter;
import com.meltedex.seller.ui.mvp.presenter.account.FactoryInfoPresenter2;
import com.meltedex.seller.ui.mvp.presenter.account.StoreInfoPresenter2;
import com.meltedex.seller.ui.mvp.view.AgentView;
import com.meltedex.seller.ui.mvp.view.FactoryPageView;
import com.meltedex.seller.ui.widget.DetailItemView;
import com.meltedex.seller.ui.widget.common.DetailTitleBarTwo;
import com.meltedex.seller.ui.widget.footer.FooterAgentDetail;
import com.meltedex.seller.ui.widget.header.HeaderAgentDetail;
import com.torverio.app.mvp.BasePresenter;
import com.torverio.utils.BUN;
import com.torverio.utils.PhoneUtils;
import com.torverio.utils.RxBus;
import com.torverio.utils.SoftInputUtils;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.common.EditDialog;
import com.torverio.widget.flowlayout.FlowLayout;
import com.torverio.widget.flowlayout.TagAdapter;
import com.torverio.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * Acts as the view for the main presenter and for both account presenters, so each of them can
 * call back into this activity.
 */
public class AgentDetailActivity extends BaseActivity implements AgentView, FactoryPageView, com.meltedex.seller.ui.mvp.presenter.account.AgentView {

    @BindView(R.id.title_bar)
    DetailTitleBarTwo _TitleBar;
    @BindView(R.id.header)
    HeaderAgentDetail _Header;
    @BindView(R.id.footer)
    FooterAgentDetail _Footer;

    /**
     * Holds a FactoryInfoPresenter2; it is created and attached only once, in initThings.
     */
    private FactoryInfoPresenter2 infoInteractor;
    /**
     * Holds a StoreInfoPresenter2, which is set up alongside the field above.
     */
    private StoreInfoPresenter2 factoryInteractor;
    @BindView(R.id.store_list_line_friend)
    ImageView store_list_line_friend;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.detail_addr)
    DetailItemView detailAddr;
    @BindView(R.id.detail_mobile)
    DetailItemView detailMobile;
    @BindView(R.id.detail_phone)
    DetailItemView detailPhone;
    @BindView(R.id.detail_area)
    DetailItemView detailArea;
    @BindView(R.id.lay_tag)
    LinearLayout layTag;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.line_one)
    TextView lineOne;
    @BindView(R.id.detail_time)
    DetailItemView detailTime;
    @BindView(R.id.detail_sale)
    DetailItemView detailSale;
    @BindView(R.id.detail_detail)
    DetailItemView detailDetail;
    private Agent agent;
    /**
     * Set by showText and read by getSendMsgRequest; it stays null until showText has been called.
     */
    private String toMemberId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agent_detail;
    }

    /**
     * Replaced in initThings by the "agent_id" extra, then handed to presenters through
     * getSelected.
     */
    private String agentId = new String();

    @Override
    protected void initThings(Bundle savedInstanceState) {
        agentId = getIntent().getExtras().getString("agent_id");
        _TitleBar.setView(this);
        // The null checks stop a repeat call from creating and attaching a second presenter of
        // either kind.
        if (infoInteractor == null) {
            infoInteractor = new FactoryInfoPresenter2();
            infoInteractor.attachView(this);
            addInteract(infoInteractor);
        }
        if (factoryInteractor == null) {
            factoryInteractor = new StoreInfoPresenter2();
            factoryInteractor.attachView(this);
            addInteract(factoryInteractor);
        }
        _Header.setView(this);
        // The header needs both presenters attached before the main load is started below.
        _Header.setPresenters(infoInteractor, factoryInteractor);
        ((AgentPresenter) presenter).loadAgent();

        // The subscription is handed to addRxBus; any Integer posted on the default bus reaches
        // onRxEvent.
        addRxBus(RxBus.getDefault().toObserverable(Integer.class).subscribe(this::onRxEvent));
    }

    @Override public void initListeners() {

    }

    /**
     * The presenter field is cast to AgentPresenter throughout this class, which relies on this
     * method returning one.
     */
    @Override public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getSelected() {
        return agentId;
    }

    public AgentPresenter newPresenter(){
        return new AgentPresenter();
    }

    @Override
    public void showAgent(Agent p) {
            _Header.setDialogDataTwo(p);
    }

    @Override
    public void showFactory(FactoryInfo p) {
        _Header.setDialogData((p));
    }

    @Override
    public void showText(String memberId) {
        toMemberId = memberId;
    }

    /**
     * The first value is used both in the header and as the title-bar text.
     */
    @Override public void showPair(String first, String second, int rating) {
        _Header.bindAvatarAndRating(first, second, rating);
        _TitleBar.setTitle(first);
    }

    @Override public void showList(ArrayList<String> list, boolean mores) {
        _Footer.setProductData(list, mores);
    }

    // Event 3002 from the bus triggers a reload of the agent
    void onRxEvent(Integer event) {
        // The Integer is unboxed for the comparison, and every other event code is ignored.
        if (event == 3002) {
            ((AgentPresenter) presenter).loadAgent();
        }
    }

    /**
     * Builds a message addressed to the member id from showText, so to_member_id is null if that
     * callback has not arrived yet.
     */
    @Override
    public ReqSendMsg getSendMsgRequest() {
        ReqSendMsg req = new ReqSendMsg();
        req.to_member_id = toMemberId;
        req.msg_type = 3;
        req.msg_title = "您收到一张名片";
        return req;
    }

    /**
     * The agent is stored so that onCollectClick and toggleFavorite can read and change it later;
     * all listeners are set again on each call.
     */
    @Override
    public void showAgentDetail(final Agent info) {
        agent = info;

        _TitleBar.getImg().setOnClickListener(this::onCollectClick);

        // The friend icon is shown only when is_friend is exactly "1" and is hidden otherwise.
        store_list_line_friend.setVisibility(agent.is_friend.equals("1") ? View.VISIBLE : View.GONE);
        // A favorite value of 0 shows the like drawable, and any other value shows like2.
        _TitleBar.setRitghtImg(getResources().getDrawable(agent.favorite == 0 ? R.drawable.like : R.drawable.like2));

        detailAddr.setDetail(agent.agent_address);
        detailAddr.setOnClickListener(view -> openMap(info, view));

        // The tag views are made visible only for a non-empty category string other than the fixed
        // placeholder; otherwise their visibility is left as it was.
        if (!TextUtils.isEmpty(info.sc_name) && info.sc_name.equals("未填写") == false) {
            layTag.setVisibility(View.VISIBLE);
            lineOne.setVisibility(View.VISIBLE);
            (tagFlowLayout).setVisibility(View.VISIBLE);
            // For example, "a,b" gives two tags, "a" and "b", one per entry in arrayList.
            String[] categories = info.sc_name.split(",");
            ArrayList<Object> arrayList = new ArrayList<>();
            for (String s : categories) {
                arrayList.add(s);
            }
            TagAdapter tagAdapter = new TagAdapter(arrayList) {
                @Override public View getView(FlowLayout parent, int position, Object o) {
                    String str = (String) getItem(position);
                    // Each tag is inflated from tag_detail without a parent, so the flow layout
                    // adds it itself.
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tag_detail, null, false);
                    tv.setText(str);
                    return tv;
                }
            };
            (tagFlowLayout).setAdapter(tagAdapter);
        }
        detailPhone.setDetail(info.agent_phone);
        detailPhone.setOnClickListener(view -> dialPhone(info, view));

        detailMobile.setDetail(info.agent_mobile);
        detailMobile.setOnClickListener(view -> dialMobile(info, view));
        detailArea.setDetail(info.agent_area);

        detailTime.setDetail(agent.agent_age);

        detailSale.setDetail(agent.agent_sale);

        // The detail row appears only when the content is not empty and is neither of the two
        // fixed HTML placeholder strings.
        if (!"<br /><div style=\"margin:0 auto;text-align:center;\">(⇀‸↼‶) 老板很忙，没时间填写！</div>".equals(info.agent_content) && !"<div style=\"margin:0 auto;text-align:center;\">(⇀‸↼‶) 老板很忙，没时间填写！</div>".equals(info.agent_content) && !TextUtils.isEmpty(info.agent_content)) {
            detailDetail.setVisibility(View.VISIBLE);
            detailDetail.setDetail("查看详情");
            detailDetail.setOnClickListener(view -> showContentDialog(info, view));
        }
    }

    /**
     * Favoriting first asks for a memo through a dialog seeded with the agent name, while
     * unfavoriting posts at once with the name as the memo.
     */
    void onCollectClick(View view) {
        if (agent.favorite == 0) {
            new EditDialog(getContext(), 2, R.string.collect, agent.agent_name, "", this::sendContent).show();
        } else {
            toggleFavorite(agent.agent_name);
        }
    }

    /**
     * An empty memo only shows a message, and the favorite state is left unchanged.
     */
    void sendContent(EditText editText, String content) {
        SoftInputUtils.hideSoftMethod(editText);
        if (TextUtils.isEmpty(content)) {
            show(R.string.cotent_empty_not_permitted);
        } else {
            toggleFavorite(content);
        }
    }

    /**
     * The post carries the value held before the flip, and the local state and icon change at once
     * without waiting for the server; for example, 0 is posted and then becomes 1, which shows
     * like2.
     */
    private void toggleFavorite(String memo) {
        ((AgentPresenter) presenter).postAgentFavorite(agent.agent_id, agent.favorite, memo);
        agent.favorite = agent.favorite == 0 ? 1 : 0;
        _TitleBar.getImg().setImageResource(agent.favorite == 0 ? R.drawable.like : R.drawable.like2);
    }

    /**
     * Static, so it takes the context from the clicked view; the page title is the agent name
     * followed by a fixed suffix.
     */
    static void showContentDialog(Agent p, View view) {
        UiSwitch.bundle(view.getContext(), BasicWebActivity.class, new BUN().putString("content", p.agent_content).putString("name", p.agent_name+"详细信息").ok());
    }

    final void dialMobile(Agent p, View view) {
        PhoneUtils.dial(getContext(), p.agent_mobile);
    }

    final void dialPhone(Agent p, View view) {
        PhoneUtils.dial(getContext(), p.agent_phone);
    }

    /**
     * The coordinates are passed through as the agent's string fields, with the agent name as the
     * title and the address as the destination name.
     */
    final void openMap(Agent p, View view) {
        UiSwitch.bundle(this, BaseMapActivity.class, new BUN()
                .putString("title", p.agent_name)
                .putString("dst_name", p.agent_address)
                .putString("dst_lat", p.lat)
                .putString("dst_lng", p.lng)
                .ok());
    }

}
