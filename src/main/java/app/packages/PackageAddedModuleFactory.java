/*
 * Dagger factory that returns a new package-events object from the module on each get(). It throws
 * a NullPointerException if the module yields null.
 */
package app.packages;

import app.packages.events.PackageEvents;

import dagger.internal.Preconditions;

public final class PackageAddedModuleFactory implements dagger.internal.Factory {

    public final PackageAddedModule module;

    public PackageAddedModuleFactory(PackageAddedModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        PackageEvents packageEvents = module.providePackageEvents();
        Preconditions.checkNotNull(packageEvents, "Cannot return null from a non-@Nullable @Provides method");
        return packageEvents;
    }
}
