/*
 * Lets the user style a short text status over a backdrop, then save it as an image, copy it, or
 * share it. onCreate takes the starting text from the launching intent and picks a random
 * backdrop. It then starts a banner and an interstitial ad and wires each toolbar control to a
 * dialog that edits one shared group of views: statusText for the words, and statusImg plus
 * imageShadow for the backdrop. Saving and image sharing render statusView into a PNG through
 * saveBitMap and getBitmapFromView, after a storage permission check. Camera and gallery pictures
 * come back from ImagePickerActivity through onActivityResult, and leaving goes through a
 * confirmation that destroys the ads before MainActivity is started.
 */
package com.ixdetia.marathistatus;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.Glide;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

/**
 * Keeps its working views and dialogs in fields so that listeners built in onCreate and the helper
 * methods below act on the same objects.
 */
public class StatusEditActivity extends AppCompatActivity {

    /**
     * Request code shared by the camera and gallery launches of ImagePickerActivity;
     * onActivityResult acts on a result only when it carries this code together with RESULT_OK.
     */
    public static final int REQUEST_IMAGE = 100;
    /**
     * Request code for the single-permission storage request made by checkPermission, and the only
     * code onRequestPermissionsResult reacts to. openSettings also uses the number 101, but that
     * result arrives in onActivityResult, which ignores it because it differs from REQUEST_IMAGE.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;
    /**
     * Log tag used by loadProfile when it records the picked image's URI.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Re-pointed at the new dialog's seek bar each time the text size dialog opens, and null until
     * that dialog has been shown once.
     */
    private SeekBar bar;
    /**
     * The visible status words; the edit, size, colour, font, style and alignment handlers all
     * write straight into this view, and its look is captured in an image only when statusView is
     * rendered.
     */
    private TextView statusText;
    /**
     * Root of the composed status; saveBitMap renders exactly this view, so anything drawn outside
     * it is left out of saved and shared images. Tapping it draws a new random backdrop.
     */
    private ConstraintLayout statusView;
    /**
     * Backdrop image view. Swatches, bundled images and picked photos replace its content through
     * Glide, while backgroundChange sets its background resource instead.
     */
    private ImageView statusImg;
    /**
     * Holds the most recent discard dialog, because that dialog's button listeners read this field
     * when they dismiss it; each call to backDialog replaces it.
     */
    private AlertDialog backDialog;
    /**
     * Banner requested once in onCreate and destroyed either when the user discards and leaves or
     * in onDestroy.
     */
    private MaxAdView adView;
    /**
     * Interstitial loaded once in onCreate; loadAd shows it only when it reports ready.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Rebuilt on each tap of the option icon; the share, copy and image share handlers close the
     * current sheet through this field.
     */
    private BottomSheetDialog optionBottomDialog;
    /**
     * Text used by plain share and copy. It is taken from statusText once the intent text is
     * applied and again when the edit dialog saves, so any other code that changes the words must
     * update it as well or those actions will send stale text.
     */
    private CharSequence statusChar;
    /**
     * Overlay whose visibility follows the backdrop kind: shown for picked photos and bundled bg_
     * images, hidden for solid colours and gradients. It starts out shown.
     */
    private View imageShadow;

