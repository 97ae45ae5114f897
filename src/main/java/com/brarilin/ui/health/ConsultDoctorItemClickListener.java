/*
 * Handles taps on the consult-doctor product list. The tapped position indexes activity.products,
 * that entry is stored as selectedProduct, and showProductInfo then displays it, so the list and
 * the adapter must stay in the same order.
 */
package com.brarilin.ui.health;

import android.view.View;
import android.widget.AdapterView;

import com.brarilin.entity.ProductEntity;

class ConsultDoctorItemClickListener implements AdapterView.OnItemClickListener {
    final ConsultDoctorActivity activity;

    ConsultDoctorItemClickListener(ConsultDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedProduct = (ProductEntity.ProductListEntity) activity.products.get(position);
        activity.showProductInfo(activity.selectedProduct);
    }
}
