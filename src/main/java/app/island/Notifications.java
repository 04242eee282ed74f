package app.island;

/**
 * The notification that the island shows now, or null when it shows the media info.
 */
public final class Notifications {
    /**
     * HPDisplay sets this for each notification and clears it 5 seconds after the latest one.
     */
    public NotchState current;
}
