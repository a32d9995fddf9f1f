package app.learnc.common.callbacks;

/**
 * The screen that hosts AnswersAdapter's rows: a course's program list.
 */
public interface ProgramHost {
}
