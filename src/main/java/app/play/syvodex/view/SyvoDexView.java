package app.play.syvodex.view;

/**
 * Marker type for views served by the SyvoDex presenter.
 */
public interface SyvoDexView
{
}
