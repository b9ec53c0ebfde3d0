package app.di;

import android.content.Context;

import b.v.f0;
import dagger.internal.Factory;

/**
 * Supplies the context from AppContextHolder; the component wraps it in DoubleCheck, so get runs
 * at most once there.
 */
public final class ContextProvider implements Factory<Context> {
	public final AppContextHolder holder;

	public ContextProvider(AppContextHolder holder) {
		super();
		this.holder = holder;
	}

	@Override
	public Context get() {
		Context context = this.holder.context;
		// Fails with this message when the holder's context is null rather than handing null to
		// callers.
		f0.a(context, "Cannot return null from a non-@Nullable @Provides method");
		return context;
	}

}
