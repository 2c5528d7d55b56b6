package jp.wasabeef.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Replacement of recyclerview-animators' ScaleInAnimationAdapter (see AnimationAdapter): items
 * grow from half size the first time they are shown.
 */
public class ScaleInAnimationAdapter<VH extends RecyclerView.ViewHolder> extends AnimationAdapter<VH> {
    private static final float FROM = 0.5f;

    public ScaleInAnimationAdapter(RecyclerView.Adapter<VH> adapter) {
        super(adapter);
    }

    @Override
    protected void animate(View view, int duration) {
        view.setScaleX(FROM);
        view.setScaleY(FROM);
        view.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
    }

    @Override
    protected void reset(View view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
