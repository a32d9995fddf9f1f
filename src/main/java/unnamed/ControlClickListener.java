/*
 * Maps one of four fixed integer kinds to a PlayerController action: toggling the fader, toggling
 * playback, or forwarding the click to a stored listener-and-view pair. Every handled kind casts
 * the target to PlayerController.
 */
package unnamed;

import android.view.View;
import app.media.player.ui.controller.PlayerController;
import app.media.player.ui.controller.animation.FadeAnimator;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * Chosen at construction and read by onClick; only 0 through 3 are handled.
     */
    public final int kind;
    public final Object target;

    public ControlClickListener(final int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    FadeAnimator fader = ((PlayerController) target).fader;
                    // Fades toward the opposite of the current state, so shown true gives 0.0.
                    fader.fadeTo(fader.shown ? 0.0F : 1.0F);
                }
                break;
            case 1:
                {
                    PlayerController controller = (PlayerController) target;
                    // Decides from the controller's playing flag, not by querying the player.
                    if (controller.playing) {
                        controller.player.pause();
                    } else {
                        controller.player.start();
                    }
                }
                break;
            case 2:
                {
                    PlayerController controller = (PlayerController) target;
                    // Passes the stored primary view, not the clicked view.
                    controller.primaryListener.onClick(controller.primaryView);
                }
                break;
            case 3:
                {
                    PlayerController controller = (PlayerController) target;
                    controller.secondaryListener.onClick(controller.secondaryView);
                }
                break;
            // Any other kind throws NullPointerException.
            default:
                throw null;
        }
    }
}
