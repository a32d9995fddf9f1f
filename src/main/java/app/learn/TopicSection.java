package app.learn;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of the tutorials, with its subtopics.
 */
public class TopicSection {
    public final String title;
    public final List<SubTopic> subtopics = new ArrayList<>();

    public TopicSection(String title) {
        this.title = title;
    }
}
