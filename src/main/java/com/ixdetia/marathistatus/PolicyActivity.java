/*
 * Shows the bundled privacy policy HTML asset in a WebView with JavaScript and zoom enabled. The
 * back image and up navigation both route to onBackPressed.
 */
package com.ixdetia.marathistatus;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_policy );

        ImageView imageView = findViewById( R.id.imgBack );
        imageView.setOnClickListener( v -> onBackPressed() );

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar( toolbar );

        WebView webView = findViewById( R.id.policy_web );
        webView.getSettings().setJavaScriptEnabled( true );
        // Wide viewport with overview mode scales the page to fit the screen width; built-in zoom
        // then lets the user enlarge it.
        webView.getSettings().setLoadWithOverviewMode( true );
        webView.getSettings().setUseWideViewPort( true );
        webView.getSettings().setBuiltInZoomControls( true );
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }

    /**
     * Up navigation behaves exactly like the system back key and always reports the event handled.
     */
    @Override
    public boolean onNavigateUp() {
        onBackPressed();
        return true;
    }
}
