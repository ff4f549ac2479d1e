package nl.bririlio.android.nusport.utils;

import nl.bririlio.android.livetimeline.dagger.interfaces.BuildConfigInterface;

public class BuildConfig implements BuildConfigInterface {
    @Override
    public boolean isDebug() {
        return false;
    }
}
