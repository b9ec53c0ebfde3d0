package app.packages;

import android.content.Context;

import g.a.a_2;

/**
 * Fills the receiver's context from the provider; a null target throws rather than being skipped.
 */
public final class PackageAddedReceiver_MembersInjector implements e.b_2 {
  public final a_2<Context> contextProvider;

  public PackageAddedReceiver_MembersInjector(a_2<Context> contextProvider) {

    this.contextProvider = contextProvider;
  }

  @Override
  public void a(Object o) {
    PackageAddedReceiver instance = (PackageAddedReceiver) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

}
