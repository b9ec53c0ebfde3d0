package app.client.session.video.contract;

/**
 * Marker type for the view served by VideoPresenter.
 */
public interface VideoView {
}
