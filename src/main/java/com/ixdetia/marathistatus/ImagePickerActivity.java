/*
 * Runs a one-shot image picker that returns a cropped, size-limited JPEG. On first creation it
 * reads crop and size options from its starting intent and launches either the camera or the
 * gallery. The camera writes to a cache file shared through a FileProvider. When the result
 * arrives, onActivityResult resolves the source URI and cropImage centre-crops and scales the
 * image, writes it to the cache directory, and returns its file URI under the "path" extra before
 * finishing. cameraFile links takeCameraImage to onActivityResult, so it is saved and restored
 * across recreation. showImagePickerOptions is a static helper that lets a caller ask
 * camera-or-gallery first.
 */
package com.ixdetia.marathistatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerActivity extends AppCompatActivity {

    /**
     * Extra keys the caller must use exactly as written, including the capital Y in the
     * aspect-ratio-Y key.
     */
    public static final String INTENT_IMAGE_PICKER_OPTION = "image_picker_option";
    public static final String INTENT_ASPECT_RATIO_X = "aspect_ratio_x";
    public static final String INTENT_ASPECT_RATIO_Y = "aspect_ratio_Y";
    public static final String INTENT_LOCK_ASPECT_RATIO = "lock_aspect_ratio";
    public static final String INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT = "set_bitmap_max_width_height";
    public static final String INTENT_BITMAP_MAX_WIDTH = "max_width";
    public static final String INTENT_BITMAP_MAX_HEIGHT = "max_height";
    /**
     * These request codes double as the picker option values: option 0 opens the camera, and any
     * other value, including a missing option read as -1, opens the gallery.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 0;
    public static final int REQUEST_GALLERY_IMAGE = 1;
    /**
     * Bundle key under which cameraFile's path survives recreation while the camera app is open.
     */
    private static final String CAMERA_FILE = "camera_file";

    private boolean lockAspectRatio;
    private boolean setBitmapMaxWidthHeight;
    private int aspectRatioX;
    private int aspectRatioY;
    private int bitmapMaxWidth;
    private int bitmapMaxHeight;
    /**
     * File the camera app writes into, set by takeCameraImage or restored in onCreate; it stays
     * null in the gallery flow.
     */
    private File cameraFile;

    /**
     * Callback for showImagePickerOptions: dialog item 0 maps to the camera and every other item
     * to the gallery.
     */
    public interface PickerOptionListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);

        Intent intent = getIntent();
        // Defaults when an extra is absent: no aspect lock, ratio 1:1, no size limit, box 1000 x
        // 1000.
        lockAspectRatio = intent.getBooleanExtra(INTENT_LOCK_ASPECT_RATIO, false);
        aspectRatioX = intent.getIntExtra(INTENT_ASPECT_RATIO_X, 1);
        aspectRatioY = intent.getIntExtra(INTENT_ASPECT_RATIO_Y, 1);
        setBitmapMaxWidthHeight = intent.getBooleanExtra(INTENT_SET_BITMAP_MAX_WIDTH_HEIGHT, false);
        bitmapMaxWidth = intent.getIntExtra(INTENT_BITMAP_MAX_WIDTH, 1000);
        bitmapMaxHeight = intent.getIntExtra(INTENT_BITMAP_MAX_HEIGHT, 1000);

        // The external activity is started only on first creation; after recreation the earlier
        // request is still pending and its result must find the restored camera file.
        if (savedInstanceState == null) {
            if (intent.getIntExtra(INTENT_IMAGE_PICKER_OPTION, -1) == REQUEST_IMAGE_CAPTURE) {
                takeCameraImage();
            } else {
                chooseImageFromGallery();
            }
        } else if (savedInstanceState.getString(CAMERA_FILE) != null) {
            cameraFile = new File(savedInstanceState.getString(CAMERA_FILE));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(CAMERA_FILE, cameraFile.getPath());
        }
    }

    /**
     * The dialog lists camera first and gallery second, and only reports the choice; the listener
     * decides what to start.
     */
    public static void showImagePickerOptions(Context context, PickerOptionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.lbl_set_profile_photo));
        String[] options = {context.getString(R.string.lbl_take_camera_picture), context.getString(R.string.lbl_choose_from_gallery)};
        builder.setItems(options, (dialog, which) -> {
            if (which == 0) {
                listener.onTakeCameraSelected();
            } else {
                listener.onChooseGallerySelected();
            }
        });
        builder.create().show();
    }

    private void takeCameraImage() {
        // mkdirs' result is ignored, so an existing folder is fine. The file is named by the
        // current time in milliseconds. The FileProvider registered under package name plus
        // ".provider" must cover this cache folder, otherwise getUriForFile throws.
        File folder = new File(getCacheDir(), "camera");
        folder.mkdirs();
        cameraFile = new File(folder, System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app read and write access to the content URI so it can store the
        // picture there.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    private void chooseImageFromGallery() {
        // The picked image's URI comes back as the data of the result intent.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_GALLERY_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, including the user backing out, finishes with RESULT_CANCELED
        // and no extras.
        if (resultCode != Activity.RESULT_OK) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        // A capture reads the file created earlier, because the camera result may carry no data at
        // all; a gallery result with no intent or no data URI yields null and takes the toast path
        // below.
        Uri source = requestCode == REQUEST_IMAGE_CAPTURE ? Uri.fromFile(cameraFile) : data == null ? null : data.getData();
        if (source == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_image_intent_null), Toast.LENGTH_LONG).show();
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        // Any IOException from opening, decoding or writing becomes an error toast and a canceled
        // result; the activity finishes either way.
        try {
            Intent result = new Intent();
            // "path" holds a file Uri, a Parcelable rather than a String, so callers read it with
            // getParcelableExtra.
            result.putExtra("path", cropImage(source));
            setResult(Activity.RESULT_OK, result);
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_error_unable_select_profile_pic), Toast.LENGTH_LONG).show();
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    // Crops the picture (centre) to the asked aspect ratio and scales it down to the asked size.
    private Uri cropImage(Uri source) throws IOException {
        Bitmap bitmap;
        // The input stream is closed before any processing; decodeStream returns null for bytes
        // that are not an image, which is rethrown as IOException so the caller reports failure.
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Unreadable image: " + source);
        }
        if (lockAspectRatio) {
            // Integer arithmetic truncates. For 3000 x 2000 at 9:16, width is min(3000,
            // 2000*9/16=1125)=1125 and height is min(2000, 3000*16/9=5333)=2000, so the crop
            // starts at x=937, y=0. For 400 x 400, width is min(400, 225)=225 and height is
            // min(400, 711)=400.
            int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * aspectRatioX / aspectRatioY);
            int height = Math.min(bitmap.getHeight(), bitmap.getWidth() * aspectRatioY / aspectRatioX);
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        }
        // Only images larger than the box are touched. The smaller ratio is used so both sides
        // fit, and Math.max keeps each side at least 1 pixel. For 1125 x 2000 into 720 x 1280,
        // both ratios are 0.64, giving 720 x 1280.
        if (setBitmapMaxWidthHeight && (bitmap.getWidth() > bitmapMaxWidth || bitmap.getHeight() > bitmapMaxHeight)) {
            float scale = Math.min((float) bitmapMaxWidth / bitmap.getWidth(), (float) bitmapMaxHeight / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        // The output goes into the cache root as a JPEG at quality 90, named by the current time,
        // and its file URI is returned.
        File output = new File(getCacheDir(), System.currentTimeMillis() + "_cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(output);
    }
}
