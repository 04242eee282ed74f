package app.model;

/**
 * One piece of work, known by its id.
 */
public class WorkEntry {
    /**
     * Shown in the scheduling log message, as in "Scheduling work 42".
     */
    public final String id;

    public WorkEntry(String id) {
        this.id = id;
    }
}
