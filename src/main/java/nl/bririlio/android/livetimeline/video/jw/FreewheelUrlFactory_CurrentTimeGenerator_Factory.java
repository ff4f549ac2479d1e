/*
 * Dagger factory for CurrentTimeGenerator. create hands out the single enum INSTANCE, and each get
 * call builds a new generator.
 */
package nl.bririlio.android.livetimeline.video.jw;

import dagger.internal.Factory;

public enum FreewheelUrlFactory_CurrentTimeGenerator_Factory implements Factory<FreewheelUrlFactory.CurrentTimeGenerator> {
  INSTANCE;

  @Override
  public FreewheelUrlFactory.CurrentTimeGenerator get() {  
    return new FreewheelUrlFactory.CurrentTimeGenerator();
  }

  public static Factory<FreewheelUrlFactory.CurrentTimeGenerator> create() {
    return INSTANCE;
  }
}
