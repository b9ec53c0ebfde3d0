package app.packages;

import app.packages.events.PackageEvents;

import b.v.f0;

/**
 * Provider for the package event source; a null from the module fails fast with the message below.
 */
public final class PackageAddedModuleFactory implements e.c.b_2 {

    public final PackageAddedModule module;

    public PackageAddedModuleFactory(PackageAddedModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        PackageEvents packageEvents = module.providePackageEvents();
        f0.a(packageEvents, "Cannot return null from a non-@Nullable @Provides method");
        return packageEvents;
    }
}
