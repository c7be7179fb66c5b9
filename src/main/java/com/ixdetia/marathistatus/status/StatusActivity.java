/*
 * Hosts the status categories as 25 scrollable tabs tied to a ViewPager whose pages come from
 * StatusPager, one fragment per tab index. onCreate also loads an interstitial that is shown as
 * soon as onAdLoaded reports it, and asks Play for an in-app review flow, launching it at once and
 * keeping its ReviewInfo for onBackPressed. Tab taps move the pager and pager swipes move the tab
 * strip, and onStart can jump once to a tab index passed in the intent.
 */
package com.ixdetia.marathistatus.status;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.ixdetia.marathistatus.R;

public class StatusActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, MaxAdListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private MaxInterstitialAd interstitialAd;
    private ReviewManager manager;
    /**
     * Set only when requestReviewFlow succeeds; onBackPressed launches the review again from it
     * before leaving.
     */
    private ReviewInfo reviewInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The light status bar flag draws dark status bar icons over a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_status);

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, configuration -> {
            //Ads is initialized.
        } );

        // The activity is its own listener, so a finished load reaches onAdLoaded, which shows the
        // ad straight away; a failed load is not retried.
        interstitialAd = new MaxInterstitialAd( getString(R.string.interstitial_id), this );
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

        manager=ReviewManagerFactory.create(StatusActivity.this);
        // On success the returned ReviewInfo is stored and the flow is launched at once; on
        // failure reviewInfo stays null and back navigation skips the review.
        Task<ReviewInfo> request=manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if(task.isSuccessful())
            {
                reviewInfo=task.getResult();

                manager.launchReviewFlow(StatusActivity.this, reviewInfo).addOnCompleteListener(
                        task1 -> {
                            if(task1.isSuccessful())
                            {

                            }
                        });
            }
        });

        tabLayout=findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        // Tab order must match the cases in StatusPager.getItem: tab i shows the fragment for case
        // i, so Sorry at index 10 maps to SorryFragment.
        tabLayout.addTab(tabLayout.newTab().setText("Attitude"));
        tabLayout.addTab(tabLayout.newTab().setText("Love"));
        tabLayout.addTab(tabLayout.newTab().setText("Life"));
        tabLayout.addTab(tabLayout.newTab().setText("Sad"));
        tabLayout.addTab(tabLayout.newTab().setText("Friendship"));
        tabLayout.addTab(tabLayout.newTab().setText("Funny"));
        tabLayout.addTab(tabLayout.newTab().setText("Birthday"));
        tabLayout.addTab(tabLayout.newTab().setText("Ganpati"));
        tabLayout.addTab(tabLayout.newTab().setText("Teacher"));
        tabLayout.addTab(tabLayout.newTab().setText("Aai & Baba"));
        tabLayout.addTab(tabLayout.newTab().setText("Sorry"));
        tabLayout.addTab(tabLayout.newTab().setText("Shivaji"));
        tabLayout.addTab(tabLayout.newTab().setText("Babashaheb"));
        tabLayout.addTab(tabLayout.newTab().setText("Single"));
        tabLayout.addTab(tabLayout.newTab().setText("Morning"));
        tabLayout.addTab(tabLayout.newTab().setText("Night"));
        tabLayout.addTab(tabLayout.newTab().setText("Breakup"));
        tabLayout.addTab(tabLayout.newTab().setText("Anniversary"));
        tabLayout.addTab(tabLayout.newTab().setText("Family"));
        tabLayout.addTab(tabLayout.newTab().setText("Romantic"));
        tabLayout.addTab(tabLayout.newTab().setText("Cool"));
        tabLayout.addTab(tabLayout.newTab().setText("Emotional"));
        tabLayout.addTab(tabLayout.newTab().setText("Motivation"));
        tabLayout.addTab(tabLayout.newTab().setText("Inspiration"));
        tabLayout.addTab(tabLayout.newTab().setText("Valentine's Day"));


        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // Converts a 5 dp indicator height to pixels, e.g. 5 × 2.0 density = 10 px, truncated to
        // an int.
        tabLayout.setSelectedTabIndicatorHeight((int) (5 * getResources().getDisplayMetrics().density));
        tabLayout.setTabTextColors(getResources().getColor(R.color.black_text),getResources().getColor(R.color.colorPrimary));
        viewPager=findViewById(R.id.pager);
        // The page count comes from the tabs added above, 25, so pager and tab strip have the same
        // number of positions.
        final StatusPager adapter=new StatusPager(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        tabLayout.setOnTabSelectedListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the tab indicator along with a swipe, so it sits between two tabs while
                // positionOffset is between 0 and 1.
                tabLayout.setScrollPosition(position,positionOffset,true);
            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position, false);
                // Selecting the tab here also fires onTabSelected, which asks the pager for the
                // page it already shows.
                tabLayout.getTabAt(position).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // A tab tap switches the pager to the page with the same index.
        viewPager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // only the first start opens the asked tab; later ones keep the user's
        if (getIntent().hasExtra("status")) {
            // An extra of another type gives the default 0, the Attitude tab; a value of 10 opens
            // the Sorry page.
            int value = getIntent().getIntExtra("status", 0);
            viewPager.setCurrentItem(value);
            getIntent().removeExtra("status");
        }

    }

    /**
     * Shows the interstitial only when it reports ready; otherwise the call does nothing and
     * nothing is queued.
     */
    public void loadAd()
    {
        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The interstitial is released before leaving, whether or not the review flow follows.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if(reviewInfo!=null)
        {
            // leave once the review flow is over, so that it can be shown
            manager.launchReviewFlow(StatusActivity.this, reviewInfo).addOnCompleteListener(
                    task -> {
                        if(task.isSuccessful())
                        {

                        }
                        // Runs once the review task completes, successful or not, so a failed
                        // launch still lets the user leave.
                        super.onBackPressed();
                    });
        }
        else
        {
            super.onBackPressed();
        }
    }
}
