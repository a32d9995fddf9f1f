package app.learn;

/**
 * The screen that hosts CourseStaggedAdapter's cards: the course screen.
 */
public interface ActivityHost {
}
