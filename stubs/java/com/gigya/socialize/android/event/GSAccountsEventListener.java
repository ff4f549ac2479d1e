package com.gigya.socialize.android.event;

import com.gigya.socialize.GSObject;

/**
 * Stand-in for the Gigya listener of account logins and logouts.
 */
public interface GSAccountsEventListener {

    void onLogin(GSObject account, Object context);

    void onLogout(Object context);
}
