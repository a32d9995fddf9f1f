package app.learn.host;

/**
 * The screen that hosts PatAdapter's rows: the pat activity.
 */
public interface PatHost {
}
