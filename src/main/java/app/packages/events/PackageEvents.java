/*
 * Marker type under which the package-added receiver is injected; it declares nothing.
 */
package app.packages.events;

public interface PackageEvents {
}
