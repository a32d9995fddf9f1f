package app.learn;

import com.daldefen.learncprogramming.Pro_answers;
import com.daldefen.learncprogramming.program_list;

/**
 * Opens the answer of the question chosen before the ad, once the ad finishes.
 */
public class ProgramAdListener extends OpenOnAdFinishListener {
    public ProgramAdListener(program_list programList) {
        super(programList, Pro_answers.class);
    }
}
