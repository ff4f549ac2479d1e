package com.gigya.socialize;

/**
 * Stand-in for the answer to a Gigya API call: its data.
 */
public class GSResponse {

    private final GSObject data;

    public GSResponse(GSObject data) {
        this.data = data;
    }

    public GSObject getData() {
        return data;
    }
}
