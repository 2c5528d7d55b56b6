package com.image.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for the app's private image loader module (not published): the
 * with/load/placeholder/error/into chain, handed on to Glide.
 */
public class ImageLoader {
    private final RequestManager glide;

    private ImageLoader(Context context) {
        glide = Glide.with(context);
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public Request load(String url) {
        return new Request(glide.load(url));
    }

    /** One image load being set up. */
    public static class Request {
        private final DrawableTypeRequest<String> request;

        Request(DrawableTypeRequest<String> request) {
            this.request = request;
        }

        public Request placeholder(int resId) {
            request.placeholder(resId);
            return this;
        }

        public Request error(int resId) {
            request.error(resId);
            return this;
        }

        public void into(ImageView view) {
            request.into(view);
        }
    }
}
