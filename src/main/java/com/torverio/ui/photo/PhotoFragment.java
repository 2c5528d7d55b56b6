/*
 * Displays one image from the "url" argument in a zoomable PhotoView. newInstance stores url and
 * name in the arguments bundle, and onCreate reads them back. onCreateView inflates the layout and
 * attaches a PhotoViewAttacher whose tap runs the host activity's back handling. onActivityCreated
 * then shows the spinner and starts a Glide load with all disk caching, hiding the spinner when
 * the image is ready.
 */
package com.torverio.ui.photo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torverio.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoFragment extends Fragment {


    private PhotoView photoView;
    private String imageUrl;
    private String imageName;

    private ProgressBar loadingBar;
    private PhotoViewAttacher attacher;

    public static PhotoFragment newInstance(String url, String name) {


        PhotoFragment f = new PhotoFragment();
        Bundle args = new Bundle();

        args.putString("url", url);
        args.putString("name", name);
        // Values travel in the arguments bundle, which the framework keeps when it recreates the
        // fragment, instead of in fields.
        f.setArguments(args);

        return f;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so loadingBar, photoView and attacher are
        // already set here.
        loadingBar.setVisibility(View.VISIBLE);

        Glide.with(getContext()).load(imageUrl).centerCrop().
                diskCacheStrategy(DiskCacheStrategy
                        .ALL).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                loadingBar.setVisibility(View.GONE);

                // Returning false lets Glide go on to put the drawable into photoView; true would
                // mean the listener handled it.
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(photoView);
        attacher.update();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Guards a fragment built without newInstance: both values are then null.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
        imageName = getArguments() != null ? getArguments().getString("name") : null;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.image_detail_fragment, container, false);
        photoView = view.findViewById(R.id.image);

        attacher = new PhotoViewAttacher(photoView);

        attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            public void onOutsidePhotoTap() {

            }

            @Override
            public void onPhotoTap(View view, float v, float v1) {
                // Any tap on the photo acts like the back key for the host activity.
                getActivity().onBackPressed();
            }
        });

        loadingBar = view.findViewById(R.id.loading);

        return view;

    }
}
