/*
 * Runs an image pick as a chain of activity results. openGallery or openCamera starts an app, and
 * onActivityResult receives its answer and may start a crop app on it. On the last result it
 * copies the image into internal storage and reports the path to JS. The singleton holds the
 * activity from init and the croppable choice, which must survive from the first result to the
 * crop result. isPicking stays true for the whole chain.
 */
package com.game.java;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.newglory.indian.rummy.free.rummy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image from the gallery or the camera, crops it once when croppable, and passes the path
 * of the app's copy to JS through ThirdParty.imageCallback ("" when cancelled or empty).
 */
public class ImagePicker {
    private static final int REQUEST_GALLERY = 1001;
    private static final int REQUEST_CAMERA = 1002;
    private static final int REQUEST_CROP = 1003;

    public static boolean isPicking = false;

    private static ImagePicker instance;
    private RevokeActivity activity = null;
    /**
     * Set by start and read in onActivityResult, so it applies to whichever pick was started last.
     */
    private boolean croppable;

    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void init(RevokeActivity activity) {
        this.activity = activity;
    }

    public void openGallery(boolean croppable) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY, croppable);
    }

    public void openCamera(boolean croppable) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its photo to a fixed file, camera.jpg, in the app's external Pictures
        // folder, shared through a FileProvider URI with a write grant.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri("camera.jpg"));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA, croppable);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        // Any result other than RESULT_OK leaves uri null, which ends the chain with an empty
        // path.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_GALLERY) {
                uri = data == null ? null : data.getData();
            } else {
                // Camera and crop results are read from the file their request named as output,
                // not from the returned intent.
                uri = pictureUri(requestCode == REQUEST_CAMERA ? "camera.jpg" : "crop.jpg");
            }
        }
        // A crop result never starts another crop, so a croppable pick is cropped exactly once.
        if (uri != null && croppable && requestCode != REQUEST_CROP) {
            Uri output = pictureUri("crop.jpg");
            Intent crop = new Intent("com.android.camera.action.CROP");
            crop.setDataAndType(uri, "image/*");
            crop.putExtra("crop", "true");
            crop.putExtra(MediaStore.EXTRA_OUTPUT, output);
            // The crop app may write the output only with a grant on it
            crop.setClipData(ClipData.newRawUri(null, output));
            crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(crop, REQUEST_CROP);
            // Returning here leaves isPicking true and sends nothing to JS; the crop result comes
            // back into this method with REQUEST_CROP.
            return;
        }
        isPicking = false;
        activity.executeJsCode("ThirdParty.imageCallback", uri == null ? "" : copyToApp(uri));
    }

    private void start(Intent intent, int requestCode, boolean croppable) {
        this.croppable = croppable;
        isPicking = true;
        activity.startActivityForResult(intent, requestCode);
    }

    private Uri pictureUri(String name) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        return FileProvider.getUriForFile(activity, activity.getString(R.string.freshchat_file_provider_authority), file);
    }

    private String copyToApp(Uri uri) {
        // A new name each time, so the game does not show a cached texture of an earlier pick
        File file = new File(activity.getFilesDir(), "image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end; an IOException gives an empty
            // path, the same as a cancel.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }
}
