package app.util;

/**
 * The app's shared static helpers (dialogs, downloads, installs, launches, formatting, checks),
 * written from their callers across the screens.
 */
public final class AppUtils {

    private AppUtils() {
    }
}
