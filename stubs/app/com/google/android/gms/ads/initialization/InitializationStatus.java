// Stand-in for the ad SDK's initialization status; it holds nothing, as no ad network is reached.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
