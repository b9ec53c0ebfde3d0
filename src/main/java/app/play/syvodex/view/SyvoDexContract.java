package app.play.syvodex.view;

import app.mvp.ViewCallback;

/**
 * Ties the presenter lifecycle calls to SyvoDexView.
 */
public interface SyvoDexContract extends ViewCallback<SyvoDexView>
{
}
