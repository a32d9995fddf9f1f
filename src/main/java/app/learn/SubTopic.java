package app.learn;

/**
 * A tutorial of a section, named as its text file in Tutorials/Tutorials.
 */
public class SubTopic {
    public final String title;

    public SubTopic(String title) {
        this.title = title;
    }
}
