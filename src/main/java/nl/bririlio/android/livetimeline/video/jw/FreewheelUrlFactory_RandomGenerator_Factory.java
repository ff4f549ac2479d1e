/*
 * Dagger factory for RandomGenerator. create returns the shared enum INSTANCE, whose get makes a
 * new generator each time.
 */
package nl.bririlio.android.livetimeline.video.jw;

import dagger.internal.Factory;

public enum FreewheelUrlFactory_RandomGenerator_Factory implements Factory<FreewheelUrlFactory.RandomGenerator> {
  INSTANCE;

  @Override
  public FreewheelUrlFactory.RandomGenerator get() {  
    return new FreewheelUrlFactory.RandomGenerator();
  }

  public static Factory<FreewheelUrlFactory.RandomGenerator> create() {
    return INSTANCE;
  }
}
