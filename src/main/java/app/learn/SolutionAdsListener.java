/*
 * Passes the solutions activity and the solution_open class to OpenOnAdFinishListener and adds
 * nothing else.
 */
package app.learn;

import com.daldefen.learncprogramming.solution_open;
import com.daldefen.learncprogramming.solutions;

public class SolutionAdsListener extends OpenOnAdFinishListener {

    public SolutionAdsListener(solutions solutions) {
        super(solutions, solution_open.class);
    }
}
