// Stand-in for the AppLovin MAX SDK (not served here): an ad; none is ever loaded.
package com.applovin.mediation;

public interface MaxAd {
}
