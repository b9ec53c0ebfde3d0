package app.play.gameinfo.presenter;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import com.lantabex.ui.main.navigation.play.freeplay.gameinfo.image.ImageActivity;
import com.lantabex.ui.video.VideoActivity;

import app.model.ScoreSubmission;
import app.play.gameinfo.view.MediaNavigator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Response;

/**
 * A class that handles navigation through media classes.
 */
public class MediaLauncher implements MediaNavigator
{
	// -- state

	/** A weak reference of the fragment attempting to perform the navigation. */
	public WeakReference<Fragment> fragmentRef;


	// -- initialization

	/**
	 * Creates and initializes this object with the navigation fragment.
	 */
	public MediaLauncher(Fragment fragment)
	{
		// A weak reference so navigation does not keep the fragment alive; get returns null once
		// it is collected.
		this.fragmentRef = new WeakReference<>(fragment);
	}


	// -- navigation

	/**
	 * Opens the image viewer for the given images at the given position.
	 */
	public void openImageViewer(ArrayList<String> screenshots,
								int currentPosition)
	{
		// Load images as an activity
		Intent intent = new Intent(fragmentRef.get().getActivity(),
								   ImageActivity.class);
		// Save the URL list and position here
		intent.putExtra("IMAGE_URL_LIST", screenshots);
		// The extra keys must match those read by ImageActivity.
		intent.putExtra("CURRENT_IMAGE_POSITION", currentPosition);
		fragmentRef.get().startActivity(intent);
	}

	public void openVideoPlayer(String url, long position)
	{
		// Load video as an activity
		Intent intent = new Intent(fragmentRef.get().getActivity(), VideoActivity.class);
		intent.putExtra("VIDEO_CURRENT_URL", url);
		intent.putExtra("VIDEO_CURRENT_POSITION_KEY", position);

		// Started for a result with request code 2000, which the fragment must check when the
		// player returns.
		fragmentRef.get().startActivityForResult(intent, 2000);
	}

	/**
	 * A null or unsuccessful reply shows nothing.
	 */
	public void launchGame(Context context, String packageName, Response<ScoreSubmission> reply)
	{
		// Launch the game with the session's score URL and token
		if (reply != null && reply.isSuccessful())
		{
			ScoreSubmission body = reply.body();
			AppUtils.launchGame(context,
					   packageName,
					    body.getSubmitScoreUrl(), body.getToken());
		}
	}
}
