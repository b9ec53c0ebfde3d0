/*
 * An empty marker type for the presenter's navigator; callers cast it to MainNavigator before
 * calling any method.
 */
package app.main;

public interface MainNavigation {
}
