package app.di;

/**
 * Constructor marker of AppComponent and its Builder; always passed as null.
 */
public final class BuilderMarker {

	/**
	 * The private constructor means no instance can exist, so null is the only value a caller can
	 * pass.
	 */
	private BuilderMarker() {}

}
