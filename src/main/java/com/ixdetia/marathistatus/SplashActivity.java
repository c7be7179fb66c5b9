/*
 * Splash screen that loads an AppLovin banner and interstitial, animates a progress bar and
 * reveals a continue card after 3.2 seconds. Pressing continue shows the interstitial if it is
 * ready, and MainActivity starts when the ad is hidden. If the ad is not ready, it is destroyed
 * and MainActivity starts at once. The activity is its own ad listener, so a failed load or
 * display also starts MainActivity and finishes the splash, even before the continue card appears.
 */
package com.ixdetia.marathistatus;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

@SuppressWarnings("ALL")
public class SplashActivity extends AppCompatActivity implements MaxAdListener {

    private MaxInterstitialAd interstitialAd;
    private CardView continueCard;
    private MaxAdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, configuration -> {
            // AppLovin SDK is initialized
        } );

        adView = findViewById( R.id.banner );
        adView.loadAd();




        interstitialAd = new MaxInterstitialAd( getString(R.string.interstitial_id), this );
        // Registering this activity routes hide and failure events to the navigation callbacks
        // below.
        interstitialAd.setListener(this);
        interstitialAd.loadAd();



        ProgressBar progressBar = findViewById(R.id.progressBar);

        // Decelerating animation: progress rises quickly and slows near 500 at 3000 ms; how full
        // 500 looks depends on the bar's max set in the layout.
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500); // animate the progress from 0 to 500
        animation.setDuration(3000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        Button continueBtn = findViewById(R.id.continueBtn);

        continueCard = findViewById(R.id.continueCard);
        continueCard.setVisibility(View.INVISIBLE);
        // Fires 3200 ms after onCreate, 200 ms after the 3000 ms animation ends; it swaps the
        // progress bar for the continue card.
        continueCard.postDelayed( ()->{
            continueCard.setVisibility( View.VISIBLE );
            progressBar.clearAnimation();
            progressBar.setVisibility(View.INVISIBLE);
        },3200);

        continueBtn.setOnClickListener( v -> {

            // A shown ad does not navigate here; MainActivity starts from onAdHidden once the user
            // closes it.
            if(interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                // the ad is still loading: go on without it
                interstitialAd.destroy();
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }

        } );
    }


    /**
     * Releases both ads; the interstitial may already have been destroyed by the continue handler.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * End of the path through a shown ad: opens MainActivity and finishes the splash so back
     * cannot return to it.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Click, display and load events need no action; navigation waits for the hide or failure
     * callbacks.
     */
    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }
}
