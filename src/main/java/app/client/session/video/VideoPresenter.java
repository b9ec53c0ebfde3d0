package app.client.session.video;

import app.client.session.video.contract.VideoView;
import app.mvp.ViewCallback;

/**
 * Presenter of VideoActivity; it only holds the attached view.
 */
public class VideoPresenter implements ViewCallback<VideoView> {

    /**
     * Null while no view is attached; detachView clears it so the presenter stops holding the
     * view.
     */
    public VideoView view;

    @Override
    public void attachView(VideoView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
