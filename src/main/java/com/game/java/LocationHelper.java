/*
 * Tracks the device's latest location for the game once location permission exists. init fetches
 * the LocationManager. requestLocationPermission either asks for permission or starts listening,
 * and onRequestPermissionsResult starts listening after a grant. Listening seeds lastLocation from
 * each enabled provider's last known fix, then keeps it current through onLocationChanged, and
 * getLastLatLng formats it.
 */
package com.game.java;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Keeps the last known location once location permission is granted.
 */
public class LocationHelper implements LocationListener
{
    static final int REQUEST_CODE = 1001;
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static LocationHelper instance;
    private LocationManager locationManager = null;
    private Location lastLocation = null;

    public static LocationHelper getInstance()
    {
        if (instance == null)
        {
            instance = new LocationHelper();
        }

        return instance;
    }

    public void init(RevokeActivity activity)
    {
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        this.lastLocation = null;
    }

    public void requestLocationPermission(RevokeActivity activity)
    {
        // Both permissions are requested together as soon as either one is missing, and listening
        // waits for the answer.
        for (String permission : PERMISSIONS)
        {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
                return;
            }
        }

        startListening();
    }

    public void onRequestPermissionsResult(RevokeActivity activity, int requestCode, String[] permissions, int[] grantResults)
    {
        // Only this helper's request counts; other permission results return without effect.
        if (requestCode != REQUEST_CODE)
        {
            return;
        }

        // Coarse location alone is enough.
        for (int result : grantResults)
        {
            if (result == PackageManager.PERMISSION_GRANTED)
            {
                startListening();
                return;
            }
        }
    }

    /**
     * Reached only after a permission is found granted, hence the suppressed lint check.
     */
    @SuppressLint("MissingPermission")
    private void startListening()
    {
        for (String provider : locationManager.getProviders(true))
        {
            onLocationChanged(locationManager.getLastKnownLocation(provider));
            // Updates come at least 60000 ms and 10 metres apart for each provider.
            locationManager.requestLocationUpdates(provider, 60000, 10, this);
        }
    }

    @Override
    public void onLocationChanged(Location location)
    {
        // A null last known fix from a provider is ignored, so it never erases a fix found
        // earlier.
        if (location != null)
        {
            lastLocation = location;
        }
    }

    /**
     * "latitude,longitude", or "" while there is no location.
     */
    public String getLastLatLng()
    {
        if (lastLocation == null)
        {
            return "";
        }

        // For example, latitude 12.97 and longitude 77.59 give 12.97,77.59.
        return lastLocation.getLatitude() + "," + lastLocation.getLongitude();
    }
}
