package com.brarilin.data;

import android.location.Location;

/**
 * What ProductDataLoader hands to the product page: the device location, or none.
 */
public class ProductData {
    private final Location location;

    ProductData(Location location) {
        this.location = location;
    }

    public boolean hasLocation() {
        return location != null;
    }

    public Location getLocation() {
        return location;
    }
}
