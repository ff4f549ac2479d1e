package com.gigya.socialize;

/**
 * Stand-in for the receiver of a Gigya API call's answer.
 */
public interface GSResponseListener {

    void onGSResponse(String method, GSResponse response, Object context);
}
