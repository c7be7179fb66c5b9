// Stand-in for the AppLovin MAX SDK (not served here): where native ads would be placed.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacerSettings {

    private final String adUnitId;
    private int repeatingInterval;

    public MaxAdPlacerSettings(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRepeatingInterval(int repeatingInterval) {
        this.repeatingInterval = repeatingInterval;
    }
}
