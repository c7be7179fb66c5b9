// Stand-in for the AppLovin MAX SDK (not served here): where native ads would be placed; as none ever fills, the settings are not kept.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacerSettings {

    public MaxAdPlacerSettings(String adUnitId) {
    }

    public void setRepeatingInterval(int repeatingInterval) {
    }
}
