/*
 * Requests Android runtime permissions grouped under a request code and reports the outcome to a
 * weakly held listener. Callers map a code to permission strings through getPermissionAsString and
 * call requestPermission from an Activity or Fragment. They then forward the platform's
 * onRequestPermissionsResult, and onActivityResult once the app settings screen returns.
 * permissionRationaleState records each permission's rationale flag when the system request is
 * sent, and the result handler compares it with the flag afterwards to decide whether to send the
 * user to the app details settings instead of calling the listener.
 * REQUEST_CODE_ACCESS_COARSE_LOCATION is the only code mapped to permissions; others map to none.
 */
package nl.bririlio.android.nusport.managers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import nl.bririlio.android.livetimeline.managers.interfaces.PermissionManagerInterface;
import nl.bririlio.android.nusport.R;

public class PermissionManager implements PermissionManagerInterface {

    public static final int REQUEST_CODE_NONE = -1;
    public static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 11;

    private static final int STATE_GRANTED = 0;
    private static final int STATE_DENIED = 1;
    private static final int STATE_BLOCKED = 2;

    /**
     * Never null after construction; setListener ignores null, so removeListener is the way to
     * detach a listener.
     */
    private WeakReference<PermissionManagerListenerInterface> listener = null;

    /**
     * Maps each permission sent in the last system request to its rationale flag at send time;
     * emptied after each result and when nothing needed requesting.
     */
    private HashMap<String, Boolean> permissionRationaleState = new HashMap<>();

    public PermissionManager() {
        listener = new WeakReference<>(null);
    }

    @Override
    public void setListener(PermissionManagerListenerInterface newListener) {
        if (newListener != null) {
            this.listener = new WeakReference<>(newListener);
        }
    }

    public void removeListener() {
        if (listener != null) {
            // Clears the referent instead of replacing the reference, so every later
            // listener.get() returns null and callbacks are skipped.
            listener.clear();
        }
    }

