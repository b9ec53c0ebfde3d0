/*
 * Holds the application-wide Context taken from an Application, for ContextProvider to return.
 */
package app.di;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {

	public Context context;

	public AppContextHolder(Application application) {
		super();
		this.context = application.getApplicationContext();
	}

}
