/*
 * Stand-in for the ads library's set-up status (nothing reads it).
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
