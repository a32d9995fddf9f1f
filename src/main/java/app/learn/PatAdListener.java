package app.learn;

import com.daldefen.learncprogramming.SelectedUserActivityPat;
import com.daldefen.learncprogramming.pat;

/**
 * Opens the pattern chosen before the ad, from pat.selectedPattern, once the ad finishes.
 */
public class PatAdListener extends OpenOnAdFinishListener {
    public PatAdListener(pat pat) {
        super(pat, SelectedUserActivityPat.class);
    }
}
