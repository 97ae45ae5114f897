/*
 * Receives each ProductData that ProductDataLoader produces, including ones without a location.
 */
package com.brarilin.data;

public interface ProductDataListener {
    void onProductDataLoaded(ProductData data);
}
