package com.gigya.socialize;

/**
 * Stand-in for a Gigya login session: valid while it belongs to an account.
 */
public class GSSession {

    private final String uid;

    public GSSession(String uid) {
        this.uid = uid;
    }

    public boolean isValid() {
        return uid != null;
    }
}
