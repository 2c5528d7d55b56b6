/*
 * Adds start sliding up at once inside animateAdd, which returns false; the library's animator
 * instead queues adds and runs them from runPendingAnimations. The adding list lets the end and
 * isRunning methods account for adds still sliding.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of recyclerview-animators' SlideInUpAnimator (the served 1.x fails on the support
 * library used here): added items slide up from one item height below while fading in; removes,
 * moves and changes are animated as by DefaultItemAnimator.
 */
public class SlideInUpAnimator extends DefaultItemAnimator {
    private final List<RecyclerView.ViewHolder> adding = new ArrayList<>();

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        endAnimation(holder);
        view.setTranslationY(view.getHeight());
        view.setAlpha(0f);
        adding.add(holder);
        dispatchAddStarting(holder);
        view.animate().translationY(0f).alpha(1f).setDuration(getAddDuration())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        finishAdd(holder);
                    }
                }).start();
        return false;
    }

    private void finishAdd(RecyclerView.ViewHolder holder) {
        if (adding.remove(holder)) {
            View view = holder.itemView;
            view.setTranslationY(0f);
            view.setAlpha(1f);
            dispatchAddFinished(holder);
            dispatchFinishedWhenDone();
        }
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        if (adding.contains(item)) {
            item.itemView.animate().cancel();
            finishAdd(item);
        }
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(adding)) {
            holder.itemView.animate().cancel();
            finishAdd(holder);
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !adding.isEmpty() || super.isRunning();
    }
}
