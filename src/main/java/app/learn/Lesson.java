package app.learn;

/**
 * A pattern of the Patterns list: its number, its name and the drawable that shows it.
 */
public class Lesson {
    public int number;
    public String text;
    public int level;

    public Lesson(int number, String text, int level) {
        this.number = number;
        this.text = text;
        this.level = level;
    }
}
