package com.appnexus.opensdk;

/**
 * Stand-in for the reasons an AppNexus ad request fails. The stand-in never fails a request, so
 * it names none.
 */
public enum ResultCode {
}
