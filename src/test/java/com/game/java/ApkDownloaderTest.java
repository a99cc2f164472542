/*
 * Checks the APK update flow against a Robolectric DownloadManager. setUp starts the activity and
 * queues one download through StaticMethods.downloadApk. Each test then drives that request's
 * status and progress and watches how the activity reacts. The custom shadow rebuilds query
 * results so the sizes can be read either way.
 */
package com.game.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ApkDownloaderTest.SizedDownloadManager.class)
public class ApkDownloaderTest
{
    /** Robolectric's download cursor gives sizes only through getLong; Android's gives them through getInt too. */
    @Implements(DownloadManager.class)
    public static class SizedDownloadManager extends ShadowDownloadManager
    {
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query)
        {
            String[] columns = {DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_TOTAL_SIZE_BYTES};
            Cursor found = super.query(query);
            // A MatrixCursor holds the values as objects and converts them for any getter, so
            // getInt and getLong both work on the sizes.
            MatrixCursor cursor = new MatrixCursor(columns);
            while (found.moveToNext())
            {
                // Status, bytes so far and total size are copied row by row, in the column order
                // above.
                cursor.addRow(new Object[] {found.getInt(found.getColumnIndex(columns[0])), found.getLong(found.getColumnIndex(columns[1])), found.getLong(found.getColumnIndex(columns[2]))});
            }
            return cursor;
        }
    }

    private RevokeActivity activity;
    private ShadowDownloadManager.ShadowRequest request;

    @Before
    public void setUp() throws Exception
    {
        activity = StaticMethodsTest.start();
        StaticMethods.downloadApk("{\"title\":\"Update\",\"tip\":\"New version\",\"appUrl\":\"https://cdn.example.com/apk/game-2.apk\"}");
        ShadowDownloadManager manager = org.robolectric.shadow.api.Shadow.extract(activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // The first and only request, the one downloadApk queued just above.
        request = shadowOf(manager.getRequest(0));
    }

    /**
     * Gives the request a final status, broadcasts download completion and drains the main looper,
     * so the activity's reaction has run before the asserts.
     */
    private void finish(int status)
    {
        request.setStatus(status);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadGoesToDownloadsAndInstallsThroughFileProvider()
    {
        assertEquals("Update", request.getTitle().toString());
        assertEquals("New version", request.getDescription().toString());
        // The file lands in the app's external Downloads folder, named after the URL's last path
        // segment.
        File expected = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "game-2.apk");
        assertEquals(expected.getAbsolutePath(), new File(request.getDestination().getPath()).getAbsolutePath());

        request.setTotalSize(2000);
        request.setBytesSoFar(500);
        // 500 of 2000 bytes gives progress 500 / 2000 = 0.25.
        assertEquals(0.25f, StaticMethods.downloadProgress(), 0.0001f);

        finish(DownloadManager.STATUS_SUCCESSFUL);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI from the FileProvider with a read grant, not a file
        // path.
        assertEquals("content://com.newglory.indian.rummy.free.rummy.provider/downloads/game-2.apk", install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void failedDownloadShowsToast()
    {
        finish(DownloadManager.STATUS_FAILED);
        assertEquals("Download failed.", ShadowToast.getTextOfLatestToast());
        // A failed download starts no install activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
