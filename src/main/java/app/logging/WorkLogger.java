package app.logging;

import android.util.Log;

/**
 * Writes the work messages to the Android log.
 */
public class WorkLogger {
    /**
     * One shared instance. log writes at debug level under the given tag.
     */
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
