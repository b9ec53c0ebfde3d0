package app.play.gameinfo.view;

/**
 * A class that handles navigation through media classes.
 */
public interface MediaNavigator
{
}
