package app.base.api;

/**
 * Marker interface without members.
 */
public interface AppMarker {
}
