package com.gigya.socialize;

/**
 * Stand-in for the Gigya error thrown by {@link GSObject#getString(String)} when the key is
 * missing.
 */
public class GSKeyNotFoundException extends Exception {

    public GSKeyNotFoundException(String message) {
        super(message);
    }
}
