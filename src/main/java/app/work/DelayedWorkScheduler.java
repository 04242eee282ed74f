package app.work;

/**
 * Hands delayed work entries to its scheduler (through WorkSchedulingTask).
 */
public class DelayedWorkScheduler {
    /**
     * Log tag for the scheduling message. Tests read the log by this tag.
     */
    public static final String TAG = "DelayedWorkScheduler";
    public final Scheduler scheduler;

    public DelayedWorkScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
