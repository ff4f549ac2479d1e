/*
 * Decides which first-use intro pages to show by comparing each page's version code with the
 * version code stored when the intro was last finished. Registered pages are filtered against that
 * stored value, a GDPR page may be put in front, and finishing the intro stores the running
 * build's version code.
 */
package nl.bririlio.android.nusport.features.fueflow;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.bririlio.android.core.gdpr.GdprModel;
import nl.bririlio.android.nusport.features.fueflow.configs.FuePageConfig;
import nl.bririlio.android.nusport.features.fueflow.configs.GDPRFuePageConfig;
import nl.bririlio.android.nusport.features.fueflow.configs.LoginFuePageConfig;
import nl.bririlio.android.nusport.features.fueflow.configs.PushNotificationFuePageConfig;

@Singleton
public class FueManager {
    private static final String INTRO_LAST_VERSION_CODE_SHOWN = "INTRO_LAST_VERSION_CODE_SHOWN";

    private static ArrayList<FuePageConfig> fuePageConfigList = new ArrayList<>();
    private GdprModel gdprModel;

    @Inject
    FueManager(GdprModel gdprModel) {
        this.gdprModel = gdprModel;
        fuePageConfigList.add(new LoginFuePageConfig(0));

        // Shown to users whose last seen intro was before version code 350.
        fuePageConfigList.add(new PushNotificationFuePageConfig(350));
    }

    /**
     * True when any page's version code exceeds the stored one: with nothing stored (-1) the login
     * page at 0 qualifies, and a stored 340 still shows the 350 page. The GDPR page is not
     * consulted here.
     */
    public boolean shouldShowIntroScreens(@NonNull Context context) {
        int versionCode = getLastVersionCodeShown(context);
        boolean show = false;
        for(FuePageConfig fuePageConfig : fuePageConfigList) {
            if(fuePageConfig.getAppVersionCode() > versionCode) {
                show = true;
            }
        }
        return show;
    }

    public int getLastVersionCodeShown(@NonNull Context context) {
        return getSharedPreferences(context).getInt(INTRO_LAST_VERSION_CODE_SHOWN, -1);
    }

    /**
     * Returns a new list in registration order, filtered the same way as shouldShowIntroScreens; a
     * stored 340 yields only the push-notification page, with the GDPR page in front when
     * required.
     */
    public ArrayList<FuePageConfig> getFuePageConfigList(@NonNull Context context) {
        ArrayList<FuePageConfig> introPageConfigList = new ArrayList<>();

        int versionCode = getLastVersionCodeShown(context);

        for(FuePageConfig fuePageConfig : fuePageConfigList) {
            if(fuePageConfig.getAppVersionCode() > versionCode) {
                introPageConfigList.add(fuePageConfig);
            }
        }

        addGdprScreenAsFirstPage(introPageConfigList);

        return introPageConfigList;
    }

    private void addGdprScreenAsFirstPage(ArrayList<FuePageConfig> fuePageConfigList) {
        if(gdprModel.shouldShow()) {
            // Inserted at index 0 after filtering, so its version code of 0 is never compared.
            fuePageConfigList.add(0, new GDPRFuePageConfig(0));
        }
    }

    /**
     * Stores the running build's version code with apply, which writes asynchronously; if the
     * package lookup fails nothing is stored and the intro is offered again on the next check.
     */
    public void setFueScreenShown(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            SharedPreferences.Editor prefs = getSharedPreferences(context).edit();
            prefs.putInt(INTRO_LAST_VERSION_CODE_SHOWN, packageInfo.versionCode);
            prefs.apply();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("nusport:settings", Context.MODE_PRIVATE);
    }

}
