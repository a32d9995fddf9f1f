package app.learn.host;

/**
 * The screen that hosts SolutionsAdapter's rows: the solutions activity.
 */
public interface SolutionsHost {
}
