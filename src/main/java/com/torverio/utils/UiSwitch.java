package com.torverio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.view.View;

import com.torverio.ui.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts screens. A bundle is put into the intent's extras, so the target reads it with
 * getIntent().getExtras().
 */
public class UiSwitch {

    public static void single(Context context, Class c) {
        context.startActivity(newIntent(context, c));
    }

    public static void singleRes(Activity activity, Class c, int requestCode) {
        activity.startActivityForResult(new Intent(activity, c), requestCode);
    }

    /**
     * The result comes back to the fragment's onActivityResult.
     */
    public static void singleRes(Fragment fragment, Class c, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), c), requestCode);
    }

    public static void bundle(Context context, Class c, Bundle bundle) {
        context.startActivity(newIntent(context, c).putExtras(bundle));
    }

    /**
     * Opens the screen with a shared-element transition from the view, named by transitionName.
     */
    public static void bundle(Activity activity, Class c, Bundle bundle, View view, String transitionName) {
        Intent intent = new Intent(activity, c).putExtras(bundle);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    public static void bundleRes(Activity activity, Class c, Bundle bundle, int requestCode) {
        activity.startActivityForResult(new Intent(activity, c).putExtras(bundle), requestCode);
    }

    /**
     * Full-screen image viewer opened at position.
     */
    public static void imageBrowser(Context context, List<String> urls, int position) {
        Intent intent = newIntent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra("image_urls", new ArrayList<>(urls));
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    private static Intent newIntent(Context context, Class c) {
        Intent intent = new Intent(context, c);
        // A context that is not an activity can start a screen only in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
