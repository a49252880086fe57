/*
 * Add animation: each new row starts shifted down by the RecyclerView's full height and slides
 * into place over the add duration.
 */
package com.ralrelix.garrevio.chat.animator;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/** Added chat lines slide in from the bottom of the list. */
public class SlideInOutBottomItemAnimator extends DefaultItemAnimator {
    private final RecyclerView mRecyclerView;

    public SlideInOutBottomItemAnimator(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setTranslationY(mRecyclerView.getHeight());
        holder.itemView.animate().translationY(0).setDuration(getAddDuration()).start();
        // Finish is reported at once and false is returned, so no pending-animation pass is
        // requested.
        dispatchAddFinished(holder);
        return false;
    }
}
