// Stand-in for the ad SDK's load error, handed to every load: no ad is served here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
