package com.brarilin.middleware.utils;

import android.location.Location;
import android.location.LocationListener;

/**
 * DeviceUtils' location listener; it is never registered, so it takes no action.
 */
class DeviceLocationListener implements LocationListener {

    @Override
    public void onLocationChanged(Location location) {
    }
}
