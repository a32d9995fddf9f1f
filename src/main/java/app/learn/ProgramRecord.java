package app.learn;

/**
 * A problem of the Solutions list: its zero-based number, its id and its title.
 */
public class ProgramRecord {
    public int recordId;
    public int sortOrder;
    public String label;

    public ProgramRecord(int sortOrder, int recordId, String label) {
        this.sortOrder = sortOrder;
        this.recordId = recordId;
        this.label = label;
    }
}
