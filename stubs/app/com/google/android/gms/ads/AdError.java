// Stand-in for the ad SDK's error type: no ad is served here.
package com.google.android.gms.ads;

public class AdError {
}
