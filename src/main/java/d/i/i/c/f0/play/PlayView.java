/*
 * An empty marker interface; PlayPresenter casts its attached view to it.
 */
package d.i.i.c.f0.play;

public interface PlayView {
}
