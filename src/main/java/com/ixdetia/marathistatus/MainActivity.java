/*
 * Home screen of the status app. It starts AppLovin ads and wires a navigation drawer whose rows
 * open the editor, store search, app sharing, in-app review, the policy page and a feedback mail.
 * It also fills a trending card with one random status text on one random gradient. Category cards
 * each open StatusActivity with an integer "status" extra. Tapping the trending card may show the
 * preloaded interstitial, then opens a bottom sheet that shares or copies the text captured in
 * onCreate. The review is split across two methods sharing fields: rateApp stores manager and
 * reviewInfo, and onBackPressed relaunches the review only after that has succeeded.
 */
package com.ixdetia.marathistatus;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.ixdetia.marathistatus.status.StatusActivity;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    /**
     * Loaded once in onCreate with no listener attached, so it is only polled for readiness by
     * loadAd. It is released in onDestroy or by the exit dialog's Yes button.
     */
    private MaxInterstitialAd interstitialAd;
    private MaxAdView adView;
    /**
     * Both review fields are set only inside rateApp, and reviewInfo only in its success callback.
     * A non-null reviewInfo therefore implies a non-null manager, which onBackPressed relies on.
     */
    private ReviewManager manager;
    private ReviewInfo reviewInfo;
    public DrawerLayout drawer;
    /**
     * Replaced on every tap of the trending card; the share and copy handlers dismiss whichever
     * instance the field holds at click time.
     */
    private BottomSheetDialog optionBottomDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requests dark status bar icons, suited to the light status bar background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The completion callback is empty, so the banner and interstitial loads below are issued
        // without waiting for initialization to finish.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, configuration -> {
            // AppLovin SDK is initialized
        } );
        adView = findViewById( R.id.banner );
        adView.loadAd();
        interstitialAd = new MaxInterstitialAd( getString(R.string.interstitial_id), this );
        interstitialAd.loadAd();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // requireNonNull makes a missing action bar fail here with a NullPointerException rather
        // than at the setter.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        //navigation drawer
        drawer = findViewById(R.id.drawer_layout);
        // Links the toolbar's home icon to the drawer; syncState after adding the listener makes
        // the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,drawer,toolbar,R.string.drawer_open,R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        //nav cardView

        ConstraintLayout navStatusLayout = findViewById(R.id.navStatusEditorLayout);
        ConstraintLayout navMoreLayout = findViewById(R.id.navMoreAppLayout);
        ConstraintLayout navShareLayout = findViewById(R.id.navShareAppLayout);
        ConstraintLayout navRateUsLayout = findViewById(R.id.navRateUsLayout);
        ConstraintLayout navPrivacyLayout = findViewById(R.id.navPrivacyLayout);
        ConstraintLayout navFeedbackLayout = findViewById(R.id.navFeedbackLayout);

        //show version code
        TextView version = findViewById(R.id.navVersionText);
        // Reads this package's versionName, e.g. "1.2" gives "App version - 1.2". If the lookup
        // throws, the text keeps its layout value and only the stack trace is printed.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pInfo.versionName;
            String text_version = "App version - "+versionName;
            version.setText(text_version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        // Same target as the toolbar's editor menu item in onOptionsItemSelected.
        navStatusLayout.setOnClickListener( v -> {
            Intent intent = new Intent(MainActivity.this, StatusEditActivity.class);
            startActivity(intent);
        });

        navMoreLayout.setOnClickListener( v -> moreApp());

        navShareLayout.setOnClickListener( v -> shareApp());
        navRateUsLayout.setOnClickListener( v -> rateApp());
        navPrivacyLayout.setOnClickListener( v ->{
            Intent intent = new Intent(MainActivity.this, PolicyActivity.class);
            startActivity(intent);
        });
        navFeedbackLayout.setOnClickListener( v -> feedback());



        //trending status

        TextView textView = findViewById(R.id.favStatusText);
        // Twenty-five status strings; the multiplier in the index expression below must stay equal
        // to this length or entries are skipped or overrun.
        int[] statusIds = new int[]{R.string.attitude_1, R.string.love_1, R.string.life_1, R.string.sad_1, R.string.friendship_1, R.string.funny_1,
                R.string.birthday_1,R.string.ganpati_1, R.string.teacher_1, R.string.aainbaba_1, R.string.sorry_1, R.string.shivaji_1, R.string.babasaheb_1, R.string.single_1,
                R.string.morning_1, R.string.night_1, R.string.breakup_1, R.string.anniversary_1, R.string.family_1, R.string.romantic_1,
                R.string.cool_1, R.string.emotional_1, R.string.motivation_1, R.string.inspiraton_1, R.string.valentine_1};
        // Math.random() lies in [0,1), so truncating it times 25 gives 0 to 24; e.g. 0.999 × 25 =
        // 24.975 becomes 24, the last entry.
        int index = (int)(Math.random()*25);

        textView.setText(statusIds[index] );

        // Captured once here, and the share and copy handlers read this value, so the trending
        // text stays fixed until the activity is recreated.
        CharSequence status = textView.getText();


        ImageView bgImage = findViewById(R.id.favStatusImg);
        int[] bg = new int[]{R.drawable.gradient_6, R.drawable.gradient_15, R.drawable.gradient_12, R.drawable.gradient_14, R.drawable.gradient_9,
                R.drawable.gradient_2, R.drawable.gradient_19, R.drawable.gradient_11, R.drawable.gradient_13, R.drawable.gradient_1, R.drawable.gradient_16,
                R.drawable.gradient_20, R.drawable.gradient_10, R.drawable.gradient_5, R.drawable.gradient_18, R.drawable.gradient_7, R.drawable.gradient_3,
                R.drawable.gradient_8, R.drawable.gradient_4};
        // Same scheme for the 19 gradients, giving indices 0 to 18; the two picks are independent,
        // so any text can pair with any background.
        int index2 = (int)(Math.random()*19);
        bgImage.setBackgroundResource(bg [index2]);


        CardView trendingCard = findViewById( R.id.trendingStatusCard );
        trendingCard.setOnClickListener( v -> {

            // Shows the interstitial only if it has already loaded; otherwise the sheet opens
            // without an ad.
            loadAd();
            optionBottomDialog = new BottomSheetDialog(MainActivity.this,R.style.BottomSheetDialogTheme);
            View bottomSheetView = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.bottomsheet_dialog,findViewById(R.id.optionBottomDialog));
            optionBottomDialog.setContentView(bottomSheetView);
            optionBottomDialog.show();
            optionBottomDialog.setDismissWithAnimation(true);

            LinearLayout shareLayout = bottomSheetView.findViewById(R.id.shareStatusLayout);
            LinearLayout copyLayout = bottomSheetView.findViewById(R.id.copyStatusLayout);
            LinearLayout imageLayout = bottomSheetView.findViewById(R.id.imageShareLayout);
            // Hides the image option, so the sheet offers only text sharing and copying.
            imageLayout.setVisibility(View.GONE);
            shareLayout.setOnClickListener(view1 -> {
                String app = getString(R.string.app_name);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/html");
                // The message is the status, a blank line, an attribution with the app name, then
                // the store link built from this package's name.
                String shareMessage= status+ "\n \n"+"Shared Using "+app+" . get it Here :: ";
                shareMessage = shareMessage + " https://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(shareIntent, "Share using"));
                optionBottomDialog.dismiss();
            });
            copyLayout.setOnClickListener(v1 -> {

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the captured status as plain text under the label "Status", replacing the
                // current primary clip.
                ClipData clip = ClipData.newPlainText("Status",status);
                clipboard.setPrimaryClip(clip);
                FancyToast.makeText(MainActivity.this,"Copied Successfully",Toast.LENGTH_LONG, FancyToast.SUCCESS,false).show();
                optionBottomDialog.dismiss();
            });

        } );

        // Each category card sends a fixed index under "status"; the values 0 to 9 follow the same
        // order as the first ten entries of statusIds above.
        CardView attitudeCard = findViewById(R.id.attitudeCard);
        attitudeCard.setOnClickListener( v -> {
            Intent intent = new Intent(MainActivity.this, StatusActivity.class);
            intent.putExtra("status",0);
            startActivity(intent);
        });

        CardView loveCard = findViewById(R.id.loveCard);
        loveCard.setOnClickListener( v -> {
            Intent intent = new Intent(MainActivity.this, StatusActivity.class);
            intent.putExtra("status",1);
            startActivity(intent);
        });

        CardView lifeCard = findViewById(R.id.lifeCard);
        lifeCard.setOnClickListener( v -> {
            Intent intent = new Intent(MainActivity.this, StatusActivity.class);
            intent.putExtra("status",2);
            startActivity(intent);
        });

        CardView sadCard = findViewById(R.id.sadCard);
        sadCard.setOnClickListener( v -> {
            Intent intent = new Intent(MainActivity.this, StatusActivity.class);
            intent.putExtra("status",3);
            startActivity(intent);
        });

        CardView friendshipCard = findViewById(R.id.frienshipCard);
        friendshipCard.setOnClickListener( v -> {
            Intent intent = new Intent(MainActivity.this, StatusActivity.class);
            intent.putExtra("status",4);
            startActivity(intent);
        });
        CardView funnyCard = findViewById(R.id.funnyCard);
        funnyCard.setOnClickListener( v -> {
            Intent intent = new Intent(MainActivity.this, StatusActivity.class);
            intent.putExtra("status",5);
            startActivity(intent);
        });

        CardView birthdayCard = findViewById(R.id.birthdayCard);
        birthdayCard.setOnClickListener( v -> {

            Intent intent = new Intent(MainActivity.this, StatusActivity.class);
            intent.putExtra("status",6);
            startActivity(intent);
        });

        CardView ganpatiCard = findViewById(R.id.ganpatiCard);
        ganpatiCard.setOnClickListener( v -> {

            Intent intent = new Intent(MainActivity.this, StatusActivity.class);
            intent.putExtra("status",7);
            startActivity(intent);
        });

        CardView teacherCard = findViewById(R.id.teacherCard);
        teacherCard.setOnClickListener( v -> {
            Intent intent = new Intent(MainActivity.this, StatusActivity.class);
            intent.putExtra("status",8);
            startActivity(intent);
        });

        CardView aaiNbabaCard = findViewById(R.id.aaiNbabaCard);
        aaiNbabaCard.setOnClickListener( v -> {
            Intent intent = new Intent(MainActivity.this, StatusActivity.class);
            intent.putExtra("status",9);
            startActivity(intent);
        });

        // Sends no "status" extra, unlike the category cards.
        CardView seeAllCard = findViewById(R.id.seeAllCategory);
        seeAllCard.setOnClickListener( v -> {
            Intent intent = new Intent(MainActivity.this,StatusActivity.class);
            startActivity(intent);
        });

    }

    //interstitial ad
    public void loadAd() {

        // Non-blocking check: if the ad is not ready, nothing is shown and no new load is started
        // here.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    /**
     * Tries the store app through the market scheme first. If no app handles it, startActivity
     * throws ActivityNotFoundException and the same publisher search opens as a web URL.
     */
    private void moreApp() {
        String publisher_name = getString(R.string.publisher_name);
        Uri uri = Uri.parse("market://search?q=pub:" + publisher_name);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
           startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/search?q=pub:" + publisher_name)));
        }
    }

    /**
     * Requests a ReviewInfo from the Play in-app review API and, on success, launches the flow
     * immediately. The ReviewInfo is kept in the field for onBackPressed. A failed request leaves
     * reviewInfo unchanged.
     */
    public void rateApp() {
        //  Google Play in-App Review API

        manager = ReviewManagerFactory.create(this);

        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();

                // launch the review flow once review info is available
                Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // App has completed the review flow.
                    if (task1.isSuccessful()){

                    }
                });
            }
        });

    }


    //share app
    private void shareApp() {
        // Shares the splash description and a store link for the fixed package id as plain text.
        // Any exception from building or starting the chooser is caught and ignored, so failures
        // show nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareMessage= getString(R.string.splash_description) +"\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.ixdetia.marathistatus\n\n";
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(intent, "Share via"));
        } catch(Exception e) {
        }
    }

    /**
     * Builds a mailto URI with to, subject and body query parameters. ACTION_SENDTO with a mailto
     * URI narrows the chooser to apps that handle mail. The subject reads "Feedback from " plus
     * the app name and a period.
     */
    private void feedback() {
        final String youremail = "support@mail.example";
        String appname = getString(R.string.app_name);
        String emailSubject = "Feedback" + " from " + appname + ".";
        Uri uri = Uri.parse("mailto:" + youremail).buildUpon()
                .appendQueryParameter("to", youremail)
                .appendQueryParameter("subject", emailSubject)
                .appendQueryParameter("body","We are here for you \n please write your feedback \n" )
                .build();
        Intent emailintent = new Intent(Intent.ACTION_SENDTO, uri);
        Intent chooserIntent = Intent.createChooser(emailintent, "Send mail..");

        startActivity(chooserIntent);

    }


    //toolbar main menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the editor item is handled here; every other item goes to the default handling.
        if (item.getItemId() == R.id.editor) {
            Intent intent = new Intent(MainActivity.this, StatusEditActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Exit confirmation from a custom layout. builder.show both creates and shows the dialog, so
     * the cancel flags and the transparent background apply to an already visible dialog. The
     * transparent window lets the layout's own shape show. No only dismisses; Yes releases both
     * ads, then finishes the activity.
     */
    private void backDialog(){
        //show dialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        final View viewOption = getLayoutInflater().inflate(R.layout.back_dialog,null);
        builder.setView(viewOption);
        final AlertDialog dialog = builder.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView dialogTitle = viewOption.findViewById(R.id.dialogTitle);
        Button leftButton = viewOption.findViewById(R.id.dialogLeftButton);
        Button rightButton = viewOption.findViewById(R.id.dialogRightButton);
        dialogTitle.setText("Are you sure you want to exit?");
        leftButton.setText("No");
        rightButton.setText("Yes");

        leftButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        //right button
        rightButton.setOnClickListener(v -> {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }

            if (adView != null) {
                adView.destroy();
            }
            finish();
            dialog.dismiss();
        });

    }


    /**
     * Releases the interstitial and banner before the superclass teardown; the null checks cover
     * ads never created if onCreate stopped early.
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

    @Override
    public void onBackPressed() {
        // Back never leaves this screen directly: it opens the exit dialog, and only the dialog's
        // Yes button finishes the activity. If rateApp earlier obtained a ReviewInfo, the review
        // flow is launched again alongside the dialog.
        backDialog();

        // launch the review flow if review info is available
        if (reviewInfo != null) {
            Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
            flow.addOnCompleteListener(task -> {
                // App has completed the review flow.
                if (task.isSuccessful()){

                }
            });
        }

    }
}
