package app.play.syvodex.launch;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import app.model.ScoreSubmission;
import com.lantabex.ui.main.navigation.play.syvodex.syvodex_join.SyvoDexJoinFragment;

import java.lang.ref.WeakReference;

import retrofit2.Response;

/**
 * Holds the hosting fragment weakly; the joinFragment field is not set by the constructor.
 */
public class SyvoDexJoinHelper
{
	// -- dependencies

	public SyvoDexJoinFragment joinFragment;

	public WeakReference<Fragment> fragmentRef;


	// -- initialization

	/**
	 * Creates and initializes this object.
	 */
	public SyvoDexJoinHelper(Fragment fragment)
	{
		fragmentRef = new WeakReference<>(fragment);
	}


	////////////////////////////////// MESSAGE DISPLAY /////////////////////////////////////

	/**
	 * Launches the game with the session's score URL and token.
	 */
	public void launchGame(Context context, String packageName, Response<ScoreSubmission> reply)
	{
		if (reply.isSuccessful() )
		{
			String submitScoreUrl = reply.body().getSubmitScoreUrl();
			String token = reply.body().getToken();
			// The score URL and the token are both required; a reply missing either launches nothing.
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
