/*
 * Stand-in for the ad SDK's ad request (ads are a service that is not rebuilt here): an empty
 * request that the AdView stand-in ignores.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
