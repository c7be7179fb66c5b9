/*
 * Verifies the privacy screen loads the bundled policy asset into its WebView, that the asset
 * mentions "Privacy Policy", and that the back image finishes the activity.
 */
package com.ixdetia.marathistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void showsThePolicyAssetAndBackCloses() throws Exception {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        String url = shadowOf((WebView) activity.findViewById(R.id.policy_web)).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy_policy.html", url);
        // The WebView shadow only records the URL, so the asset's text is read directly from the
        // assets.
        try (InputStream page = activity.getAssets().open("privacy_policy.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Policy"));
        }

        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
