/*
 * Popup that shows a short tip above an anchor view, slides it up while fading it out, and
 * dismisses itself when the animation ends. The constructor puts a bottom-aligned TextView in a
 * layout and sizes the popup to the text plus bottomMargin. setBackgroundImage swaps the text for
 * a drawable and resizes the popup. The popup is set to take neither focus nor touches.
 */
package com.torverio.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TextTipPopup extends PopupWindow {
	
	private String text 					= "";
	private int textColor					= Color.BLACK;
	private int textSize					= 16;
	private int startY 						= 0;
	private int endY 							= 60;//movement
	private float startAlpha	 		= 1f;
	private float endAlpha 				= 0f;
	private int duration 					= 800;
	/**
	 * Extra popup height above the bottom-aligned text, giving it 60 px of room for the upward
	 * travel.
	 */
	private int bottomMargin			= 60;
	private boolean needsRefresh 	= false;

	private Context context					= null;

	private TextView textView 			= null;
	private AnimationSet animationSet;

	public TextTipPopup(Context context) {
		super(context);

		this.context = context;
		initView();
	}

	private void initView() {
		RelativeLayout layout = new RelativeLayout(context);
		RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		textLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		textView = new TextView(context);
		textView.setIncludeFontPadding(false);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		textView.setTextColor(textColor);
		textView.setText(text);
		textView.setLayoutParams(textLayoutParams);
		layout.addView(textView);
		
		setContentView(layout);

		// PopupWindow needs an explicit size, so the text is measured unconstrained and the popup
		// takes its width, and its height plus bottomMargin.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		textView.measure(w, h);
		this.setWidth(textView.getMeasuredWidth());
		this.setHeight(textView.getMeasuredHeight() + bottomMargin);
		
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		
		this.setFocusable(false);
		this.setTouchable(false);
		this.setOutsideTouchable(false);
		
		animationSet = createAnimation();
	}
	
	private AnimationSet createAnimation() {
		animationSet = new AnimationSet(true);
		animationSet.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Dismissal is posted rather than run inside the callback, and it is skipped if
				// the popup is already closed.
				if (TextTipPopup.this.isShowing()) {  
					new Handler().post(new Runnable(){
						@Override
						public void run() {
							TextTipPopup.this.dismiss();
						}});
				} 
			}
		
		});
		// Translate and alpha run together for duration ms: with the defaults the text rises 60 px
		// while opacity goes from 1 to 0 over 800 ms.
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, startY, -endY);
		AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);

		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setDuration(duration);
		return animationSet;
	}

	public void setBackgroundResource(int resid) {
		Drawable bg = context.getResources().getDrawable(resid);
		setBackgroundImage(bg);
	}

	/**
	 * Replaces the text with the drawable as the TextView background and sizes the popup to the
	 * drawable's intrinsic size plus bottomMargin; a null drawable throws
	 * IllegalArgumentException.
	 */
	public void setBackgroundImage(Drawable drawable) {
		if (drawable == null) {
			throw new IllegalArgumentException("drawable cannot be null.");
		}
		
		// setBackground exists only from API 16; older versions use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){//4.1以上
			textView.setBackground(drawable);
		}else{
			textView.setBackgroundDrawable(drawable);
		}
		textView.setText("");
		setWidth(drawable.getIntrinsicWidth());
		setHeight(drawable.getIntrinsicHeight() + bottomMargin);
	}

	public void showAt(View anchor) {
		if (!isShowing()) {
			// showAsDropDown places the popup below the anchor, so shifting it up by the anchor
			// height plus the popup height puts its bottom at the anchor's top. The x offset
			// centers it: an anchor 200 wide and a popup 80 wide give 100 - 40 = 60.
			int yOffset =  - anchor.getHeight() - this.getHeight();
			this.showAsDropDown(anchor,	(anchor.getWidth() / 2 - this.getWidth() / 2), yOffset);
			if (animationSet == null || needsRefresh) {
				animationSet = createAnimation();
				needsRefresh = false;
			}
			textView.startAnimation(animationSet);
		}
	}
	
}
