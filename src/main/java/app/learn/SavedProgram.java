package app.learn;

import java.io.Serializable;

/**
 * A program of the Programs list: its id, its place in the list and its name. It travels to
 * SelectedUserActivity as the "data" extra.
 */
public class SavedProgram implements Serializable {
    public int recordId;
    public int sortOrder;
    public String label;

    public SavedProgram(int recordId, int sortOrder, String label) {
        this.recordId = recordId;
        this.sortOrder = sortOrder;
        this.label = label;
    }
}
