package app.media.player.ui.controller;

import android.view.View;
import android.widget.MediaController;

import app.media.player.ui.controller.animation.FadeAnimator;

/**
 * The state of a player's on-screen controls that ControlClickListener acts on.
 */
public class PlayerController {
    public FadeAnimator fader;
    public boolean playing;
    public MediaController.MediaPlayerControl player;
    public View.OnClickListener primaryListener;
    public View primaryView;
    public View.OnClickListener secondaryListener;
    public View secondaryView;
}
