// Robolectric 4.18.1's wallpaper shadow needs this class; android-all 35 lacks it.
package android.app.wallpaper;

/**
 * Empty: only the type has to exist.
 */
public final class WallpaperDescription {
}