    /**
     * Handles the return from the settings screen opened by startAppInfoActivity; resultCode and
     * intent are ignored and the current permission state is checked again instead.
     */
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_ACCESS_COARSE_LOCATION) {
            if (listener != null && listener.get() != null) {
                final String[] permissions = getPermissionAsString(requestCode);
                boolean[] permissionsGranted = new boolean[permissions.length];
                // The settings screen gives no per-permission result, so every entry gets the
                // combined value, e.g. coarse location granted gives {true} and true.
                boolean granted = hasPermissions(context, requestCode);
                for (int i = 0; i < permissions.length; i++) {
                    permissionsGranted[i] = granted;
                }
                listener.get().onRequestPermissionResult(requestCode, permissionsGranted, granted);
            }
            permissionRationaleState.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        onRequestPermissionsResult(activity, null, requestCode, permissions, grantResults);
    }

    @Override
    public void onRequestPermissionsResult(Fragment fragment, int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        onRequestPermissionsResult(null, fragment, requestCode, permissions, grantResults);
    }

    /**
     * Shared by the Activity and Fragment overloads, which pass exactly one host; a fragment no
     * longer attached to an activity makes the result drop with no listener callback.
     */
    private void onRequestPermissionsResult(final Activity activity, final Fragment fragment, final int requestCode,
                                            @NonNull String[] permissions, @NonNull int[] grantResults) {
        Activity requestActivity = activity;
        if (fragment != null) {
            requestActivity = fragment.getActivity();
        }
        if (requestActivity == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_ACCESS_COARSE_LOCATION:
                boolean allPermissionsGranted;
                boolean[] permissionsGranted = new boolean[grantResults.length];
                int numberPermissionsGranted = 0;
                for (int i = 0; i < grantResults.length; i++) {
                    permissionsGranted[i] = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    if (permissionsGranted[i]) {
                        numberPermissionsGranted++;
                    }
                }
                // An empty permissions array, as when the request is interrupted, counts as not
                // granted; e.g. {COARSE} with {GRANTED} gives 1 == 1, so true.
                allPermissionsGranted = permissions.length > 0 && numberPermissionsGranted == permissions.length;

                ArrayList<String> missingPermissions = new ArrayList<>();
                if (!allPermissionsGranted) {
                    boolean shouldShowRequestPermissionRationale;
                    for (int i = 0; i < permissions.length; i++) {
                        String permission = permissions[i];
                        shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(activity, fragment, permission);
                        // A permission is listed only if it was denied, its rationale flag is
                        // false now, and the flag recorded when the request was sent was also
                        // false; recorded true and now false does not list it.
                        if (!permissionsGranted[i] && !shouldShowRequestPermissionRationale &&
                                permissionRationaleState.get(permission) == shouldShowRequestPermissionRationale) {
                            missingPermissions.add(permission);
                        }
                    }
                }

                // When any permission is listed, the listener is not called here; it hears only
                // through onActivityResult if the user opens settings, and not at all on cancel.
                if (missingPermissions.size() > 0) {
                    // Appends one name string per listed permission to the base message;
                    // permissions without a mapped name (id 0) add nothing.
                    String message = requestActivity.getString(R.string.permission_app_info_message);
                    for (String permission : missingPermissions) {
                        int nameId = getPermissionAppInfoNameId(permission);
                        if (nameId > 0) {
                            message += requestActivity.getString(nameId);
                        }
                    }
                    new AlertDialog.Builder(requestActivity)
                            .setTitle(R.string.permission_app_info_title)
                            .setMessage(message)
                            .setPositiveButton(R.string.permission_app_info_request, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Uses the original host so the settings result comes back
                                    // under the same requestCode to that host's onActivityResult.
                                    startAppInfoActivity(activity, fragment, requestCode);
                                }
                            })
                            .setNegativeButton(R.string.permission_app_info_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
                else {
                    if (listener != null && listener.get() != null) {
                        this.listener.get().onRequestPermissionResult(requestCode, permissionsGranted, allPermissionsGranted);
                    }
                }
                // The recorded flags belong to one request, so they are dropped whether a dialog
                // was shown or the listener was called.
                permissionRationaleState.clear();
                break;
        }
    }

    /**
     * Returns null when a fragment host is detached. The positive button sends the system request,
     * and the negative button reports every permission of the code as denied.
     */
    private AlertDialog createExplanationDialog(final Activity activity, final Fragment fragment, final int requestCode) {
        Activity currentActivity = activity;
        if (fragment != null) {
            currentActivity = fragment.getActivity();
        }
        if (currentActivity == null) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(currentActivity)
                .setTitle(currentActivity.getString(R.string.permission_dialog_title))
                .setMessage(currentActivity.getString(getPermissionDialogMessage(requestCode)))
                .setPositiveButton(currentActivity.getString(R.string.permission_dialog_request), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Passes withExplanation false so this sends the system request instead of
                        // showing the dialog again.
                        requestPermission(activity, fragment, requestCode, false);
                    }
                })
                .setNegativeButton(currentActivity.getString(R.string.permission_dialog_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // All entries stay false, giving the listener the same shape as a full
                        // denial of the code's permissions.
                        final String[] permissions = getPermissionAsString(requestCode);
                        boolean[] permissionsGranted = new boolean[permissions.length];
                        for (int i = 0; i < permissions.length; i++) {
                            permissionsGranted[i] = false;
                        }
                        dialog.dismiss();
                        PermissionManagerListenerInterface permissionListener = listener.get();
                        if (permissionListener != null) {
                            permissionListener.onRequestPermissionResult(requestCode, permissionsGranted, false);
                        }
                    }
                })
                .create();
        return dialog;
    }

    /**
     * The fragment takes precedence over the activity; with neither host the answer is false.
     */
    private boolean shouldShowRequestPermissionRationale(Activity activity, Fragment fragment, String permission) {
        if (fragment != null) {
            return fragment.shouldShowRequestPermissionRationale(permission);
        }
        else if (activity != null) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        return false;
    }

    /**
     * Opens this app's details page in system settings; a fragment's context supplies the package
     * name, and the result returns to the same host under requestCode.
     */
    public static void startAppInfoActivity(Activity activity, Fragment fragment, int requestCode) {
        Context context = activity;
        if (fragment != null) {
            context = fragment.getContext();
        }
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), null);
        i.setData(packageUri);
        if (fragment != null) {
            fragment.startActivityForResult(i, requestCode);
        }
        else {
            activity.startActivityForResult(i, requestCode);
        }
    }

    public boolean hasPermission(Context context, int permissionInt) {
        String[] permissions = getPermissionAsString(permissionInt);
        return hasPermissions(context, permissions);
    }

    /**
     * On API 23 and above an empty name counts as not granted; below it the install-time check
     * through checkCallingOrSelfPermission is used.
     */
    public boolean hasPermission(Context context, String permission) {
        if (doesOSSupportPermissions()) {
            if (!TextUtils.isEmpty(permission)) {
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            return false;
        }
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean hasPermissions(@NonNull Context context, int permissionInt) {
        String[] permissions = getPermissionAsString(permissionInt);
        return hasPermissions(context, permissions);
    }

    /**
     * Stops at the first missing permission; an empty array returns true, so a code with no mapped
     * permissions reports as granted.
     */
    public boolean hasPermissions(Context context, String[] permissions) {
        boolean areAllGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (!hasPermission(context, permission)) {
                areAllGranted = false;
                break;
            }
        }
        return areAllGranted;
    }

    @Override
    public void requestPermission(Activity activity, int requestCode) {
        // shouldShowExplanationUpfront returns false for every code, so this path goes straight to
        // the system request.
        requestPermission(activity, null, requestCode, shouldShowExplanationUpfront(requestCode));
    }

    @Override
    public void requestPermission(Fragment fragment, int requestCode) {
        requestPermission(null, fragment, requestCode, shouldShowExplanationUpfront(requestCode));
    }

    /**
     * With withExplanation the explanation dialog is shown and no system request is made yet;
     * otherwise only the permissions not yet held are requested.
     */
    private void requestPermission(Activity activity, Fragment fragment, int requestCode, boolean withExplanation) {
        ArrayList<String> permissionsNeeded = new ArrayList<>();
        String[] permissions = getPermissionAsString(requestCode);
        Context context = activity;
        if (fragment != null) {
            context = fragment.getContext();
        }
        if (withExplanation) {
            AlertDialog alertDialog = createExplanationDialog(activity, fragment, requestCode);
            if (alertDialog != null) {
                alertDialog.show();
            }
        }
        else {
            // Flags are recorded before the request because the result handler compares them with
            // the flags after the user answers.
            permissionRationaleState.clear();
            for (int i = 0; i < permissions.length; i++) {
                final String permission = permissions[i];
                if (!hasPermission(context, permission)) {
                    permissionsNeeded.add(permission);
                    permissionRationaleState.put(permission,
                            shouldShowRequestPermissionRationale(activity, fragment, permission));
                }
            }

            // When everything is already held, no system request is made and the listener is not
            // called.
            if (!permissionsNeeded.isEmpty()) {
                String[] permissionsWhichNeedAccess = new String[permissionsNeeded.size()];
                permissionsNeeded.toArray(permissionsWhichNeedAccess);
                if (fragment != null) {
                    fragment.requestPermissions(permissionsWhichNeedAccess, requestCode);
                }
                else {
                    ActivityCompat.requestPermissions(activity, permissionsWhichNeedAccess, requestCode);
                }
            }
            else {
                permissionRationaleState.clear();
            }
        }
    }

    /**
     * Returns 0 for permissions without a name string, which the caller skips.
     */
    private int getPermissionAppInfoNameId(String permission) {
        switch(permission) {
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return R.string.permission_app_info_location;
            case Manifest.permission.READ_PHONE_STATE:
                return R.string.permission_app_info_phone;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return R.string.permission_app_info_storage;
            default:
                return 0;
        }
    }

    /**
     * A fresh array per call; unknown codes give an empty array.
     */
    public static String[] getPermissionAsString(int requestCode) {
        switch (requestCode) {
            case REQUEST_CODE_ACCESS_COARSE_LOCATION:
                return new String[] {Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        return new String[0];
    }

    @Override
    public boolean doesOSSupportPermissions() {
        // Runtime permissions exist from API 23 (M) on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private int getPermissionDialogMessage(int requestCode) {
        switch (requestCode) {
            case REQUEST_CODE_ACCESS_COARSE_LOCATION:
                return R.string.permission_dialog_msg_access_coarse_location;
        }
        return 0;
    }

    private boolean shouldShowExplanationUpfront(int requestCode) {
        switch (requestCode) {
            case REQUEST_CODE_ACCESS_COARSE_LOCATION:
                return false;
        }
        return false;
    }
}
