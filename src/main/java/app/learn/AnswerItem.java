package app.learn;

/**
 * A program of a course's list: its zero-based number and its question.
 */
public class AnswerItem {
    public final int id;
    public final int image;
    public final String text;

    public AnswerItem(int id, int image, String text) {
        this.id = id;
        this.image = image;
        this.text = text;
    }
}
