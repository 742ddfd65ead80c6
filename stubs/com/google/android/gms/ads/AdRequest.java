/* Stand-in for AdMob, an ad service that is not rebuilt here: it never fills an ad and calls no listener. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
