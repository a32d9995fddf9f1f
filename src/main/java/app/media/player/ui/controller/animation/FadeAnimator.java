package app.media.player.ui.controller.animation;

import android.view.View;

/**
 * Fades the controls' view in and out, and remembers whether they are shown.
 */
public class FadeAnimator {
    public final View view;
    public boolean shown = true;

    public FadeAnimator(View view) {
        this.view = view;
    }

    public void fadeTo(float alpha) {
        shown = alpha > 0f;
        view.animate().alpha(alpha);
    }
}
