package com.appnexus.opensdk;

/**
 * Stand-in for the reasons an AppNexus ad request fails.
 */
public enum ResultCode {
    SUCCESS,
    INVALID_REQUEST,
    UNABLE_TO_FILL,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