    /**
     * Builds the whole editor in one pass: the content view first, then the ad SDK and both ads, a
     * random backdrop, the view lookups, and the starting text and font, and last one click
     * listener per toolbar control. Each listener builds its dialog afresh on every tap, so no
     * dialog or its selections carry over between openings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the window starts with dark status bar
        // icons, which suit a light bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_edit);

        // The mediation provider is set before initializeSdk as the SDK requires. The completion
        // callback is empty, so the ad loads below are issued without waiting for initialization
        // to finish.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> {
        });

        // Banner is looked up from the layout and asked to load straight away; its placement comes
        // from the layout.
        adView = findViewById(R.id.banner);
        adView.loadAd();
        // The interstitial id comes from a string resource. This is the single load request made
        // for it here, and loadAd later shows it only if that load has completed.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.loadAd();
        // Runs after setContentView, so the image view exists, but before the statusImg field is
        // assigned; that is why backgroundChange looks the view up itself.
        backgroundChange();
        ImageView imgBack = findViewById(R.id.imgBack);
        // The back arrow and the system back key both lead to the same discard confirmation.
        imgBack.setOnClickListener(v -> backDialog());

        statusText = findViewById(R.id.statusText);
        statusImg = findViewById(R.id.statusImg);
        ImageView statusOption = findViewById(R.id.statusOption);
        ImageView statusSave = findViewById(R.id.statusSave);
        statusView = findViewById(R.id.statusView);
        imageShadow = findViewById(R.id.imageShadow);
        LinearLayout addTextLayout = findViewById(R.id.addTextLayout);
        LinearLayout addImageLayout = findViewById(R.id.addImageLayout);
        LinearLayout addColorLayout = findViewById(R.id.addColorLayout);
        LinearLayout textSizeLayout = findViewById(R.id.textSizeLayout);
        LinearLayout textColorLayout = findViewById(R.id.textColorLayout);
        LinearLayout fontLayout = findViewById(R.id.fontLayout);
        LinearLayout textStyleLayout = findViewById(R.id.textStyle);
        LinearLayout textAlignLayout = findViewById(R.id.textAlign);

        // The first backdrop from backgroundChange may be an image, a gradient or a colour, but
        // the overlay starts out shown in every case.
        imageShadow.setVisibility(View.VISIBLE);

        // Amita is the starting typeface, the same font the fourth card of the font dialog
        // applies.
        statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.amita));
        // Text handed over by the launching screen under the key statusText. If the extra is
        // absent, getStringExtra returns null and the TextView shows empty text.
        String intentMessage = getIntent().getStringExtra("statusText");
        statusText.setText(intentMessage);
        // Snapshot of the displayed words for the share and copy actions; only the edit dialog's
        // Save refreshes it later.
        statusChar = statusText.getText();


        // The option icon opens a bottom sheet with three actions: share the words as text, copy
        // them to the clipboard, or share a rendered image of the status.
        statusOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionBottomDialog = new BottomSheetDialog(StatusEditActivity.this, R.style.BottomSheetDialogTheme);
                View bottomSheetView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bottomsheet_dialog, findViewById(R.id.optionBottomDialog));
                optionBottomDialog.setContentView(bottomSheetView);
                optionBottomDialog.show();
                // Called after show, so the flag only affects how the sheet closes, not how it
                // opens.
                optionBottomDialog.setDismissWithAnimation(true);
                LinearLayout shareLayout = bottomSheetView.findViewById(R.id.shareStatusLayout);
                LinearLayout copyLayout = bottomSheetView.findViewById(R.id.copyStatusLayout);
                LinearLayout imageShareLayout = bottomSheetView.findViewById(R.id.imageShareLayout);
                // Plain share sends statusChar followed by a store link built from this app's
                // package name, through a system chooser so the user picks the receiving app.
                shareLayout.setOnClickListener(v1 -> {
                    String appName = getString(R.string.app_name);
                    String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/html");
                    // For a status reading Hello, the extra text is Hello, a blank line, then
                    // Shared Using, the app name and the link.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, statusChar + "\n \nShared Using " + appName + " . get it Here ::  " + appLink);
                    startActivity(Intent.createChooser(sendIntent, "Share using"));
                    optionBottomDialog.dismiss();
                    // The click sound plays after the chooser is launched and the sheet is closed.
                    playSound();
                });
                // Copy puts statusChar on the clipboard as plain text labelled Status, confirms
                // with a toast, closes the sheet and may show the interstitial if it is ready.
                copyLayout.setOnClickListener(v12 -> {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Status", statusChar);
                    clipboardManager.setPrimaryClip(clipData);
                    FancyToast.makeText(StatusEditActivity.this, "Copied Successfully", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
                    optionBottomDialog.dismiss();
                    loadAd();
                    playSound();
                });
                // Image share first renders and saves the status, then sends the saved file.
                // Without storage permission it only asks for it, and nothing retries the share
                // after a grant, so the user must tap again.
                imageShareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playSound();
                        String appName = getString(R.string.app_name);
                        // Inside the activity this check reports this app's own grant of the
                        // storage permission.
                        if (checkCallingOrSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            // On failure saveBitMap has already shown its own error toast, so a
                            // null result leads to that toast and the general one below.
                            File file_path = saveBitMap(StatusEditActivity.this, statusView);
                            if (file_path != null) {
                                loadAd();
                                Intent share_intent = new Intent(Intent.ACTION_SEND);
                                // getUriForFile needs a FileProvider registered under the
                                // authority package name plus .provider whose paths cover the
                                // Pictures folder; otherwise it throws IllegalArgumentException.
                                Uri uri = FileProvider.getUriForFile(StatusEditActivity.this, getPackageName() + ".provider", file_path);
                                share_intent.setType("*/*");
                                // setPackage sends the intent to one fixed app and no chooser is
                                // used, so if that package is not installed startActivity throws
                                // ActivityNotFoundException.
                                share_intent.setPackage("com.whatsapp");
                                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // Lets the receiving app read the content URI; without this flag
                                // it could not open the file.
                                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // Same promotional text as the plain share, but without the status
                                // words, since the words are already in the image.
                                share_intent.putExtra(Intent.EXTRA_TEXT, "\n \nShared Using " + appName +
                                        " . get it Here ::  " + "https://play.google.com/store/apps/details?id=" + getPackageName());

