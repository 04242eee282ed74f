/*
 * Runnable that refreshes the notch from the active media session through the display's
 * MediaInfoProvider when run.
 */
package app.island;

import com.gartatra.island.notch.android_ios.dynamicisland.HPDisplay;

public final class DisplayUpdateTask implements Runnable {
    public final HPDisplay display;

    public DisplayUpdateTask(HPDisplay display) {
        this.display = display;
    }

    @Override
    public final void run() {
        display.mediaInfo.updateNotification();
    }
}
