/*
 * Declares no methods; the presenter casts the view to its fragment type.
 */
package app.profile.personalinfo.view;

public interface PersonalInfoView {
}
