// Stand-in for the AppLovin MAX SDK (not served here): the error of a failed load.
package com.applovin.mediation;

public interface MaxError {
}
