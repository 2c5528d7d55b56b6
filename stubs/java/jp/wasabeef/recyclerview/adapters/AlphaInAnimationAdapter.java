package jp.wasabeef.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Replacement of recyclerview-animators' AlphaInAnimationAdapter (see AnimationAdapter): items
 * fade in the first time they are shown.
 */
public class AlphaInAnimationAdapter<VH extends RecyclerView.ViewHolder> extends AnimationAdapter<VH> {

    public AlphaInAnimationAdapter(RecyclerView.Adapter<VH> adapter) {
        super(adapter);
    }

    @Override
    protected void animate(View view, int duration) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    @Override
    protected void reset(View view) {
        view.setAlpha(1f);
    }
}
