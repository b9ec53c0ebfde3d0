package app.play.gameinfo.presenter;

import com.google.android.exoplayer2.Player;
import com.lantabex.ui.main.navigation.play.freeplay.gameinfo.ImagesAdapter;

/**
 * An object that listens to video playback events and updates the UI accordingly.
 */
public class TrailerPlaybackListener implements Player.Listener
{
	// -- state

	/** The dependencies of this object. */
	public final ImagesAdapter adapter;
	/**
	 * The holder whose thumbnail is toggled when this trailer's playback changes.
	 */
	public final ImagesAdapter.GameTrailerHolder holder;


	// -- initialization

	/**
	 * Creates and initializes this object with the given dependencies.
	 */
	public TrailerPlaybackListener(ImagesAdapter adapter,
								   ImagesAdapter.GameTrailerHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
	{
		switch (playbackState)
		{
			case Player.STATE_IDLE:
			case Player.STATE_BUFFERING:
				break;

			case Player.STATE_ENDED:
				// Only the ended state acts: the thumbnail comes back to cover the finished
				// trailer.
				adapter.setTrailerThumbnailVisible(holder, true);
				break;

			case Player.STATE_READY:
			// Ready and any unknown states leave the thumbnail as it is.
			default:
				break;
		}
	}
}
