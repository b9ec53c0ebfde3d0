/*
 * Empty marker type. The presenter holds its view as this type and casts it to the concrete
 * fragment.
 */
package app.ui.drawer.history.playback.view;

public interface PlaybackHistoryView {
}
