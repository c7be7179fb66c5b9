/*
 * Exercises ImagePickerActivity end to end with native graphics, so bitmaps really decode, crop
 * and scale. Each test builds the picker with a 9:16, 720 x 1280 request and captures the intent
 * it launched. It then writes a real PNG where that intent would deliver, feeds back a result, and
 * checks the returned file's size or the canceled outcome. The cases are a gallery pick, a camera
 * capture across recreation, a user cancel, and an undecodable file.
 */
package com.ixdetia.marathistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerActivityTest {

    // The editor's request: 9:16, at most 720 x 1280.
    private static Intent request(int option) {
        // Literal extra keys are used instead of the activity's constants, so renaming a key
        // string breaks these tests; option 0 is the camera and 1 the gallery.
        return new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class)
                .putExtra("image_picker_option", option)
                .putExtra("lock_aspect_ratio", true).putExtra("aspect_ratio_x", 9).putExtra("aspect_ratio_Y", 16)
                .putExtra("set_bitmap_max_width_height", true).putExtra("max_width", 720).putExtra("max_height", 1280);
    }

    private static void writePicture(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap is enough, since only the decoded dimensions are checked.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void galleryPictureComesBackCroppedAndScaled() throws IOException {
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request(1)).setup().get();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(picker.getFilesDir(), "wide.png");
        // Expected path: the 3000 x 2000 image is centre-cropped to 1125 x 2000, then scaled by
        // 0.64 to 720 x 1280.
        writePicture(picture, 3000, 2000);

        // The gallery result points at a plain file URI in the app's files directory, which the
        // content resolver opens directly.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Uri path = shadowOf(picker).getResultIntent().getParcelableExtra("path");
        Bitmap result = BitmapFactory.decodeFile(path.getPath());
        assertEquals(720, result.getWidth());
        assertEquals(1280, result.getHeight());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void cameraPictureIsCroppedWithoutScalingASmallOne() throws IOException {
        ActivityController<ImagePickerActivity> controller = Robolectric.buildActivity(ImagePickerActivity.class, request(0)).setup();
        Intent capture = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // The picker is recreated (rotation, low memory) while the camera app is open.
        ImagePickerActivity picker = controller.recreate().get();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.ixdetia.marathistatus.provider", output.getAuthority());
        // The content URI's last segment is taken as the file name the picker chose under
        // cache/camera, so the picture lands where the picker will read it.
        writePicture(new File(new File(picker.getCacheDir(), "camera"), output.getLastPathSegment()), 400, 400);

        // The result carries no data, so the picture can only come from the restored camera file.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);

        Uri path = shadowOf(picker).getResultIntent().getParcelableExtra("path");
        Bitmap result = BitmapFactory.decodeFile(path.getPath());
        // 400 x 400 crops to 225 x 400, which already fits 720 x 1280, so no scaling happens.
        assertEquals(225, result.getWidth());
        assertEquals(400, result.getHeight());
    }

    @Test
    public void cancelAndUnreadablePictureReturnNothing() throws IOException {
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request(1)).setup().get();
        // A canceled result yields RESULT_CANCELED without any toast.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());

        picker = Robolectric.buildActivity(ImagePickerActivity.class, request(1)).setup().get();
        File broken = new File(picker.getFilesDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a picture".getBytes());
        }
        // These bytes decode to no bitmap, so cropImage throws and the picker shows the error
        // toast and cancels.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(broken)));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertEquals(picker.getString(R.string.msg_error_unable_select_profile_pic), ShadowToast.getTextOfLatestToast());
    }
}
