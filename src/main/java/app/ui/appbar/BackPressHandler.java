/*
 * Lets a screen take the back press and say whether back is enabled.
 */
package app.ui.appbar;

public interface BackPressHandler {
    void onBackPressed();
    boolean isBackEnabled();
}
