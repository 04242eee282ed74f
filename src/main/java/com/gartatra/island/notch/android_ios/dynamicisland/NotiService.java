/*
 * A notification listener service that relies entirely on the inherited
 * NotificationListenerService behavior.
 */
package com.gartatra.island.notch.android_ios.dynamicisland;

import android.service.notification.NotificationListenerService;

public class NotiService extends NotificationListenerService {
}
