/*
 * Declares the empty view type that ProfileFragmentPresenter casts its attached view to.
 */
package app.profile.inject.view;

public interface ProfileFragmentView {

}
