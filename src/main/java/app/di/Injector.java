package app.di;

import app.session.terms.TermsPresenter;

/**
 * Injection entry points the component offers besides its members injector fields.
 */
public interface Injector {

	/**
	 * Called with a TermsPresenter to have the component inject its members.
	 */
	void inject(TermsPresenter presenter);

}
