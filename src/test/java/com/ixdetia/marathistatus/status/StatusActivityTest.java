/*
 * Robolectric checks that StatusActivity, launched with a "status" extra, opens on that tab and
 * lists the SadFragment statuses. It also checks that a row's copy, share and edit buttons act on
 * that row's text. openSadTab runs before each test and finds the fragment's RecyclerView only
 * after the activity is set up, so both tests read rows that are already laid out.
 */
package com.ixdetia.marathistatus.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdetia.marathistatus.R;
import com.ixdetia.marathistatus.StatusEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {

    private StatusActivity activity;
    private RecyclerView list;

    @Before
    public void openSadTab() {
        // The extra 3 is the zero-based tab index, which is why the pager item and the selected
        // tab are both asserted as 3.
        Intent intent = new Intent().putExtra("status", 3);
        // setup() runs the activity through create, start and resume, so the fragments have views
        // before they are searched.
        activity = Robolectric.buildActivity(StatusActivity.class, intent).setup().get();
        // get() throws if no SadFragment was attached, and requireView() throws if that fragment
        // has no view yet.
        list = activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof SadFragment).findFirst().get()
                .requireView().findViewById(R.id.recyclerview);
    }

    @Test
    public void opensAtTheGivenTabWithAllItsStatuses() {
        assertEquals(25, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        assertEquals(114, list.getAdapter().getItemCount());
        assertEquals("Sad status 1", rowText(0));
    }

    private String rowText(int position) {
        return ((TextView) row(position).findViewById(R.id.statusText)).getText().toString();
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows near the top, like 0 and 1, are read.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rowCopiesSharesAndEdits() {
        // Position 1 holds "Sad status 2", since positions start at 0 and the text numbers start
        // at 1.
        row(1).findViewById(R.id.statusCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Sad status 2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Successfully", ShadowToast.getTextOfLatestToast());

        row(1).findViewById(R.id.statusShare).performClick();
        // getNextStartedActivity hands back started intents in order, so the share chooser is read
        // before the edit click starts another.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Sad status 2\n \nShared Using Marathi Status"));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.ixdetia.marathistatus"));

        row(1).findViewById(R.id.statusEdit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Sad status 2", edit.getStringExtra("statusText"));
    }
}
