/*
 * Declares the empty marker type ProfilePresenter requires of its attached view.
 */
package app.profile.marker;

public interface ProfileEditMarker {
}
