package com.gigya.socialize.android;

/**
 * Stand-in for a Gigya login request; only the type of its kinds is needed.
 */
public class GSLoginRequest {

    /**
     * The kinds of login a web page can start. The stand-in's web bridge starts none, so it names
     * none.
     */
    public enum LoginRequestType {
    }
}
