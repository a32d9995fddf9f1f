package app.learn;

/**
 * A video of the Video tab: its line number in the lists and its title.
 */
public class Topic {
    public final int number;
    public final String text;

    public Topic(int number, String text) {
        this.number = number;
        this.text = text;
    }
}
