/*
 * Logs the work entry's id under DelayedWorkScheduler's tag, then passes the entry to the owner's
 * scheduler; the log line is written even if schedule throws.
 */
package app.work;

import app.logging.WorkLogger;
import app.model.WorkEntry;

public final class WorkSchedulingTask implements Runnable {
    public final DelayedWorkScheduler owner;
    public final WorkEntry work;

    public WorkSchedulingTask(DelayedWorkScheduler owner, WorkEntry work) {
        this.owner = owner;
        this.work = work;
    }

    @Override
    public final void run() {
        WorkLogger.getInstance().log(DelayedWorkScheduler.TAG, String.format("Scheduling work %s", this.work.id));
        this.owner.scheduler.schedule(this.work);
    }
}
