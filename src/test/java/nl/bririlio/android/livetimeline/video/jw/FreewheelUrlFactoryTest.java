/*
 * Builds a FreewheelUrlFactory with a fixed random value and a fixed time, then compares the whole
 * pre-roll URL it generates for an empty id, a zero duration and a null third argument.
 */
package nl.bririlio.android.livetimeline.video.jw;

import static org.junit.Assert.assertEquals;

import nl.bririlio.android.core.ad.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The JW pre-roll URL: defaults for an empty csid, asset and a zero duration.
 */
@RunWith(RobolectricTestRunner.class)
public class FreewheelUrlFactoryTest {

    @Test
    public void prerollUrlFillsDefaults() {
        AdManager adManager = new AdManager();
        // The factory gets the AdManager as a third argument, so the manager is initialised with
        // the application before use.
        adManager.init(RuntimeEnvironment.getApplication());
        FreewheelUrlFactory factory = new FreewheelUrlFactory(
                new FreewheelUrlFactory.RandomGenerator() {
                    @Override
                    public float randomFloat() {
                        // Fixed, so it appears in pvrn as 0.5 with seventeen decimals.
                        return 0.5f;
                    }
                },
                new FreewheelUrlFactory.CurrentTimeGenerator() {
                    @Override
                    public long currentTime() {
                        // Fixed, so it appears unchanged in vprn as 1234.
                        return 1234L;
                    }
                }, adManager);

        // The empty first argument gives caid=no_asset_id, and the zero duration gives vdur=90.
        assertEquals("https://7b935.v.fwmrm.net/ad/g/1?prof=506166:fenravo_sbs_external_live"
                        + "&nw=506166&caid=no_asset_id&vdur=90&csid=sanomanl_nu_jw_android_phone_app"
                        + "&flag=+sltp+emcr+exvt&resp=vast2&crtp=vast2s&pvrn=0.50000000000000000"
                        + "&vprn=1234&metr=7;;tpcl=PREROLL&slid=preroll&ptgt=a&tpos=0",
                factory.generate("", 0, null));
    }
}
