package app.learn;

/**
 * An interview question: its line number in the lists and its text.
 */
public class Question {
    public final int number;
    public final String text;

    public Question(int number, String text) {
        this.number = number;
        this.text = text;
    }
}
