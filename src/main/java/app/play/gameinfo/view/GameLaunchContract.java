/*
 * Binds the ViewCallback attach and detach lifecycle to GameLaunchView.
 */
package app.play.gameinfo.view;

import app.mvp.ViewCallback;

public interface GameLaunchContract extends ViewCallback<GameLaunchView>
{
}
