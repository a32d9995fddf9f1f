/*
 * Runnable that, when run, starts SelectedUserActivity from the held programs activity, passing
 * the SavedProgram given at construction under the extra key "data"; UserListAdapter posts it with
 * a 50 ms delay.
 */
package app.learn;

import android.content.Intent;

import com.daldefen.learncprogramming.SelectedUserActivity;
import com.daldefen.learncprogramming.programs;

public class OpenUserActivityTask implements Runnable {
    public final programs programs;
    public final SavedProgram item;

    public OpenUserActivityTask(programs programs, SavedProgram item) {
        this.programs = programs;
        this.item = item;
    }

    @Override
    public void run() {
        programs.startActivity(new Intent(programs, SelectedUserActivity.class).putExtra("data", item));
    }
}
