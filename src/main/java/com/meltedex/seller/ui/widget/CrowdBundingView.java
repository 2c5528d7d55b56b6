/*
 * A product tile showing an image, a current price, a struck-through former price and a name,
 * filled from an Ad by setData. The one- and two-argument constructors delegate to the
 * three-argument one, so inflation and view lookup run once on every construction path.
 */
package com.meltedex.seller.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meltedex.seller.R;
import com.meltedex.seller.ui.mvp.model.Ad;

public class CrowdBundingView extends LinearLayout {
    private ImageView imageView;
    private TextView priceView;
    private TextView oldPriceView;
    private TextView nameView;


    public CrowdBundingView(Context context) {
        this(context, null);
    }

    public CrowdBundingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrowdBundingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_crowd_bunding, this);

        imageView = (ImageView) findViewById(R.id.img_pic);
        priceView = (TextView) findViewById(R.id.tv_price);
        oldPriceView = (TextView) findViewById(R.id.tv_price_depre);
        nameView = (TextView) findViewById(R.id.tv_name);

        // Strikes through the old price. The strike-through flag is added to the paint's existing
        // flags.
        oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    public void setData(Ad data) {

        // Glide shows ic_placeholder while the image loads and img_no_pic if the load fails.
        Glide.with(getContext())
                .load(data.img)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.img_no_pic)
                .into(imageView);

        // title2 is the current price and title1 the former one, each prefixed with the yuan sign;
        // for example, a title2 of "99" shows as "￥99".
        priceView.setText("￥" + data.title2);
        oldPriceView.setText("￥" + data.title1);
        nameView.setText(data.desc);
    }
}
