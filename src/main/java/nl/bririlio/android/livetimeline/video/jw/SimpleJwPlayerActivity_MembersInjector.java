/*
 * Sets the injected freewheelUrlFactory field of SimpleJwPlayerActivity from a Dagger Provider,
 * either through an injector instance or the static helper.
 */
package nl.bririlio.android.livetimeline.video.jw;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleJwPlayerActivity_MembersInjector
    implements MembersInjector<SimpleJwPlayerActivity> {
  private final Provider<FreewheelUrlFactory> freewheelUrlFactoryProvider;

  public SimpleJwPlayerActivity_MembersInjector(
      Provider<FreewheelUrlFactory> freewheelUrlFactoryProvider) {
    this.freewheelUrlFactoryProvider = freewheelUrlFactoryProvider;
  }

  public static MembersInjector<SimpleJwPlayerActivity> create(
      Provider<FreewheelUrlFactory> freewheelUrlFactoryProvider) {
    return new SimpleJwPlayerActivity_MembersInjector(freewheelUrlFactoryProvider);
  }

  @Override
  public void injectMembers(SimpleJwPlayerActivity instance) {
    // A null target fails fast with NullPointerException. Each injection asks the provider again,
    // so whether activities share one factory depends on how the provider is bound.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.freewheelUrlFactory = freewheelUrlFactoryProvider.get();
  }

  public static void injectFreewheelUrlFactory(
      SimpleJwPlayerActivity instance,
      Provider<FreewheelUrlFactory> freewheelUrlFactoryProvider) {
    instance.freewheelUrlFactory = freewheelUrlFactoryProvider.get();
  }
}
