/*
 * Data for one course card: an id, an image resource and two display strings.
 */
package app.learn;

public class CourseItem {
    public int id;
    public int imageRes;
    public String title;
    public String subtitle;

    public CourseItem(int id, int imageRes, String title, String subtitle) {
        this.id = id;
        this.imageRes = imageRes;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Equality rests on id alone, so two items with the same id match even when their titles
     * differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CourseItem) {
            CourseItem other = (CourseItem) obj;
            return other.id == id;
        }
        return false;
    }
}
