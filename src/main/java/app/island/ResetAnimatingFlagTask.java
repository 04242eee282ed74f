/*
 * Runnable that clears the animating flag on the given notch state when run.
 */
package app.island;

public final class ResetAnimatingFlagTask implements Runnable {
    public final NotchState state;

    public ResetAnimatingFlagTask(NotchState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        state.animating = false;
    }
}
