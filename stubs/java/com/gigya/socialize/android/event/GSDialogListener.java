package com.gigya.socialize.android.event;

import com.gigya.socialize.GSObject;

/**
 * Stand-in for the Gigya listener told when a plugin dialog closes.
 */
public interface GSDialogListener {

    void onDismiss(boolean closing, GSObject response);
}
