/*
 * Drives ImagePicker through StaticMethods by answering each started activity as the picked app
 * would. It then reads the path sent to ThirdParty.imageCallback and the file behind it.
 */
package com.game.java;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    private RevokeActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = StaticMethodsTest.start();
    }

    // Answers as the started app would; a camera or crop app writes the picture first
    private Intent answer(String action, int resultCode, Intent data, String picture) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(action, intent.getAction());
        if (picture != null) {
            Uri uri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                out.write(picture.getBytes());
            }
        }
        // The result goes back to the activity, and the looper is drained so the picker has
        // reacted before the caller checks.
        shadowOf(activity).receiveResult(intent, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
        return intent;
    }

    private String path() {
        // The pick chain must be over before a path is read.
        assertFalse(ImagePicker.isPicking);
        // Strips the script down to the argument inside the backticks.
        return StaticMethodsTest.lastScript().replaceAll("ThirdParty.imageCallback\\(`(.*)`\\)", "$1");
    }

    @Test
    public void openAlbumCropsPickedImage() throws Exception {
        StaticMethods.openAlbum(true);
        Uri image = Uri.parse("content://media/external/images/1");
        // -1 is RESULT_OK, and the gallery result goes on to a crop because the pick was
        // croppable.
        assertEquals("image/*", answer(Intent.ACTION_PICK, -1, new Intent().setData(image), null).getType());
        // The crop intent works on the picked URI, and the output it writes is what gets copied.
        assertEquals(image, answer("com.android.camera.action.CROP", -1, null, "cropped").getData());
        assertEquals("cropped", Files.readString(Path.of(path())));
    }

    @Test
    public void openCameraPassesPhoto() throws Exception {
        StaticMethods.openCamera(false);
        answer(MediaStore.ACTION_IMAGE_CAPTURE, -1, null, "photo");
        assertEquals("photo", Files.readString(Path.of(path())));
    }

    @Test
    public void cancelOrEmptyPassesEmptyPath() throws Exception {
        StaticMethods.openCamera(true);
        // 0 is RESULT_CANCELED, so even a croppable pick ends with an empty path.
        answer(MediaStore.ACTION_IMAGE_CAPTURE, 0, null, null);
        assertEquals("", path());
        StaticMethods.openAlbum(false);
        // An OK gallery answer with no data URI also gives an empty path.
        answer(Intent.ACTION_PICK, -1, new Intent(), null);
        assertEquals("", path());
    }
}
