/*
 * Checks the device id and location entry points of StaticMethods on a RevokeActivity built by
 * Robolectric. The location tests rely on activity setup asking for both location permissions.
 * They feed fixes through the shadow LocationManager and answer the permission request by hand.
 */
package com.game.java;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdLocationTest
{
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Builds a GPS fix stamped with the current wall-clock and elapsed-realtime times.
     */
    private static Location location(double latitude, double longitude)
    {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void deviceIdIsTheAndroidId()
    {
        // The id is stored in secure settings first, and both calls must return it unchanged.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Robolectric.buildActivity(RevokeActivity.class).setup();
        assertEquals("9774d56d682e549c", StaticMethods.getDeviceUUID());
        assertEquals("9774d56d682e549c", StaticMethods.getDeviceUUID());
    }

    @Test
    public void locationFollowsUpdatesOnceGranted()
    {
        RevokeActivity activity = Robolectric.buildActivity(RevokeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(LOCATION, request.requestedPermissions);
        // Before any grant nothing is listening, so the location is empty.
        assertEquals("", StaticMethods.getLocation());

        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This fix is simulated before the grant, so it becomes the GPS provider's last known
        // location that listening reads when it starts.
        shadowOf(manager).simulateLocation(location(12.97, 77.59));
        shadowOf(activity.getApplication()).grantPermissions(LOCATION);
        // Delivering the grant by hand starts listening, which reads the last known fix at once.
        activity.onRequestPermissionsResult(request.requestCode, LOCATION, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("12.97,77.59", StaticMethods.getLocation());

        // Updates come at most once a minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After 61 seconds, past the 60000 ms update interval, a fix hundreds of kilometres away
        // also clears the 10 metre minimum and is delivered.
        shadowOf(manager).simulateLocation(location(19.07, 72.87));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("19.07,72.87", StaticMethods.getLocation());
    }

    @Test
    public void refusedPermissionGivesNoLocation()
    {
        RevokeActivity activity = Robolectric.buildActivity(RevokeActivity.class).setup().get();
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location(12.97, 77.59));
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // With both permissions denied nothing listens, so the simulated fix is never read and the
        // location stays empty.
        activity.onRequestPermissionsResult(requestCode, LOCATION, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("", StaticMethods.getLocation());
    }
}
