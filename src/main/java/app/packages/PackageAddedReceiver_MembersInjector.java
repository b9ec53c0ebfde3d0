/*
 * Dagger members injector that sets the receiver's context field from its provider. It throws a
 * NullPointerException when given a null instance.
 */
package app.packages;

import android.content.Context;

import javax.inject.Provider;

public final class PackageAddedReceiver_MembersInjector implements dagger.MembersInjector {
  public final Provider<Context> contextProvider;

  public PackageAddedReceiver_MembersInjector(Provider<Context> contextProvider) {

    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(Object o) {
    PackageAddedReceiver instance = (PackageAddedReceiver) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

}
