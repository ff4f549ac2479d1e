/*
 * Dagger factory that builds FreewheelUrlFactory from three providers, one for each constructor
 * argument. create only wraps the providers, and nothing is resolved until get runs. Each get
 * pulls fresh values from all three providers and constructs a new FreewheelUrlFactory, so any
 * single-instance behaviour must come from the component that holds this factory.
 */
package nl.bririlio.android.livetimeline.video.jw;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.bririlio.android.core.ad.AdManager;

public final class FreewheelUrlFactory_Factory implements Factory<FreewheelUrlFactory> {
  private final Provider<FreewheelUrlFactory.RandomGenerator> randomGenaratorProvider;
  private final Provider<FreewheelUrlFactory.CurrentTimeGenerator> timeGenaratorProvider;
  private final Provider<AdManager> adManagerProvider;

  public FreewheelUrlFactory_Factory(
      Provider<FreewheelUrlFactory.RandomGenerator> randomGenaratorProvider, 
      Provider<FreewheelUrlFactory.CurrentTimeGenerator> timeGenaratorProvider, 
      Provider<AdManager> adManagerProvider) {  
    this.randomGenaratorProvider = randomGenaratorProvider;
    this.timeGenaratorProvider = timeGenaratorProvider;
    this.adManagerProvider = adManagerProvider;
  }

  @Override
  public FreewheelUrlFactory get() {  
    // Arguments are passed in constructor order: random generator, time generator, then AdManager.
    return new FreewheelUrlFactory(randomGenaratorProvider.get(), timeGenaratorProvider.get(), adManagerProvider.get());
  }

  public static Factory<FreewheelUrlFactory> create(
      Provider<FreewheelUrlFactory.RandomGenerator> randomGenaratorProvider, 
      Provider<FreewheelUrlFactory.CurrentTimeGenerator> timeGenaratorProvider, 
      Provider<AdManager> adManagerProvider) {  
    return new FreewheelUrlFactory_Factory(randomGenaratorProvider, timeGenaratorProvider, adManagerProvider);
  }
}
