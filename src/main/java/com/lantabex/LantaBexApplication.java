/*
 * Builds the app-wide AppComponent when the process starts. It wraps this Application in an
 * AppContextHolder, creates a new instance of each module the builder leaves null, then hands the
 * builder to the AppComponent constructor. The result is kept in a static field that other code
 * reads.
 */
package com.lantabex;

import android.app.Application;

import app.di.AppComponent;
import app.di.AppContextHolder;
import app.auth.cognito.AuthServiceProvider;
import app.identity.IdentityStoreModule;
import app.network.ApiClientModule;
import app.packages.PackageAddedModule;
import app.session.SessionCacheModule;

public class LantaBexApplication extends Application {
    /**
     * Stays null until onCreate has run, so code that runs earlier must not read it.
     */
    public static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // Builds the dependency graph, filling in default modules where none were given.
        AppComponent.Builder builder = new AppComponent.Builder(null);
        // The check below can only pass, because the holder is created from this Application on
        // the line before it.
        builder.contextHolder = new AppContextHolder(this);
        if (builder.contextHolder == null) {
            throw new IllegalStateException(AppContextHolder.class.getCanonicalName() + " must be set");
        }
        if (builder.sessionCacheModule == null) {
            builder.sessionCacheModule = new SessionCacheModule();
        }
        if (builder.identityStoreModule == null) {
            builder.identityStoreModule = new IdentityStoreModule();
        }
        if (builder.apiClientModule == null) {
            builder.apiClientModule = new ApiClientModule();
        }
        if (builder.authServiceProvider == null) {
            builder.authServiceProvider = new AuthServiceProvider();
        }
        if (builder.packageAddedModule == null) {
            builder.packageAddedModule = new PackageAddedModule();
        }
        // Built only after every module field has been filled in, so the component never receives
        // a null module from this code.
        appComponent = new AppComponent(builder, null);
    }
}
