/*
 * A lazily created shared loader that, once init supplies the LocationManager, forwards each
 * network-provider location to the one listener given to start, until stop is called.
 */
package com.brarilin.data;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Shared loader of the device location (network provider) for the product page. A start without
 * location permission or provider answers at once with no location.
 */
public class ProductDataLoader implements LocationListener {
    private static ProductDataLoader instance;

    private LocationManager locationManager;
    private ProductDataListener listener;

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized ProductDataLoader getInstance() {
        if (instance == null) {
            instance = new ProductDataLoader();
        }
        return instance;
    }

    /**
     * Must run before start or stop; until then locationManager is null and both throw
     * NullPointerException, which start does not catch.
     */
    public void init(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void start(ProductDataListener listener) {
        this.listener = listener;
        try {
            // Zero minimum time and distance ask for every update the provider gives, and each one
            // reaches onLocationChanged.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
        } catch (SecurityException | IllegalArgumentException e) {
            listener.onProductDataLoaded(new ProductData(null));
        }
    }

    public void stop() {
        // The listener is cleared before removing updates, so a location arriving in between meets
        // the null check below and is dropped.
        listener = null;
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null) {
            listener.onProductDataLoaded(new ProductData(location));
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
