// Stand-in for the ad SDK's full-screen callback; no ad is ever shown here, so nothing calls it.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
