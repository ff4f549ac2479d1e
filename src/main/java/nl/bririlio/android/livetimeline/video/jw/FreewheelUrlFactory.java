/*
 * Builds the ad request URL for a video preroll by filling a fixed query template. The template
 * takes the site profile, asset id, duration, page id, a random number, the current time and, when
 * available, the advertising ID. The random and time sources are injected as small classes, and
 * the advertising ID comes from AdManager. generate keeps no state between calls.
 */
package nl.bririlio.android.livetimeline.video.jw;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.bririlio.android.core.ad.AdManager;

@Singleton
public class FreewheelUrlFactory {
    public static final String FREEWHEEL_URL = "https://7b935.v.fwmrm.net/ad/g/1";
    /**
     * Eight placeholders, filled in this order: base URL, profile, asset, duration, csid, a random
     * float with 17 decimals, the timestamp, then the advertising fragment, which lands between
     * metr=7; and ;tpcl.
     */
    private static final String URL_SUFFIX =
            "%s?prof=506166:%s&nw=506166&caid=%s&vdur=%s&csid=%s"
                    + "&flag=+sltp+emcr+exvt&resp=vast2&crtp=vast2s&pvrn=%1.17f&vprn=%s&metr=7;%s"
                    + ";tpcl=PREROLL&slid=preroll&ptgt=a&tpos=0";
    private static final String FLAGS = "+sltp+emcr+exvt";

    /**
     * Evaluates to 90 and is used whenever generate receives 0.
     */
    public static final int FREEWHEEL_DEFAULT_DURATION = 1 * 90;

    public static final String FREEWHEEL_SITE_ID = "fenravo_sbs_external_live";
    public static final String FREEWHEEL_DEFAULT_STATIC_CSID = "sanomanl_nu_jw_android_phone_app";
    public static final String NO_ASSET_STRING = "no_asset_id";

    private static final String FW_GOOGLE_ADVERTISING_ID = "_fw_google_advertising_id";
    private static final String FW_VCID2 = "_fw_vcid2";


    private final RandomGenerator randomGenarator;
    private final CurrentTimeGenerator timeGenarator;
    private final AdManager adManager;

    @Inject
    public FreewheelUrlFactory(@NonNull RandomGenerator randomGenarator,
            @NonNull CurrentTimeGenerator timeGenarator, @NonNull AdManager adManager) {
        this.randomGenarator = randomGenarator;
        this.timeGenarator = timeGenarator;
        this.adManager = adManager;
    }

    public String generate(String csid, int duration, String assetId) {
        // check some defaults
        if (TextUtils.isEmpty(csid)) {
            // A null or empty csid falls back to the static default, and an empty asset id
            // likewise becomes NO_ASSET_STRING. For example, generate(null, 0, "") uses the
            // default csid, duration 90 and no_asset_id.
            csid = FREEWHEEL_DEFAULT_STATIC_CSID;
        }
        String asset = NO_ASSET_STRING;
        if (!TextUtils.isEmpty(assetId)) {
            asset = assetId;
        }

        // Only exactly 0 is replaced; negative durations are passed through unchanged.
        if (duration == 0) {
            duration = FREEWHEEL_DEFAULT_DURATION;
        }

        final String advertisingId = adManager.getAccessibleAdvertisingID();
        String advertisingString = "";
        if (!TextUtils.isEmpty(advertisingId)) {
            // Joins the two keys with &, each set to the same ID. Without an ID the fragment stays
            // empty, and the two semicolons around it in the template end up next to each other.
            advertisingString = FW_GOOGLE_ADVERTISING_ID + "=" + advertisingId + "&" + FW_VCID2 + "=" + advertisingId;
        }

        // Locale.ROOT keeps the float's decimal separator a period whatever the device locale is.
        return String.format(Locale.ROOT, URL_SUFFIX, FREEWHEEL_URL, FREEWHEEL_SITE_ID, asset,
                duration, csid, randomGenarator.randomFloat(), timeGenarator.currentTime(),
                advertisingString);
    }

    public static class RandomGenerator {
        @Inject
        public RandomGenerator() {
        }

        public float randomFloat() {
            // Returns a value in [0.0, 1.0) from a new Random on every call.
            Random random = new Random();
            return random.nextFloat();
        }
    }


    public static class CurrentTimeGenerator {
        @Inject
        public CurrentTimeGenerator() {
        }

        public long currentTime() {
            // Milliseconds since the epoch, placed in the template's vprn slot.
            return System.currentTimeMillis();
        }
    }
}
