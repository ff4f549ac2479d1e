package com.gigya.socialize.android;

/**
 * Stand-in for a Gigya login request; only the kinds of request are needed.
 */
public class GSLoginRequest {

    /**
     * Whether a login signs in or adds a connection to the signed-in account.
     */
    public enum LoginRequestType {
        login,
        addConnection
    }
}
