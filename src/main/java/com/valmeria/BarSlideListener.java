package com.valmeria;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows a bar as its slide in starts and hides it once its slide out ends, so that a hidden bar
 * takes no taps; a view that keeps its animation takes taps even when invisible, so the finished
 * slide out is cleared.
 */
class BarSlideListener implements Animation.AnimationListener {
    final View bar;
    /**
     * True for a slide in, which ends at offset 0; false for a slide out.
     */
    final boolean shows;

    BarSlideListener(View bar, boolean shows) {
        this.bar = bar;
        this.shows = shows;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (shows) {
            // Shown at the start, so the first frame of the slide in is drawn.
            bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!shows) {
            bar.clearAnimation();
            bar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
