/*
 * Looks up the device advertising ID once, off the main thread, and keeps the result in static
 * fields shared by every instance. init starts the lookup on an IO thread and stores the result on
 * the main thread. getAccessibleAdvertisingID must only be called after init, otherwise it throws.
 * It returns the ID only when one was found and ad tracking is not limited.
 */
package nl.bririlio.android.core.ad;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import timber.log.Timber;

public class AdManager {

    private static String advertisingID;
    private static boolean limitAdTrackingEnabled;
    /**
     * Static and volatile, so one init call covers all instances and the flag written on the
     * caller's thread is seen by the check that runs on the IO thread.
     */
    private static volatile boolean init = false;

    public void init(Context context) {
        // The flag is set just before the lookup starts (the lookup checks it), not when it
        // finishes. Until the result arrives, getAccessibleAdvertisingID returns null.
        if (!init) {
            init = true;
            AdManager manager = this;

            // A failed lookup yields null and errors are dropped by the empty consumer; either way
            // the stored ID stays null, so getAccessibleAdvertisingID keeps returning null.
            Single.<AdvertisingIdClient.Info>create(emitter -> emitter.onSuccess(manager.getAdvertiserIdClientInfo(context)))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(info -> setAdvertisingInfo(info), e -> {});
        }
    }

    private void setAdvertisingInfo(AdvertisingIdClient.Info info) {
        if (info != null) {
            advertisingID = info.getId();
            limitAdTrackingEnabled = info.isLimitAdTrackingEnabled();
        }
    }

    private AdvertisingIdClient.Info getAdvertiserIdClientInfo(Context context) {
        checkInit();
        AdvertisingIdClient.Info info = null;
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            Timber.d(e);
        }
        return info;
    }

    private void checkInit() {
        if (!init) {
            throw new IllegalStateException("class should be inited before use");
        }
    }

    public synchronized String getAccessibleAdvertisingID() {
        checkInit();
        // Example: an ID with tracking limited gives null; the same ID with tracking not limited
        // gives the ID itself.
        return advertisingID != null && !limitAdTrackingEnabled ? advertisingID : null;
    }
}
