package app.learn;

import android.content.Intent;

import com.daldefen.learncprogramming.SelectedUserActivityPat;
import com.daldefen.learncprogramming.pat;

/**
 * Opens the chosen pattern directly, with no ad; the name waits in pat.selectedPattern. The row
 * click posts it with a 50 ms delay when the purchase flag matches.
 */
public class OpenPatActivityTask implements Runnable {
    public final pat pat;

    public OpenPatActivityTask(pat pat) {
        this.pat = pat;
    }

    @Override
    public void run() {
        pat.startActivity(new Intent(pat, SelectedUserActivityPat.class));
    }
}
