/*
 * Permission contract keyed by integer request codes. Callers check with hasPermissions, ask
 * through either an Activity or a Fragment, and pass the system result to the matching
 * onRequestPermissionsResult overload. A listener set with setListener takes the request code, a
 * boolean array and an overall isGranted flag.
 */
package nl.bririlio.android.livetimeline.managers.interfaces;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public interface PermissionManagerInterface {

    /**
     * Value -1, kept apart from the location request code 11.
     */
    int REQUEST_CODE_NONE = -1;
    int REQUEST_CODE_ACCESS_COARSE_LOCATION = 11;

    void setListener(PermissionManagerListenerInterface listener);

    boolean hasPermissions(Context context, int requestCode);

    void requestPermission(Activity activity, int requestCode);

    void requestPermission(Fragment fragment, int requestCode);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults);

    boolean doesOSSupportPermissions();

    interface PermissionManagerListenerInterface {
        void onRequestPermissionResult(int requestCode, boolean[] result, boolean isGranted);
    }
}
