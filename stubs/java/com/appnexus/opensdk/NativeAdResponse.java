package com.appnexus.opensdk;

/**
 * Stand-in for an AppNexus native ad. The stand-in never loads native ads, so there is none.
 */
public interface NativeAdResponse {
}
