/*
 * Row view for one price stage: it inflates a two-text layout vertically into itself, and bind
 * fills the left text with a count range built from this stage and the next one and the right text
 * with the price followed by 元.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.RaiseItem.ZcStageBean;
import com.torverio.app.mvp.BaseView;

public class RaiseStageItemView extends LinearLayout {
    private BaseView host;


    private TextView nameView;
    private TextView valueView;



    public RaiseStageItemView(Context context) {
        this(context, null);
    }

    public RaiseStageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RaiseStageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof BaseView)
            host = (BaseView) context;

        setOrientation(VERTICAL);
        inflate(context, R.layout.table_item_view, this);
        nameView = ((TextView) findViewById(R.id.tv_name));
        valueView = ((TextView) findViewById(R.id.tv_value));

    }

    /**
     * The checks run in order. A count of "0" with a next stage of "10" gives "小于10件". No next
     * stage, or a next.count of "-1", gives "大于" plus this count, so "50" yields "大于50件" and "0"
     * with no next stage yields "大于0件". Anything else gives a range such as "10-50件". bean.count
     * must not be null.
     */
    private String buildCountText(ZcStageBean bean, @Nullable ZcStageBean next) {
        String str = null;
        if (bean.count.equals("0") && next != null) {
            str = "小于"+  next.count + "件";
        } else if (next == null || next.count.equals("-1")) {
            str = "大于"+  bean.count + "件";
        }else {
            str = bean.count + "-" + next.count + "件";
        }
        return str;
    }


    public void bind(ZcStageBean bean, @Nullable ZcStageBean next) {
            nameView.setText(buildCountText(bean,next));
            valueView.setText(bean.price + "元");
    }


}