                                startActivity(share_intent);
                                // The file is kept in the app-named Pictures folder after sharing,
                                // and this toast reports that.
                                Toast.makeText(StatusEditActivity.this, "Image Saved in " + appName + "Folder", Toast.LENGTH_SHORT).show();
                            } else {
                                FancyToast.makeText(StatusEditActivity.this, "Oops! Image could not be saved, Please try!", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                            }

                        } else {
                            checkPermission(WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE);
                        }
                        // Closes the sheet in every branch, including the one that only requests
                        // permission.
                        optionBottomDialog.dismiss();
                    }
                });
            }
        });

        // Tapping the status area draws a new random background resource behind the image content
        // and plays the click.
        statusView.setOnClickListener(v -> {
            backgroundChange();
            playSound();
        });
        // Save renders statusView to a PNG in the app-named Pictures folder. Without storage
        // permission it asks for it and saves nothing on this tap.
        statusSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click sound plays before the permission check, so it is heard even when
                // nothing is saved.
                playSound();
                if (checkCallingOrSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    File file_path = saveBitMap(StatusEditActivity.this, statusView);
                    if (file_path != null) {
                        // The interstitial is offered only after a successful save.
                        loadAd();
                        FancyToast.makeText(StatusEditActivity.this, "Image Saved Successfully", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
                    } else {
                        FancyToast.makeText(StatusEditActivity.this, "Oops! Image could not be saved, Please try!", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    }
                } else {
                    // Result handling only toasts the outcome, so the user taps Save again after
                    // granting.
                    checkPermission(WRITE_EXTERNAL_STORAGE, STORAGE_PERMISSION_CODE);
                }
            }
        });
        // Edit dialog for the words, inflated without a parent because AlertDialog supplies the
        // window.
        addTextLayout.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(StatusEditActivity.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.change_status_layout, null);
            builder.setView(dialogView);
            // builder.show both creates and displays the dialog, so the window settings that
            // follow are applied to a dialog that is already visible.
            final AlertDialog statusDialog = builder.show();
            statusDialog.setCancelable(true);
            statusDialog.setCanceledOnTouchOutside(true);
            // A transparent window background lets the dialog layout's own shape show instead of
            // the default frame.
            statusDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final EditText editText = dialogView.findViewById(R.id.editInput);
            Button cancelBtn = dialogView.findViewById(R.id.cancelBtn);
            Button saveBtn = dialogView.findViewById(R.id.saveBtn);
            cancelBtn.setText("Cancel");
            saveBtn.setText("Save");
            // Prefills the field with the current words so edits start from what is shown.
            editText.setText(statusText.getText());

            cancelBtn.setOnClickListener(v1 -> statusDialog.dismiss());
            // Save writes the words back and refreshes statusChar right after, keeping share and
            // copy in step with the display; Cancel leaves both unchanged.
            saveBtn.setOnClickListener(v12 -> {
                statusText.setText(editText.getText().toString());
                statusChar = statusText.getText();
                statusDialog.dismiss();
            });
        });
        // Backdrop source chooser that reuses the generic two-button dialog_layout, relabelling
        // its title, description and buttons for this purpose.
        addImageLayout.setOnClickListener(v -> {
            final AlertDialog.Builder builder = new AlertDialog.Builder(StatusEditActivity.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_layout, null);
            builder.setView(dialogView);
            final AlertDialog imgDialog = builder.show();
            imgDialog.setCancelable(true);
            imgDialog.setCanceledOnTouchOutside(true);
            imgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView imgDialogTitle = dialogView.findViewById(R.id.dialogTitle);
            TextView imgDialogDesc = dialogView.findViewById(R.id.dialogDescription);
            Button imgDialogLeftButton = dialogView.findViewById(R.id.dialogLeftButton);
            Button imgDialogRightButton = dialogView.findViewById(R.id.dialogRightButton);
            imgDialogTitle.setText("Choose Background Image");
            imgDialogDesc.setText("You can choose image from gallery or our background images");
            imgDialogLeftButton.setText("Gallery");
            imgDialogRightButton.setText("Background");

            // Gallery path goes through selectImage, which checks camera and storage permissions
            // before offering camera or gallery.
            imgDialogLeftButton.setOnClickListener(v1 -> {
                selectImage();
                imgDialog.dismiss();
            });
            // Background path opens the grid of bundled bg_ images; this chooser closes either
            // way.
            imgDialogRightButton.setOnClickListener(v12 -> {
                backgroundDialog();
                imgDialog.dismiss();
            });
        });
        // Full-width sheet pinned to the bottom, offering 50 solid colours and 20 gradients. Each
        // card clears the tint, hides the overlay, loads its colour or gradient into statusImg and
        // closes the sheet.
        addColorLayout.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaterialDialogSheet);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.bg_color_layout, null);
            builder.setView(dialogView);
            final AlertDialog backgroundColorDialog = builder.show();
            backgroundColorDialog.setCancelable(true);
            backgroundColorDialog.setCanceledOnTouchOutside(true);
            // Width and gravity are set after show, once the dialog window exists, to stretch the
            // sheet across the screen and anchor it to the bottom.
            backgroundColorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            backgroundColorDialog.getWindow().setGravity(Gravity.BOTTOM);

            // Card ids solid_1 to solid_50 map to colour resources color_1 to color_50 by the same
            // number.
            CardView solid1 = dialogView.findViewById(R.id.solid_1);
            CardView solid2 = dialogView.findViewById(R.id.solid_2);
            CardView solid3 = dialogView.findViewById(R.id.solid_3);
            CardView solid4 = dialogView.findViewById(R.id.solid_4);
            CardView solid5 = dialogView.findViewById(R.id.solid_5);
            CardView solid6 = dialogView.findViewById(R.id.solid_6);
            CardView solid7 = dialogView.findViewById(R.id.solid_7);
            CardView solid8 = dialogView.findViewById(R.id.solid_8);
            CardView solid9 = dialogView.findViewById(R.id.solid_9);
            CardView solid10 = dialogView.findViewById(R.id.solid_10);
            CardView solid11 = dialogView.findViewById(R.id.solid_11);
            CardView solid12 = dialogView.findViewById(R.id.solid_12);
            CardView solid13 = dialogView.findViewById(R.id.solid_13);
            CardView solid14 = dialogView.findViewById(R.id.solid_14);
            CardView solid15 = dialogView.findViewById(R.id.solid_15);
            CardView solid16 = dialogView.findViewById(R.id.solid_16);
            CardView solid17 = dialogView.findViewById(R.id.solid_17);
            CardView solid18 = dialogView.findViewById(R.id.solid_18);
            CardView solid19 = dialogView.findViewById(R.id.solid_19);
            CardView solid20 = dialogView.findViewById(R.id.solid_20);
            CardView solid21 = dialogView.findViewById(R.id.solid_21);
            CardView solid22 = dialogView.findViewById(R.id.solid_22);
            CardView solid23 = dialogView.findViewById(R.id.solid_23);
            CardView solid24 = dialogView.findViewById(R.id.solid_24);
            CardView solid25 = dialogView.findViewById(R.id.solid_25);
            CardView solid26 = dialogView.findViewById(R.id.solid_26);
            CardView solid27 = dialogView.findViewById(R.id.solid_27);
            CardView solid28 = dialogView.findViewById(R.id.solid_28);
            CardView solid29 = dialogView.findViewById(R.id.solid_29);
            CardView solid30 = dialogView.findViewById(R.id.solid_30);
            CardView solid31 = dialogView.findViewById(R.id.solid_31);
            CardView solid32 = dialogView.findViewById(R.id.solid_32);
            CardView solid33 = dialogView.findViewById(R.id.solid_33);
            CardView solid34 = dialogView.findViewById(R.id.solid_34);
            CardView solid35 = dialogView.findViewById(R.id.solid_35);
            CardView solid36 = dialogView.findViewById(R.id.solid_36);
            CardView solid37 = dialogView.findViewById(R.id.solid_37);
            CardView solid38 = dialogView.findViewById(R.id.solid_38);
            CardView solid39 = dialogView.findViewById(R.id.solid_39);
            CardView solid40 = dialogView.findViewById(R.id.solid_40);
            CardView solid41 = dialogView.findViewById(R.id.solid_41);
            CardView solid42 = dialogView.findViewById(R.id.solid_42);
            CardView solid43 = dialogView.findViewById(R.id.solid_43);
            CardView solid44 = dialogView.findViewById(R.id.solid_44);
            CardView solid45 = dialogView.findViewById(R.id.solid_45);
            CardView solid46 = dialogView.findViewById(R.id.solid_46);
            CardView solid47 = dialogView.findViewById(R.id.solid_47);
            CardView solid48 = dialogView.findViewById(R.id.solid_48);
            CardView solid49 = dialogView.findViewById(R.id.solid_49);
            CardView solid50 = dialogView.findViewById(R.id.solid_50);

            // Card ids gradient_1 to gradient_20 map to drawables with the same names.
            CardView gradient1 = dialogView.findViewById(R.id.gradient_1);
            CardView gradient2 = dialogView.findViewById(R.id.gradient_2);
            CardView gradient3 = dialogView.findViewById(R.id.gradient_3);
            CardView gradient4 = dialogView.findViewById(R.id.gradient_4);
            CardView gradient5 = dialogView.findViewById(R.id.gradient_5);
            CardView gradient6 = dialogView.findViewById(R.id.gradient_6);
            CardView gradient7 = dialogView.findViewById(R.id.gradient_7);
            CardView gradient8 = dialogView.findViewById(R.id.gradient_8);
            CardView gradient9 = dialogView.findViewById(R.id.gradient_9);
            CardView gradient10 = dialogView.findViewById(R.id.gradient_10);
            CardView gradient11 = dialogView.findViewById(R.id.gradient_11);
            CardView gradient12 = dialogView.findViewById(R.id.gradient_12);
            CardView gradient13 = dialogView.findViewById(R.id.gradient_13);
            CardView gradient14 = dialogView.findViewById(R.id.gradient_14);
            CardView gradient15 = dialogView.findViewById(R.id.gradient_15);
            CardView gradient16 = dialogView.findViewById(R.id.gradient_16);
            CardView gradient17 = dialogView.findViewById(R.id.gradient_17);
            CardView gradient18 = dialogView.findViewById(R.id.gradient_18);
            CardView gradient19 = dialogView.findViewById(R.id.gradient_19);
            CardView gradient20 = dialogView.findViewById(R.id.gradient_20);

            // The first colour card, showing the solid-card pattern the remaining 49 repeat with
            // their own colour resource.
            solid1.setOnClickListener(v1 -> {
                // ImageView.setColorFilter(int) uses SRC_ATOP, so a fully transparent colour
                // leaves the image untinted and replaces any earlier filter.
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                // Flat colours are shown without the overlay, in contrast to photos and bg_
                // images.
                imageShadow.setVisibility(View.GONE);
                // The colour is wrapped in a ColorDrawable so Glide can load it into the image
                // view like any other image, replacing the current picture.
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_1))).into(statusImg);
                // Closing after each pick means one colour per opening of the sheet.
                backgroundColorDialog.dismiss();
            });
            solid2.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_2))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            // Every third solid card (3, 6, 9 and so on up to 48) first tries to show the
            // interstitial; the cards in between do not.
            solid3.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                // Same steps as the other cards; only the colour resource and the preceding ad
                // attempt differ.
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_3))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid4.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_4))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid5.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_5))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid6.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_6))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid7.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_7))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid8.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_8))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid9.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_9))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid10.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_10))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid11.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_11))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid12.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_12))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid13.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_13))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid14.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_14))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid15.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_15))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid16.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_16))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid17.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_17))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid18.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_18))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid19.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_19))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid20.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_20))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid21.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_21))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid22.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_22))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid23.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_23))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid24.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_24))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid25.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_25))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid26.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_26))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid27.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_27))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid28.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_28))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid29.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_29))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid30.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_30))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid31.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_31))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid32.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_32))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid33.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_33))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid34.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_34))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid35.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_35))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid36.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_36))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid37.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_37))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid38.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_38))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid39.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_39))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid40.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_40))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid41.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_41))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid42.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_42))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid43.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_43))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid44.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_44))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid45.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_45))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid46.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_46))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid47.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_47))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid48.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_48))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            solid49.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_49))).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            // The last solid card, 50, does not try the interstitial because 50 is not a multiple
            // of three.
            solid50.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(new ColorDrawable(ContextCompat.getColor(StatusEditActivity.this, R.color.color_50))).into(statusImg);
                backgroundColorDialog.dismiss();
            });

            // Gradients follow their own every-third rule starting at the first card: 1, 4, 7, 10,
            // 13, 16 and 19 try the interstitial.
            gradient1.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                // Gradients load by drawable id, and the overlay stays hidden as it does for solid
                // colours.
                Glide.with(this).load(R.drawable.gradient_1).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient2.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_2).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient3.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_3).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient4.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_4).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient5.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_5).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient6.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_6).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient7.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_7).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient8.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_8).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient9.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_9).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient10.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_10).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient11.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_11).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient12.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_12).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient13.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_13).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient14.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_14).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient15.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_15).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient16.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_16).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient17.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_17).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient18.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_18).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            gradient19.setOnClickListener(v1 -> {
                loadAd();
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_19).into(statusImg);
                backgroundColorDialog.dismiss();
            });
            // The last gradient card, 20, follows the plain pattern without an ad attempt.
            gradient20.setOnClickListener(v1 -> {
                statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
                imageShadow.setVisibility(View.GONE);
                Glide.with(this).load(R.drawable.gradient_20).into(statusImg);
                backgroundColorDialog.dismiss();
            });
        });

        // Bottom sheet with a seek bar that resizes the status text live while it is dragged.
        textSizeLayout.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaterialDialogSheet);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.text_size_layout, null);
            builder.setView(dialogView);
            final AlertDialog textSizeDialog = builder.show();
            textSizeDialog.setCancelable(true);
            textSizeDialog.setCanceledOnTouchOutside(true);
            textSizeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textSizeDialog.getWindow().setGravity(Gravity.BOTTOM);
            // bar now points at this dialog's seek bar; its starting position comes from the
            // layout, not from the current text size.
            bar = dialogView.findViewById(R.id.seekBar);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress is applied as-is in scaled pixels, so progress 24 gives 24sp; the
                    // range is whatever text_size_layout sets on the seek bar.
                    statusText.setTextSize(progress);
                }

                // Only progress changes matter; touch start and stop are ignored.
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        });

        // Colour picker that starts at colorPrimary with a flower wheel of density 10. Live
        // selection does nothing; only OK applies the colour to statusText, and Cancel leaves it
        // unchanged.
        textColorLayout.setOnClickListener(v -> ColorPickerDialogBuilder
                .with(StatusEditActivity.this)
                .setTitle("Choose color")
                .initialColor(getResources().getColor(R.color.colorPrimary))
                .density(10)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .setOnColorSelectedListener(selectedColor -> {
                })
                .setPositiveButton("ok", (dialog, selectedColor, allColors) -> statusText.setTextColor(selectedColor))
                .setNegativeButton("cancel", (dialog, which) -> {
                })
                .build()
                .show());

        // font_layout is shared by the font, style and alignment dialogs; each one shows one of
        // its three sections and hides the other two.
        fontLayout.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaterialDialogSheet);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.font_layout, null);
            builder.setView(dialogView);
            final AlertDialog fontDialog = builder.show();
            fontDialog.setCancelable(true);
            fontDialog.setCanceledOnTouchOutside(true);
            fontDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fontDialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView titleText = dialogView.findViewById(R.id.titleText);
            TextView descriptionText = dialogView.findViewById(R.id.descriptionText);
            HorizontalScrollView fontsScroll = dialogView.findViewById(R.id.fonts);
            HorizontalScrollView fontStyleScroll = dialogView.findViewById(R.id.fontStyle);
            LinearLayout alignLayout = dialogView.findViewById(R.id.textAlign);
            // Title and description are set in code because the shared layout serves three
            // purposes.
            titleText.setText("Choose Font");
            descriptionText.setText(R.string.font_description);
            // Only the font list stays visible for this dialog.
            fontStyleScroll.setVisibility(View.GONE);
            alignLayout.setVisibility(View.GONE);
            fontsScroll.setVisibility(View.VISIBLE);

            // Each of the 17 cards sets one bundled font on statusText. Taps do not close the
            // dialog, so several can be tried before it is dismissed with back or an outside
            // touch.
            CardView font1 = dialogView.findViewById(R.id.font_1);
            CardView font2 = dialogView.findViewById(R.id.font_2);
            CardView font3 = dialogView.findViewById(R.id.font_3);
            CardView font4 = dialogView.findViewById(R.id.font_4);
            CardView font5 = dialogView.findViewById(R.id.font_5);
            CardView font6 = dialogView.findViewById(R.id.font_6);
            CardView font7 = dialogView.findViewById(R.id.font_7);
            CardView font8 = dialogView.findViewById(R.id.font_8);
            CardView font9 = dialogView.findViewById(R.id.font_9);
            CardView font10 = dialogView.findViewById(R.id.font_10);
            CardView font11 = dialogView.findViewById(R.id.font_11);
            CardView font12 = dialogView.findViewById(R.id.font_12);
            CardView font13 = dialogView.findViewById(R.id.font_13);
            CardView font14 = dialogView.findViewById(R.id.font_14);
            CardView font15 = dialogView.findViewById(R.id.font_15);
            CardView font16 = dialogView.findViewById(R.id.font_16);
            CardView font17 = dialogView.findViewById(R.id.font_17);
            // A font card replaces the whole typeface, so a bold or italic style chosen earlier
            // gives way to the new font's default style.
            font1.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.tillana)));
            font2.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.poppins)));
            font3.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.halant)));
            // The fourth card restores the starting font set in onCreate.
            font4.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.amita)));
            font5.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.rajdhani)));
            font6.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.modak)));
            font7.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.laila)));
            font8.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.rozhaone)));
            font9.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.kalam)));
            font10.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.gotu)));
            font11.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.arya)));
            font12.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.biryani)));
            font13.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.ranga)));
            font14.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.sarpanch)));
            font15.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.yatraone)));
            font16.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.eczar)));
            font17.setOnClickListener(v1 -> statusText.setTypeface(ResourcesCompat.getFont(StatusEditActivity.this, R.font.teko)));

        });

        // Style sheet built from the same font_layout, with only the style row shown.
        textStyleLayout.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaterialDialogSheet);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.font_layout, null);
            builder.setView(dialogView);
            final AlertDialog fontStyleDialog = builder.show();
            fontStyleDialog.setCancelable(true);
            fontStyleDialog.setCanceledOnTouchOutside(true);
            fontStyleDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fontStyleDialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView titleText = dialogView.findViewById(R.id.titleText);
            TextView descriptionText = dialogView.findViewById(R.id.descriptionText);
            HorizontalScrollView fontsScroll = dialogView.findViewById(R.id.fonts);
            HorizontalScrollView fontStyleScroll = dialogView.findViewById(R.id.fontStyle);
            LinearLayout alignLayout = dialogView.findViewById(R.id.textAlign);
            titleText.setText("Choose Font Style");
            descriptionText.setText("Choose font style that suits your quote");
            // The style row is shown and the font list and alignment row are hidden.
            fontStyleScroll.setVisibility(View.VISIBLE);
            alignLayout.setVisibility(View.GONE);
            fontsScroll.setVisibility(View.GONE);
            CardView normalFt = dialogView.findViewById(R.id.normalFt);
            CardView boldFt = dialogView.findViewById(R.id.boldFt);
            CardView italicFt = dialogView.findViewById(R.id.italicFt);
            CardView boldItalicFt = dialogView.findViewById(R.id.boldItalicFt);

            // NORMAL goes through Typeface.create to derive a plain variant from the current
            // typeface; the other three use the TextView overload that applies the style to the
            // current typeface.
            normalFt.setOnClickListener(v1 -> statusText.setTypeface(Typeface.create(statusText.getTypeface(), Typeface.NORMAL)));
            // Styles act on whichever typeface is current, so they combine with the font last
            // picked until another font card is tapped.
            boldFt.setOnClickListener(v1 -> statusText.setTypeface(statusText.getTypeface(), Typeface.BOLD));
            italicFt.setOnClickListener(v1 -> statusText.setTypeface(statusText.getTypeface(), Typeface.ITALIC));
            boldItalicFt.setOnClickListener(v1 -> statusText.setTypeface(statusText.getTypeface(), Typeface.BOLD_ITALIC));
        });

        // Alignment sheet built from the same font_layout, with only the alignment row shown.
        textAlignLayout.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaterialDialogSheet);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.font_layout, null);
            builder.setView(dialogView);
            final AlertDialog alignDialog = builder.show();
            alignDialog.setCancelable(true);
            alignDialog.setCanceledOnTouchOutside(true);
            alignDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            alignDialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView titleText = dialogView.findViewById(R.id.titleText);
            TextView descriptionText = dialogView.findViewById(R.id.descriptionText);
            HorizontalScrollView fontsScroll = dialogView.findViewById(R.id.fonts);
            HorizontalScrollView fontStyleScroll = dialogView.findViewById(R.id.fontStyle);
            LinearLayout alignLayout = dialogView.findViewById(R.id.textAlign);
            titleText.setText("Font Alignment");
            descriptionText.setText("Choose font Alignment that suits your quote");
            fontStyleScroll.setVisibility(View.GONE);
            // The alignment row is shown and the other two sections are hidden.
            alignLayout.setVisibility(View.VISIBLE);
            fontsScroll.setVisibility(View.GONE);

            CardView leftAlign = dialogView.findViewById(R.id.leftAlign);
            CardView centerAlign = dialogView.findViewById(R.id.centerAlign);
            CardView rightAlign = dialogView.findViewById(R.id.rightAlign);

            // Left and right keep the text centred vertically. START and END follow layout
            // direction, so in a right-to-left locale the left card places text on the right.
            leftAlign.setOnClickListener(v1 -> statusText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL));
            // CENTER centres the text on both axes.
            centerAlign.setOnClickListener(v1 -> statusText.setGravity(Gravity.CENTER));
            rightAlign.setOnClickListener(v1 -> statusText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL));
        });
    }


    /**
     * Asks before leaving. No only closes the dialog; Yes destroys both ads, opens MainActivity
     * and finishes this activity, so all edits are dropped.
     */
    private void backDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(StatusEditActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_layout, null);
        builder.setView(dialogView);
        // Stored in the field because the button listeners below read it when they dismiss.
        backDialog = builder.show();
        // Back or an outside touch closes the dialog and keeps the user in the editor.
        backDialog.setCancelable(true);
        backDialog.setCanceledOnTouchOutside(true);
        backDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView backDialogTitle = dialogView.findViewById(R.id.dialogTitle);
        TextView backDialogDesc = dialogView.findViewById(R.id.dialogDescription);
        Button backDialogLeftButton = dialogView.findViewById(R.id.dialogLeftButton);
        Button backDialogRightButton = dialogView.findViewById(R.id.dialogRightButton);
        backDialogTitle.setText("Discard Changes?");
        backDialogDesc.setText("Do you want to discard all changes?");
        backDialogLeftButton.setText("No");
        backDialogRightButton.setText("Yes");

        backDialogLeftButton.setOnClickListener(v1 -> backDialog.dismiss());
        // Yes destroys the ads before leaving; onDestroy repeats the same null-guarded destroy
        // calls when the activity finishes.
        backDialogRightButton.setOnClickListener(v12 -> {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            if (adView != null) {
                adView.destroy();
            }
            // MainActivity is started explicitly before finish rather than relying on whatever
            // lies below in the back stack.
            startActivity(new Intent(StatusEditActivity.this, MainActivity.class));
            finish();
            // Dismissed last so the dialog window does not outlive the finishing activity.
            backDialog.dismiss();
        });
    }

    /**
     * Grid of bundled bg_ images. It cannot be cancelled by back or an outside touch, so it closes
     * through the close button or a pick.
     */
    private void backgroundDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(StatusEditActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.background_choose_layout, null);
        builder.setView(dialogView);
        final AlertDialog bgChooseDialog = builder.show();
        // With cancelling disabled, the close button is the only way out without choosing an
        // image.
        bgChooseDialog.setCancelable(false);
        bgChooseDialog.setCanceledOnTouchOutside(false);
        bgChooseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView closeButton = dialogView.findViewById(R.id.closeButton);
        ImageView bg1 = dialogView.findViewById(R.id.bg_1);
        ImageView bg2 = dialogView.findViewById(R.id.bg_2);
        ImageView bg3 = dialogView.findViewById(R.id.bg_3);
        ImageView bg4 = dialogView.findViewById(R.id.bg_4);
        ImageView bg5 = dialogView.findViewById(R.id.bg_5);
        ImageView bg6 = dialogView.findViewById(R.id.bg_6);
        ImageView bg8 = dialogView.findViewById(R.id.bg_8);
        ImageView bg9 = dialogView.findViewById(R.id.bg_9);
        ImageView bg10 = dialogView.findViewById(R.id.bg_10);
        ImageView bg11 = dialogView.findViewById(R.id.bg_11);
        ImageView bg12 = dialogView.findViewById(R.id.bg_12);
        ImageView bg13 = dialogView.findViewById(R.id.bg_13);

        // Picking a bg_ image clears the tint, shows the overlay (unlike colours and gradients),
        // loads the drawable and closes the grid.
        bg1.setOnClickListener(v -> {
            statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
            imageShadow.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_1).into(statusImg);
            bgChooseDialog.dismiss();
        });
        bg2.setOnClickListener(v -> {
            statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
            imageShadow.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_2).into(statusImg);
            bgChooseDialog.dismiss();
        });
        // bg_3, bg_6 and bg_9 also try the interstitial before applying the image.
        bg3.setOnClickListener(v -> {
            loadAd();
            statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
            imageShadow.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_3).into(statusImg);
            bgChooseDialog.dismiss();
        });
        bg4.setOnClickListener(v -> {
            statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
            imageShadow.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_4).into(statusImg);
            bgChooseDialog.dismiss();
        });
        bg5.setOnClickListener(v -> {
            statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
            imageShadow.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_5).into(statusImg);
            bgChooseDialog.dismiss();
        });
        bg6.setOnClickListener(v -> {
            loadAd();
            statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
            imageShadow.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_6).into(statusImg);
            bgChooseDialog.dismiss();
        });
        bg8.setOnClickListener(v -> {
            statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
            imageShadow.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_8).into(statusImg);
            bgChooseDialog.dismiss();
        });
        bg9.setOnClickListener(v -> {
            loadAd();
            statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
            imageShadow.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_9).into(statusImg);
            bgChooseDialog.dismiss();
        });
        bg10.setOnClickListener(v -> {
            statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
            imageShadow.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_10).into(statusImg);
            bgChooseDialog.dismiss();
        });
        bg11.setOnClickListener(v -> {
            statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
            imageShadow.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_11).into(statusImg);
            bgChooseDialog.dismiss();
        });
        bg12.setOnClickListener(v -> {
            statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
            imageShadow.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_12).into(statusImg);
            bgChooseDialog.dismiss();
        });
        bg13.setOnClickListener(v -> {
            statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
            imageShadow.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.bg_13).into(statusImg);
            bgChooseDialog.dismiss();
        });

        // The close button leaves the backdrop unchanged.
        closeButton.setOnClickListener(v -> bgChooseDialog.dismiss());
    }

    /**
     * Sets a random entry from a fixed list of 56 resources (8 bg_ images, 20 gradients and 28
     * colours) as the image view's background resource. This changes the view's background, not
     * the image content Glide loads, so a picture loaded earlier stays drawn over it.
     */
    private void backgroundChange() {
        // Looks the view up directly because onCreate calls this before the statusImg field is
        // assigned.
        ImageView v = findViewById(R.id.statusImg);
        // setBackgroundResource accepts colour resource ids as well as drawables, so both kinds
        // can share one array.
        int[] imgArray = new int[]{
                R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5,
                R.drawable.bg_6, R.drawable.bg_8, R.drawable.bg_9,
                R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4,
                R.drawable.gradient_5, R.drawable.gradient_6, R.drawable.gradient_7, R.drawable.gradient_8,
                R.drawable.gradient_9, R.drawable.gradient_10, R.drawable.gradient_11, R.drawable.gradient_12,
                R.drawable.gradient_13, R.drawable.gradient_14, R.drawable.gradient_15, R.drawable.gradient_16,
                R.drawable.gradient_17, R.drawable.gradient_18, R.drawable.gradient_19, R.drawable.gradient_20,
                R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5,
                R.color.color_6, R.color.color_9, R.color.color_10, R.color.color_12, R.color.color_13,
                R.color.color_14, R.color.color_15, R.color.color_17, R.color.color_18, R.color.color_19,
                R.color.color_20, R.color.color_22, R.color.color_23, R.color.color_24, R.color.color_27,
                R.color.color_28, R.color.color_37, R.color.color_38, R.color.color_42,
                R.color.color_43, R.color.color_44, R.color.color_49, R.color.color_50};

        Random rand = new Random();
        // nextInt(56) yields 0 to 55: indexes 0 to 7 are images, 8 to 27 gradients and 28 to 55
        // colours, so 8 selects gradient_1 and 28 selects color_1.
        int randNum = rand.nextInt(imgArray.length);
        v.setBackgroundResource(imgArray[randNum]);

    }

    /**
     * Creates a new player per click and releases it in its completion callback, so quick repeated
     * clicks each play on their own player.
     */
    private void playSound() {
        MediaPlayer mediaPlayer = MediaPlayer.create(StatusEditActivity.this, R.raw.click);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }


    /**
     * Requests camera and storage together through Dexter, then opens the camera-or-gallery
     * chooser only if both are granted.
     */
    private void selectImage() {
        Dexter.withContext(this)
                .withPermissions(CAMERA, WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The two checks run independently: all granted opens the chooser, any
                        // permanent denial offers the settings page, and a plain denial does
                        // nothing, so the user can tap again.
                        if (report.areAllPermissionsGranted()) {
                            showImagePickerOptions();
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // Lets the system prompt continue without first showing an explanation.
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * Shows a picked photo: the overlay is turned on, Glide loads the URI string into statusImg
     * and the tint is cleared. Glide loads asynchronously, so the picture may appear after this
     * returns.
     */
    private void loadProfile(String url) {
        Log.d(TAG, "Image cache path: " + url);
        imageShadow.setVisibility(View.VISIBLE);
        Glide.with(this).load(url)
                .into(statusImg);
        statusImg.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
    }

    /**
     * Hands the camera-or-gallery choice to ImagePickerActivity's own chooser, and each answer
     * launches that activity with the matching option.
     */
    private void showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(this, new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                launchCameraIntent();
            }

            @Override
            public void onChooseGallerySelected() {
                launchGalleryIntent();
            }
        });
    }


    /**
     * Asks for a locked 9:16 crop and caps the bitmap at 720 by 1280, which is itself 9:16 because
     * 720 / 1280 = 0.5625 = 9 / 16.
     */
    private void launchCameraIntent() {
        Intent intent = new Intent(StatusEditActivity.this, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.INTENT_IMAGE_PICKER_OPTION, ImagePickerActivity.REQUEST_IMAGE_CAPTURE);
        // setting aspect ratio
        intent.putExtra(ImagePickerActivity.INTENT_LOCK_ASPECT_RATIO, true);
        intent.putExtra(ImagePickerActivity.INTENT_ASPECT_RATIO_X, 9);
        intent.putExtra(ImagePickerActivity.INTENT_ASPECT_RATIO_Y, 16);
        // setting maximum bitmap width and height
        intent.putExtra(ImagePickerActivity.INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT, true);
        intent.putExtra(ImagePickerActivity.INTENT_BITMAP_MAX_WIDTH, 720);
        intent.putExtra(ImagePickerActivity.INTENT_BITMAP_MAX_HEIGHT, 1280);
        // The result returns to onActivityResult under REQUEST_IMAGE.
        startActivityForResult(intent, REQUEST_IMAGE);

    }

    /**
     * Same crop and size settings as the camera launch; only the picker option differs.
     */
    private void launchGalleryIntent() {
        Intent intent = new Intent(StatusEditActivity.this, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.INTENT_IMAGE_PICKER_OPTION, ImagePickerActivity.REQUEST_GALLERY_IMAGE);
        // setting aspect ratio
        intent.putExtra(ImagePickerActivity.INTENT_LOCK_ASPECT_RATIO, true);
        intent.putExtra(ImagePickerActivity.INTENT_ASPECT_RATIO_X, 9);
        intent.putExtra(ImagePickerActivity.INTENT_ASPECT_RATIO_Y, 16);
        // setting maximum bitmap width and height
        intent.putExtra(ImagePickerActivity.INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT, true);
        intent.putExtra(ImagePickerActivity.INTENT_BITMAP_MAX_WIDTH, 720);
        intent.putExtra(ImagePickerActivity.INTENT_BITMAP_MAX_HEIGHT, 1280);
        startActivityForResult(intent, REQUEST_IMAGE);
    }


    /**
     * Handles only REQUEST_IMAGE with RESULT_OK, and ignores other codes such as the settings
     * return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // The picker returns the image location as a Uri under the extra key path.
            Uri uri = data.getParcelableExtra("path");
            try {
                // The decoded bitmap is not kept. The call acts as a readability check: if the
                // content cannot be opened, the IOException skips loadProfile and is only logged.
                MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                loadProfile(uri.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Explains the permanent denial and offers the app settings page, or cancels.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        // Cancels the dialog before leaving for settings so it is not left open on return.
        builder.setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        // Opens the system details page for this package, where permanently denied permissions can
        // be turned back on.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Code 101 differs from REQUEST_IMAGE, so coming back from settings triggers nothing and
        // the user picks again.
        startActivityForResult(intent, 101);
    }

    /**
     * Writes a PNG of drawView into an app-named folder under the shared Pictures directory and
     * returns the file. It returns null after showing an error toast when the folder cannot be
     * created or the write fails.
     */
    private File saveBitMap(Context context, View drawView) {
        String folder_name = getString(R.string.app_name);
        // The folder is named after the app and created on the first save.
        File pictureFileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder_name);
        if (!pictureFileDir.exists()) {
            boolean isDirectoryCreated = pictureFileDir.mkdirs();
            // mkdirs returning false means the folder is still missing, so the save stops here.
            if (!isDirectoryCreated) {
                FancyToast.makeText(this, "Can't create directory to save the image", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                return null;
            }
        }
        // The name is the current time in milliseconds plus .png, so two saves in the same
        // millisecond would write to the same file.
        String filename = pictureFileDir.getPath() + File.separator + System.currentTimeMillis() + ".png";
        File pictureFile = new File(filename);
        Bitmap bitmap = getBitmapFromView(drawView);
        try {
            // createNewFile's boolean result is not checked; the stream below writes the file
            // whether or not it existed.
            pictureFile.createNewFile();
            FileOutputStream oStream = new FileOutputStream(pictureFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream);
            oStream.flush();
            oStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure is logged and reported, and the caller receives null.
            FancyToast.makeText(this, "There was an issue saving the image.", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            return null;
        }
        // Reached only after a successful write; the scan lets gallery apps list the new image.
        scanGallery(this, pictureFile.getAbsolutePath());
        return pictureFile;
    }


    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. The view must be laid out
     * with non-zero width and height, because createBitmap rejects zero sizes; a 720 by 1280 view
     * takes 720 × 1280 × 4 = 3,686,400 bytes.
     */
    private Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        // The white fill is used only when the view has no background; view.draw then paints the
        // view and its children on top.
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Asks the media scanner to index the new file; the completion callback does nothing and any
     * exception is only logged.
     */
    private void scanGallery(Context cntx, String path) {
        try {
            MediaScannerConnection.scanFile(cntx, new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the permission only when it is currently denied; the answer arrives in
     * onRequestPermissionsResult under requestCode.
     */
    public void checkPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(StatusEditActivity.this, permission) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(StatusEditActivity.this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Only reports the outcome for the storage code; a grant does not repeat the save or share
     * that triggered the request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // An empty grantResults array, which is what an interrupted request returns, counts as
            // a denial here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FancyToast.makeText(StatusEditActivity.this, "Storage Permission Granted", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
            } else {
                FancyToast.makeText(StatusEditActivity.this, "Storage Permission Denied", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
            }
        }
    }

    /**
     * Shows the interstitial only when its load has completed; otherwise it does nothing, and the
     * caller carries on either way.
     */
    public void loadAd() {
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    /**
     * Shows a notice that there is no connection, with a single close button.
     */
    public void checkNetworkConnection() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(StatusEditActivity.this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("close", (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Returns true when the active network reports connected; otherwise it shows the notice and
     * returns false. getActiveNetworkInfo returns null when no network is active, which is treated
     * as not connected.
     */
    public boolean isNetworkConnectionAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            Log.d("Network", "Connected");
            return true;
        }
        checkNetworkConnection();
        Log.d("Network", "Not Connected");
        return false;
    }

    /**
     * Releases both ads and Glide's memory cache before the framework tears down the activity.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    /**
     * Back opens the discard dialog instead of finishing; super is not called, so the activity is
     * left only through the dialog's Yes.
     */
    @SuppressLint("GestureBackNavigation")
    @Override
    public void onBackPressed() {
        backDialog();
    }
}
