/*
 * Runnable that, when run, starts the solution_open activity from the held solutions activity with
 * an Intent carrying no extras.
 */
package app.learn;

import android.content.Intent;

import com.daldefen.learncprogramming.solution_open;
import com.daldefen.learncprogramming.solutions;

public class OpenSolutionTask implements Runnable {
    public final solutions solutions;

    public OpenSolutionTask(solutions solutions) {
        this.solutions = solutions;
    }

    @Override
    public void run() {
        Intent intent = new Intent(solutions, solution_open.class);
        solutions.startActivity(intent);
    }
}
