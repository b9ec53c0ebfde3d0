package app.play.gameinfo.view;

/**
 * Provides contract methods for the {@link GameInfoFragment} view.
 */
public interface GameLaunchView
{
}
