package app.work;

import app.model.WorkEntry;

/**
 * Runs work entries.
 */
public interface Scheduler {
    /**
     * The scheduling message is already logged by the time this is called.
     */
    void schedule(WorkEntry work);
}
