package app.play.gameinfo.launch;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import app.model.ScoreSubmission;
import com.lantabex.ui.main.navigation.play.freeplay.gameinfo.GameInfoFragment;

import java.lang.ref.WeakReference;

import retrofit2.Response;

/**
 * Holds a weak reference to the hosting fragment so this helper does not keep it alive; gameInfoFragment
 * is never set by the constructor.
 */
public class GameInfoHelper
{
	// -- dependencies

	public GameInfoFragment gameInfoFragment;

	public WeakReference<Fragment> fragmentRef;


	// -- initialization

	/**
	 * Creates and initializes this object.
	 */
	public GameInfoHelper(Fragment fragment)
	{
		fragmentRef = new WeakReference<>(fragment);
	}


	// -- game launch

	public void launchGame(Context context, String packageName, Response<ScoreSubmission> reply)
	{
		// Launch the game with the session's score URL and token
		if (reply.isSuccessful())
		{
			String submitScoreUrl = reply.body().getSubmitScoreUrl();
			String token = reply.body().getToken();
			// The launch needs the score URL and the token, so a reply missing either one launches nothing.
			boolean canLaunch = submitScoreUrl != null && token != null;

			if (canLaunch)
			{
				AppUtils.launchGame(context,
						   packageName,
						   submitScoreUrl,
						   token);
			}
		}
	}
}
