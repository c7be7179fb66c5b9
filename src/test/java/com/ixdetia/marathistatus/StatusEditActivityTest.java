/*
 * Covers StatusEditActivity's editing tools under Robolectric. Each test starts from an activity
 * opened with the "statusText" extra "Love status 7", and open clicks a tool and returns the
 * latest dialog. Background images load asynchronously, so idleUntilLoaded alternates main-looper
 * idling with short real sleeps until the ImageView has a drawable. Further tests cover the colour
 * picker, the click sound, permission-gated saving to the public Pictures folder, and the share
 * sheet. The last one follows the Dexter permission flow into ImagePickerActivity and back into
 * the editor.
 */
package com.ixdetia.marathistatus;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatusEditActivityTest {

    private StatusEditActivity activity;
    private TextView statusText;

    @Before
    public void setUp() {
        // The device's media stack knows the click sound.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Intent intent = new Intent().putExtra("statusText", "Love status 7");
        activity = Robolectric.buildActivity(StatusEditActivity.class, intent).setup().get();
        statusText = activity.findViewById(R.id.statusText);
    }

    private Dialog open(int tool) {
        activity.findViewById(tool).performClick();
        // If the click showed no dialog, this returns whichever dialog was shown earlier.
        return ShadowDialog.getLatestDialog();
    }

    private void idleUntilLoaded(ImageView image) {
        // Real sleeps let work finishing outside the main looper post its result. The loop stops
        // once a drawable appears, and after 200 rounds, roughly 2 s, the assertion below fails.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void editsTheStatusText() {
        assertEquals("Love status 7", statusText.getText().toString());

        Dialog dialog = open(R.id.addTextLayout);
        EditText input = dialog.findViewById(R.id.editInput);
        // The text dialog opens prefilled with the current status. Cancel leaves the status
        // unchanged, while save replaces it and dismisses the dialog.
        assertEquals("Love status 7", input.getText().toString());
        input.setText("Changed");
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertEquals("Love status 7", statusText.getText().toString());

        dialog = open(R.id.addTextLayout);
        ((EditText) dialog.findViewById(R.id.editInput)).setText("New status");
        dialog.findViewById(R.id.saveBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("New status", statusText.getText().toString());
    }

    @Test
    public void backgroundsFromColoursGradientsAndPictures() {
        ImageView statusImg = activity.findViewById(R.id.statusImg);
        Dialog dialog = open(R.id.addColorLayout);
        dialog.findViewById(R.id.solid_3).performClick();
        assertFalse(dialog.isShowing());
        // A solid colour hides the image shadow, while a picture background later shows it; each
        // choice closes its dialog.
        assertEquals(View.GONE, activity.findViewById(R.id.imageShadow).getVisibility());
        idleUntilLoaded(statusImg);

        open(R.id.addColorLayout).findViewById(R.id.gradient_5).performClick();
        idleUntilLoaded(statusImg);

        // The image dialog's right button leads to the built-in background pictures; its left
        // button, used in the Dexter test, goes to the camera-or-gallery flow.
        open(R.id.addImageLayout).findViewById(R.id.dialogRightButton).performClick();
        Dialog pictures = ShadowDialog.getLatestDialog();
        pictures.findViewById(R.id.bg_3).performClick();
        assertFalse(pictures.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageShadow).getVisibility());
        idleUntilLoaded(statusImg);
    }

    @Test
    public void textSizeColourFontStyleAndAlign() {
        ((SeekBar) open(R.id.textSizeLayout).findViewById(R.id.seekBar)).setProgress(30);
        // Seek bar progress is applied as sp, so 30 becomes 30 times scaledDensity pixels.
        assertEquals(30 * activity.getResources().getDisplayMetrics().scaledDensity, statusText.getTextSize(), 0.01);

        open(R.id.fontLayout).findViewById(R.id.font_1).performClick();
        assertEquals(ResourcesCompat.getFont(activity, R.font.tillana), statusText.getTypeface());

        // Bold and then normal are applied in turn to check the style really switches back.
        open(R.id.textStyle).findViewById(R.id.boldFt).performClick();
        assertEquals(Typeface.BOLD, statusText.getTypeface().getStyle());
        open(R.id.textStyle).findViewById(R.id.normalFt).performClick();
        assertEquals(Typeface.NORMAL, statusText.getTypeface().getStyle());

        open(R.id.textAlign).findViewById(R.id.centerAlign).performClick();
        assertEquals(Gravity.CENTER, statusText.getGravity());
    }

    @Test
    public void textColourFromThePicker() {
        activity.findViewById(R.id.textColorLayout).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming without picking applies the picker's initial colour 0xFFFF6F00; idling runs
        // any posted update before the check.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFFFF6F00, statusText.getCurrentTextColor());

        activity.findViewById(R.id.textColorLayout).performClick();
        picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ViewGroup swatches = (ViewGroup) shadowOf(picker).getView();
        // The picker's content view holds the swatches, and the one at child index 1 is expected
        // to be red.
        swatches.getChildAt(1).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, statusText.getCurrentTextColor());
    }

    @Test
    public void backThenYesReturnsToMain() {
        // The back image asks to discard; the right button starts MainActivity and finishes the
        // editor.
        Dialog dialog = open(R.id.imgBack);
        assertEquals("Discard Changes?", ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
        dialog.findViewById(R.id.dialogRightButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnThePictureChangesItsBackground() {
        List<ShadowMediaPlayer> clicks = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> clicks.add(shadow));
        ImageView statusImg = activity.findViewById(R.id.statusImg);
        // The background is cleared first, so a non-null background afterwards proves the tap set
        // one.
        statusImg.setBackground(null);
        activity.findViewById(R.id.statusView).performClick();
        assertNotNull(statusImg.getBackground());

        // The click sound's player is released once it has played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The first player created is the click sound's, and it must have reached END once it
        // finished playing.
        assertEquals(ShadowMediaPlayer.State.END, clicks.get(0).getState());
    }

    @Test
    public void saveWritesThePictureOnlyWithStoragePermission() throws IOException {
        activity.findViewById(R.id.statusSave).performClick();
        // Saving without permission requests WRITE_EXTERNAL_STORAGE with code 101. The permission
        // results only show a toast, and the actual save happens on the next click once the shadow
        // application holds the permission.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(101, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Storage Permission Denied", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(101, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Storage Permission Granted", ShadowToast.getTextOfLatestToast());

        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.statusSave).performClick();
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        // One decodable picture must land in the "Marathi Status" folder under the public Pictures
        // directory.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Marathi Status").listFiles();
        assertEquals(1, saved.length);
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));

        // A file stands where the folder should be, so the picture can't be written.
        File folder = saved[0].getParentFile();
        // The && chain stops at the first failing step, so the assertion catches a picture or
        // folder that could not be removed.
        assertTrue(saved[0].delete() && folder.delete() && folder.createNewFile());
        activity.findViewById(R.id.statusSave).performClick();
        assertEquals("Oops! Image could not be saved, Please try!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optionSheetSharesTextCopiesAndSharesTheImage() throws IOException {
        Dialog sheet = open(R.id.statusOption);
        sheet.findViewById(R.id.shareStatusLayout).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Exact share text: the status, a blank line, the attribution, and the store link after
        // two colons and two spaces.
        assertEquals("Love status 7\n \nShared Using Marathi Status . get it Here ::  https://play.google.com/store/apps/details?id=com.ixdetia.marathistatus",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        open(R.id.statusOption).findViewById(R.id.copyStatusLayout).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Love status 7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Successfully", ShadowToast.getTextOfLatestToast());

        // As on a device, the public Pictures folder lies in the external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        open(R.id.statusOption).findViewById(R.id.imageShareLayout).performClick();
        // The image goes straight to the WhatsApp package as a stream through the app's
        // FileProvider, with a read grant. The URI must open to a decodable image.
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        Uri image = whatsapp.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ixdetia.marathistatus.provider", image.getAuthority());
        assertTrue((whatsapp.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertNotNull(BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(image)));
    }

    @Test
    public void galleryPictureThroughDexterAndThePicker() throws IOException {
        // The image dialog's left button starts Dexter's permission activity, read here from the
        // application shadow and built by hand.
        open(R.id.addImageLayout).findViewById(R.id.dialogLeftButton).performClick();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class,
                shadowOf(activity.getApplication()).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Dexter asks for the camera and storage permissions in that order. Both are granted in
        // the shadow application and in the result callback, and idling lets Dexter's listener
        // show the camera-or-gallery options.
        assertEquals(Arrays.asList(CAMERA, WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        shadowOf(activity.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        androidx.appcompat.app.AlertDialog options = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the gallery item, so the editor starts ImagePickerActivity for a result
        // with its own crop options, built here from that exact intent.
        options.getListView().performItemClick(null, 1, 1);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request).setup().get();
        File picture = new File(activity.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));

        ImageView statusImg = activity.findViewById(R.id.statusImg);
        // The drawable is cleared so that idleUntilLoaded can only pass on the picture returned by
        // the picker.
        statusImg.setImageDrawable(null);
        // The picker's result code and intent are delivered to the editor as the result of its
        // original request.
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageShadow).getVisibility());
        idleUntilLoaded(statusImg);
    }
}
