/*
 * Shows a list of guide page views in a ViewPager and, when the button on the last page is tapped,
 * writes false to the isFirstIn flag and replaces the hosting activity with a target activity.
 * instantiateItem adds a page to the pager and wires that button, and destroyItem removes the page
 * again. Each page view is also its own key object, which is why isViewFromObject compares by
 * identity. No pager state is saved or restored.
 */
package com.torverio.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.torverio.utils.SPUtil;

import java.util.List;

public class GuidePagerAdapter
        extends PagerAdapter {
    private Activity activity;
    private List<View> pages;
    private Class targetClass;

    public GuidePagerAdapter(List<View> pages, Activity activity, Class targetClass) {
        this.pages = pages;
        this.activity = activity;
        this.targetClass = targetClass;
    }

    /**
     * Writes false under the isFirstIn key in the first_pref store through SPUtil.
     */
    private void markFirstLaunchDone() {
        new SPUtil(this.activity).open("first_pref").putBoolean("isFirstIn", false);;
    }

    private void onStartClick(View view) {
        markFirstLaunchDone();
        startTargetActivity(this.targetClass);
    }

    /**
     * The target starts with NEW_TASK and CLEAR_TOP, and the guide activity then finishes so it
     * leaves the back stack.
     */
    private void startTargetActivity(Class target) {
        Intent intent = new Intent(this.activity, target);
        // setFlags replaces any flags already on the Intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(this.pages.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        // A null page list yields zero pages instead of a NullPointerException.
        if (this.pages != null)
            return this.pages.size();
        else
            return 0;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View page = this.pages.get(position);
        ((ViewPager) container).addView(page, 0);
        // The last guide page carries the start button as its second child.
        if (position == -1 + this.pages.size()) {
            // With three pages only position 2 is wired. The cast requires the last page's root to
            // be a RelativeLayout. getChildAt returns null when there is no second child, and the
            // null check then skips wiring.
            Button button = (Button) ((RelativeLayout) page).getChildAt(1);
            if (button != null)
                button.setOnClickListener(v -> onStartClick(v));
        }
        // The page view itself is returned as the key that isViewFromObject matches.
        return this.pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves nothing, and restoreState ignores what it is given.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}
