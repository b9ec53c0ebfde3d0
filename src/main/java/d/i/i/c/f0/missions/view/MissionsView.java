/*
 * An empty marker interface; the missions presenter casts its attached view to it before treating
 * that view as a MissionsFragment.
 */
package d.i.i.c.f0.missions.view;

public interface MissionsView {
}
