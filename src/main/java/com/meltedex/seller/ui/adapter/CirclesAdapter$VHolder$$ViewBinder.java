/*
 * Binds the eighteen views of a CirclesAdapter.VHolder by id through ButterKnife's Finder, and
 * returns an Unbinder that later nulls those same fields. bind casts the target and hands it to
 * bindViews. bindViews creates the unbinder first, then runs one findRequiredView and castView
 * pair per field, so a single missing id or wrong view type stops the whole bind before any
 * unbinder is returned. The unbinder holds the holder until unbind is called, and it can be called
 * only once.
 */
package com.meltedex.seller.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltedex.seller.R;

public class CirclesAdapter$VHolder$$ViewBinder<T extends CirclesAdapter.VHolder>
	implements ViewBinder
{
	/**
	 * For each field, findRequiredView throws if source has no view with that id, and castView
	 * throws if the view found does not match the field's type. Each description string is used
	 * only in those error messages.
	 */
	public Unbinder bindViews(final Finder finder, final T target, Object source) {
			// Made before any lookup, so it already holds the target, but it is returned only if
			// all eighteen lookups succeed.
			CirclesUnbinder<T> unbinder = createUnbinder(target);
			View view;
			
					view = finder.findRequiredView(source,R.id.img_avatar, "field '_ImgAvatar'");
					target._ImgAvatar = finder.castView(view, R.id.img_avatar, "field '_ImgAvatar'");
				
					view = finder.findRequiredView(source,R.id.lay_img_avatar, "field '_LayImgAvatar'");
					target._LayImgAvatar = finder.castView(view, R.id.lay_img_avatar, "field '_LayImgAvatar'");
				
					view = finder.findRequiredView(source,R.id.tv_user_name, "field '_TvUserName'");
					target._TvUserName = finder.castView(view, R.id.tv_user_name, "field '_TvUserName'");
				
					view = finder.findRequiredView(source,R.id.tv_content, "field '_TvContent'");
					target._TvContent = finder.castView(view, R.id.tv_content, "field '_TvContent'");
				
					view = finder.findRequiredView(source,R.id.circle_imgs_view, "field '_CircleImgsView'");
					target._CircleImgsView = finder.castView(view, R.id.circle_imgs_view, "field '_CircleImgsView'");
				
					view = finder.findRequiredView(source,R.id.img_link_one, "field '_ImgLinkOne'");
					target._ImgLinkOne = finder.castView(view, R.id.img_link_one, "field '_ImgLinkOne'");
				
					view = finder.findRequiredView(source,R.id.tv_line_one, "field '_TvLineOne'");
					target._TvLineOne = finder.castView(view, R.id.tv_line_one, "field '_TvLineOne'");
				
					view = finder.findRequiredView(source,R.id.tv_cat, "field '_TvCat'");
					target._TvCat = finder.castView(view, R.id.tv_cat, "field '_TvCat'");
				
					view = finder.findRequiredView(source,R.id.lay_link, "field '_LayLink'");
					target._LayLink = finder.castView(view, R.id.lay_link, "field '_LayLink'");
				
					view = finder.findRequiredView(source,R.id.tv_time, "field '_TvTime'");
					target._TvTime = finder.castView(view, R.id.tv_time, "field '_TvTime'");
				
					view = finder.findRequiredView(source,R.id.tv_img_count, "field '_TvImgCount'");
					target._TvImgCount = finder.castView(view, R.id.tv_img_count, "field '_TvImgCount'");
				
					view = finder.findRequiredView(source,R.id.img_like, "field '_ImgLike'");
					target._ImgLike = finder.castView(view, R.id.img_like, "field '_ImgLike'");
				
					view = finder.findRequiredView(source,R.id.tv_like_count, "field '_TvLikeCount'");
					target._TvLikeCount = finder.castView(view, R.id.tv_like_count, "field '_TvLikeCount'");
				
					view = finder.findRequiredView(source,R.id.img_comment, "field '_ImgComment'");
					target._ImgComment = finder.castView(view, R.id.img_comment, "field '_ImgComment'");
				
					view = finder.findRequiredView(source,R.id.tv_comment, "field '_TvComment'");
					target._TvComment = finder.castView(view, R.id.tv_comment, "field '_TvComment'");
				
					view = finder.findRequiredView(source,R.id.lay_bottom, "field '_LayBottom'");
					target._LayBottom = finder.castView(view, R.id.lay_bottom, "field '_LayBottom'");
				
					view = finder.findRequiredView(source,R.id.rv_comment, "field '_RvComment'");
					target._RvComment = finder.castView(view, R.id.rv_comment, "field '_RvComment'");
				
					// The id del fills the field _TvDel; the description names the field, so a
					// failure message points at the field rather than the id.
					view = finder.findRequiredView(source,R.id.del, "field '_TvDel'");
					target._TvDel = finder.castView(view, R.id.del, "field '_TvDel'");
				

			return unbinder;
	}

	/**
	 * Kept as a separate protected step so a subclass can supply its own unbinder type.
	 */
	protected CirclesUnbinder<T> createUnbinder(T target) {
		return new CirclesUnbinder<T>(target);
	}

	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		// Unchecked cast: the caller must pass a CirclesAdapter.VHolder as target, with its item
		// view as source.
		return bindViews(finder, (T) target, source);
	}
	

	protected static class CirclesUnbinder<T extends CirclesAdapter.VHolder> implements Unbinder {
		/**
		 * Set to null by unbind, which is how a second unbind call is detected.
		 */
		private T target;

		protected CirclesUnbinder(T target){
			this.target = target;
		}
		/**
		 * Clears exactly the fields that bindViews assigned; the holder's comment adapter is left
		 * as it is.
		 */
		protected void clearViews(T target){
			target._ImgAvatar = null;
				target._LayImgAvatar = null;
				target._TvUserName = null;
				target._TvContent = null;
				target._CircleImgsView = null;
				target._ImgLinkOne = null;
				target._TvLineOne = null;
				target._TvCat = null;
				target._LayLink = null;
				target._TvTime = null;
				target._TvImgCount = null;
				target._ImgLike = null;
				target._TvLikeCount = null;
				target._ImgComment = null;
				target._TvComment = null;
				target._LayBottom = null;
				target._RvComment = null;
				target._TvDel = null;
			
		}

		@Override public final void unbind() {
			// A second unbind throws instead of clearing the fields again.
			if(target == null) throw new IllegalStateException("Bindings already cleared.");
			clearViews(target);
			target = null;
		}
	}


}
