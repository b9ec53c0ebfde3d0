/*
 * Returns a new package-install receiver on each call, typed only as PackageEvents.
 */
package app.packages;

import app.packages.events.PackageEvents;

public class PackageAddedModule {

    public PackageEvents providePackageEvents() {
        return new PackageAddedReceiver();
    }
}
