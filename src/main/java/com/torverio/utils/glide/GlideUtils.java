/*
 * Loads images into ImageViews with Glide in four styles: plain center-crop, center-crop with a
 * placeholder, circle, and rounded corners. All four cache the source and the transformed results
 * on disk. The file also fetches a URL's original file into Glide's cache synchronously, and
 * defines the rounded-corner transformation used by lImgRound.
 */
package com.torverio.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Image loading through Glide, with disk caching of all sizes.
 */
public class GlideUtils {

    public static void lImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * One resource serves both as the placeholder while loading and as the image shown when
     * loading fails.
     */
    public static void lImg(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).centerCrop().crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void lImgCircle(Context context, String url, ImageView imageView) {
        // GlideCircleTransform cuts the centered circle out of the loaded bitmap.
        Glide.with(context).load(url).transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * Center-cropped, with rounded corners.
     */
    public static void lImgRound(Context context, String url, ImageView imageView) {
        // Transformations run in order. Center crop first fits the view's size, then the corners
        // are rounded on the cropped bitmap, so the radius is measured in final pixels.
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * Shows an image resource of the app.
     */
    public static void displayNative(ImageView imageView, int resId) {
        // Glide ties the request to the lifecycle of the view's context.
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    /**
     * The cached original file of url, downloading it first when needed; null when it can't be
     * had. Blocks: call it off the main thread.
     */
    public static File getGlideCacheFile(Context context, String url) {
        try {
            // downloadOnly at original size keeps the source data unresized and returns its
            // disk-cache file without decoding it. get() waits until the download finishes.
            return Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            // Any failure, including an interrupted wait or a failed download, yields null.
            return null;
        }
    }

    /**
     * Draws the source with rounded corners onto a bitmap of the same size; the area outside the
     * corners is left undrawn.
     */
    static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context) {
            super(context);
            // The radius is 4 dp in pixels; for example, density 3 gives 12 px.
            radius = 4 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The result keeps the source's size. outWidth and outHeight go unused, since the
            // CenterCrop that runs before it in lImgRound has already sized the bitmap.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Adding the radius to the key keeps results cached for one corner size apart from
            // another.
            return getClass().getName() + radius;
        }
    }
}
