/*
 * Empty interface that declares no methods and adds no behavior.
 */
package app.playbacks.event;

public interface PlaybacksSubcomponent {
}
