/*
 * Stand-in for an Android 16 class that Robolectric's WallpaperManager shadow names; the Android 15
 * runtime lacks it, and without it WallpaperManager cannot load under Robolectric.
 */
package android.app.wallpaper;

/**
 * Kept empty under this exact package and name. The lookup needs the name, not any members.
 */
public final class WallpaperDescription {
}
