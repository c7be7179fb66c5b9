/*
 * Checks MainActivity's wiring under Robolectric, with a fresh activity built before each test.
 * click taps a view by id and returns the intent it started, or null; chosen asserts an intent is
 * a chooser and unwraps its target. The tests cover the trending status sheet's share and copy
 * actions, and category cards passing an int "status" to StatusActivity. They also cover the
 * drawer entries, the web fallback for more apps, and the exit confirmation dialog.
 */
package com.ixdetia.marathistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixdetia.marathistatus.status.StatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each click sees only what that
        // click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void trendingStatusSharesAndCopies() {
        String status = ((TextView) activity.findViewById(R.id.favStatusText)).getText().toString();
        // The trending text may have any prefix but must end in " status 1".
        assertTrue(status.matches(".+ status 1"));

        activity.findViewById(R.id.trendingStatusCard).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The trending sheet hides image sharing and offers only the text actions.
        assertEquals(View.GONE, sheet.findViewById(R.id.imageShareLayout).getVisibility());
        sheet.findViewById(R.id.shareStatusLayout).performClick();
        String text = chosen(shadowOf(activity).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the status, a blank line and the attribution, ending with the store
        // link; the sheet closes after sharing.
        assertTrue(text.startsWith(status + "\n \nShared Using Marathi Status"));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.ixdetia.marathistatus"));
        assertFalse(sheet.isShowing());

        activity.findViewById(R.id.trendingStatusCard).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.copyStatusLayout).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(status, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryCardsOpenTheirTab() {
        Intent love = click(R.id.loveCard);
        assertEquals(StatusActivity.class.getName(), love.getComponent().getClassName());
        // The love card opens tab 1 and the aai-baba card tab 9; the see-all entry carries no
        // status extra at all.
        assertEquals(1, love.getIntExtra("status", -1));
        assertEquals(9, click(R.id.aaiNbabaCard).getIntExtra("status", -1));
        Intent all = click(R.id.seeAllCategory);
        assertEquals(StatusActivity.class.getName(), all.getComponent().getClassName());
        assertFalse(all.hasExtra("status"));
    }

    @Test
    public void drawerAndMenuItems() {
        assertEquals("App version - 1.0", ((TextView) activity.findViewById(R.id.navVersionText)).getText().toString());
        assertEquals(StatusEditActivity.class.getName(), click(R.id.navStatusEditorLayout).getComponent().getClassName());
        assertEquals(PolicyActivity.class.getName(), click(R.id.navPrivacyLayout).getComponent().getClassName());
        // Without activity checks, the more-apps entry starts the market-scheme store search
        // directly.
        assertEquals(Uri.parse("market://search?q=pub:Ixdetia"), click(R.id.navMoreAppLayout).getData());

        Intent shareApp = chosen(click(R.id.navShareAppLayout));
        assertEquals("Marathi Status", shareApp.getStringExtra(Intent.EXTRA_SUBJECT));
        String share = shareApp.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(share.contains("https://play.google.com/store/apps/details?id=com.ixdetia.marathistatus"));

        Intent mail = chosen(click(R.id.navFeedbackLayout));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Feedback from Marathi Status.", mail.getData().getQueryParameter("subject"));

        // Rate us starts no activity and shows no dialog in this environment.
        activity.findViewById(R.id.navRateUsLayout).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(activity).clickMenuItem(R.id.editor);
        assertEquals(StatusEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAppsFallsBackToTheWebWithoutAStore() {
        // With checkActivities on, starting an intent nothing resolves fails. Only the http store
        // search is given a handler, so the test expects the activity to fall back to that web
        // URI.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Ixdetia"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);

        assertEquals(web.getData(), click(R.id.navMoreAppLayout).getData());
    }

    @Test
    public void backAsksBeforeExit() {
        // The first back press opens the dialog; the left button only dismisses it, while on the
        // second round the right button finishes the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
        dialog.findViewById(R.id.dialogLeftButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
