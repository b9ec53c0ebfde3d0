/*
 * Supplies the holder's Context to Dagger, reading the field on each get() and throwing when it is
 * null instead of returning it.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContextProvider implements Factory<Context> {
	public final AppContextHolder holder;

	public ContextProvider(AppContextHolder holder) {
		super();
		this.holder = holder;
	}

	@Override
	public Context get() {
		Context context = this.holder.context;
		Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
		return context;
	}

}
